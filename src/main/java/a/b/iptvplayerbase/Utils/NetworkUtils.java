/*
 * Reads the device MAC address for wlan0 or eth0 and returns it as uppercase colon-separated hex.
 * If that interface is missing, it falls back to WifiManager's address, and if that fails too, to
 * a fixed all-zero string. getRedirectUrl makes one request to a link and emits the URL the
 * connection ends at.
 */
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

    /**
     * Returns the first interface named wlan0 (any case) that reports a hardware address. Any
     * exception along the way, including a null from the fallback, is logged and ends in the
     * default string.
     */
    public static String getMacWifi(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter prints a byte as unsigned, so %02X turns (byte) -86 into "AA".
                    // Bytes {0x00, 0x1A, 0x2B} become "00:1A:2B:", and the trailing colon is then
                    // removed.
                    mac.append(String.format("%02X:", b));
                }

                // An empty hardware address skips the deletion and returns an empty string rather
                // than the default.
                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
            //if not found, try from wifiManager
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                String macAddress = wifiManager.getConnectionInfo().getMacAddress().toUpperCase();
                if (macAddress.length() > 0) {
                    return macAddress;
                }
            }


        } catch (Exception e) {
            Log.e("NetworkUtils", e.getMessage(), e);
        }
        return "00:00:00:00:00:00";
    }

    /**
     * Same scan as getMacWifi but for eth0. Its fallback still asks WifiManager, so without eth0
     * it yields the Wi-Fi address.
     */
    public static String getMacEthernet(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("eth0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    continue;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
            //if not found, try from wifiManager
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                String macAddress = wifiManager.getConnectionInfo().getMacAddress().toUpperCase();
                if (macAddress.length() > 0) {
                    return macAddress;
                }
            }


        } catch (Exception e) {
            Log.e("NetworkUtils", e.getMessage(), e);
        }
        return "00:00:00:00:00:00";
    }

    public static Observable<String> getRedirectUrl(Context context, String link) {
        // The body runs on each subscription, on the subscriber's thread. It emits exactly one URL
        // and then completes, and never signals onError for an IOException.
        return Observable.create(emitter -> {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(link);
                conn = (HttpURLConnection) url.openConnection();
                // Asking for the response code sends the request. HttpURLConnection follows
                // redirects by default, though not from one protocol to another, such as HTTP to
                // HTTPS.
                conn.getResponseCode();
            } catch (IOException e) {
                // A malformed link throws MalformedURLException, a subclass of IOException. conn
                // then stays null, and the link itself is emitted.
                CLog.e(context, "networkUtils", "getRedirectUrl", e.getMessage(), e);
            }
            // after the request the connection URL is the final, redirected one; without a
            // connection the link stays as it is
            String response = link;
            if (conn != null) {
                response = conn.getURL().toString();
                conn.disconnect();
            }
            emitter.onNext(response);
            emitter.onComplete();
        });
    }
}
