package a.b.iptvplayerbase.Utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class NetworkUtils {

    public static String getMacWifi(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
            //if not found, try from wifiManager
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                String __return = wifiManager.getConnectionInfo().getMacAddress().toUpperCase();
                if (__return.length() > 0) {
                    return __return;
                }
            }


        } catch (Exception e) {
            Log.e("NetworkUtils", e.getMessage(), e);
        }
        return "00:00:00:00:00:00";
    }

    public static String getMacEthernet(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("eth0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
            //if not found, try from wifiManager
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                String __return = wifiManager.getConnectionInfo().getMacAddress().toUpperCase();
                if (__return.length() > 0) {
                    return __return;
                }
            }


        } catch (Exception e) {
            Log.e("NetworkUtils", e.getMessage(), e);
        }
        return "00:00:00:00:00:00";
    }

    public static io.reactivex.Observable<String> getRedirectUrl(Context context, String link) {
        return io.reactivex.Observable.create(e -> {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(link);
                conn = (HttpURLConnection) url.openConnection();
                conn.getResponseCode();
            } catch (IOException e1) {
                CLog.e(context, "networkUtils", "getRedirectUrl", e1.getMessage(), e1);
            }
            // after the request the connection URL is the final, redirected one; without a
            // connection the link stays as it is
            String response = conn != null ? conn.getURL().toString() : link;
            if (conn != null) ((HttpURLConnection) conn).disconnect();
            e.onNext(response);
            e.onComplete();
        });
    }
}
