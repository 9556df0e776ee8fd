package a.b.iptvplayerbase.services;

import a.b.iptvplayerbase.Utils.NetworkUtils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The device identity sent to the middleware: the Wi-Fi MAC and the app id given to PlayerIptv.
 * The stored username and password reach every request through BaseApplication's client, so they
 * are not repeated here.
 */
public class AuthService {

    private final Context mContext;

    public AuthService(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Read at each call, so an app id stored after this object was made is included. A missing app
     * id is left out, as Retrofit rejects null query values.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mac", NetworkUtils.getMacWifi(mContext));
        String appId = mContext.getSharedPreferences("PlayerIptv", Context.MODE_PRIVATE).getString("appId", null);
        if (appId != null) {
            params.put("package", appId);
        }
        return params;
    }
}
