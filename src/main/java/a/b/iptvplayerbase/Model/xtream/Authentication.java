package a.b.iptvplayerbase.Model.xtream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the xtream account check (player_api.php with username and password). Only the
 * "user_info" part is read; it is null when the key is missing.
 */
public class Authentication {

    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The account as the panel reports it. An unknown account comes back with auth 0 and
     * nothing else.
     */
    public static class UserInfo {

        @SerializedName("username")
        @Expose
        private String username;

        @SerializedName("password")
        @Expose
        private String password;

        /**
         * 1 when the credentials were accepted, 0 otherwise.
         */
        @SerializedName("auth")
        @Expose
        private int auth;

        /**
         * "Active" for a usable account.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Expiry as epoch seconds in a string; may be null.
         */
        @SerializedName("exp_date")
        @Expose
        private String expDate;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public int getAuth() {
            return auth;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }
    }
}
