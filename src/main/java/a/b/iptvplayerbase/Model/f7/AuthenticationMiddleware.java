/*
 * Gson-mapped authentication response carrying server, username, password, a validity in days and
 * a success flag. Only validity has a setter, so the rest are fixed once parsed; missing "success"
 * or "validity_days" keys leave false and 0, since both are primitives.
 */
package a.b.iptvplayerbase.Model.f7;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationMiddleware {

    @SerializedName("server")
    @Expose
    private String server;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("validity_days")
    @Expose
    private int validity;

    @SerializedName("success")
    @Expose
    private boolean success;

    public String getServer() {
        return server;
    }

    public String getPassword() {
        return password;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getUsername() {
        return username;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }
}
