package a.b.iptvplayerbase.Model.middleware;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the middleware's mobile token answer (action=tokenMobile).
 */
public class TokenMobile {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
