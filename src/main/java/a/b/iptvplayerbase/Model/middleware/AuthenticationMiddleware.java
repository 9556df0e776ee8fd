/*
 * Gson-mapped authentication response with server, username, password, validity in days, a success
 * flag and a user-agent string read from "ua". Only validity and the user agent have setters; the
 * other fields keep what parsing gave them.
 */
package a.b.iptvplayerbase.Model.middleware;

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

    /**
     * Primitive int, so an absent "validity_days" key leaves 0 rather than null.
     */
    @SerializedName("validity_days")
    @Expose
    private int validity;

    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * Null when the response has no "ua" key, since no default is assigned.
     */
    @SerializedName("ua")
    @Expose
    private String userAgent;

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

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
