/*
 * OkHttp Dns that resolves names through dnsjava. The first lookup runs init once, which parses a
 * fixed address for LIVE_API_HOST and replaces dnsjava's process-wide default resolver with an
 * ExtendedResolver over three public resolvers plus the previous default. A lookup returns one
 * address from Address.getByName. When that fails for LIVE_API_HOST and the fixed address was
 * parsed, it returns the fixed address instead; otherwise the exception propagates.
 */
package a.b.iptvplayerbase.Utils;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

import org.xbill.DNS.Address;
import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Resolver;
import org.xbill.DNS.SimpleResolver;

public class EasyDns implements Dns {
    private static final String LIVE_API_HOST = "live-api.example";
    private static final String LIVE_API_IP = "203.0.113.64";

    private InetAddress mLiveApiStaticIpAddress;
    /**
     * Set before init does its work, so a failed setup is not retried on later lookups.
     */
    private boolean mInitialized;

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        init();
        try {

            // Only one address is returned, so OkHttp has no alternative address to try for this
            // host.
            return Collections.singletonList(Address.getByName(hostname));

        } catch (UnknownHostException orig) {
            // fall back to the static address of the live API host
            if (LIVE_API_HOST.equals(hostname) && mLiveApiStaticIpAddress != null) {
                return Collections.singletonList(mLiveApiStaticIpAddress);
            } else {
                throw orig;
            }
        }
    }

    /**
     * Synchronized so that lookups racing on the first call run the setup only once.
     */
    private synchronized void init() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;

        try {
            // An IP literal is parsed without a network query, so this fails only on a malformed
            // literal.
            mLiveApiStaticIpAddress = InetAddress.getByName(LIVE_API_IP);
        } catch (UnknownHostException e) {
            Log.w("dns", "Couldn't initialize static IP address");
        }
        try {
            Resolver defaultResolver = Lookup.getDefaultResolver();

            Resolver cloudFlare = new SimpleResolver("1.0.0.1");
            Resolver google8 = new SimpleResolver("8.8.8.8");
            Resolver googlde8Backup = new SimpleResolver("8.8.4.4");

            // setDefaultResolver changes resolution for every dnsjava Lookup in the process, not
            // only for this instance.
            Lookup.setDefaultResolver(
                    new ExtendedResolver(
                            new Resolver[]{
                                    cloudFlare,
                                    google8,
                                    googlde8Backup,
                                    defaultResolver
                            }
                    )
            );
        } catch (UnknownHostException e) {
            Log.w("dns", "Couldn't initialize custom resolvers");
        }
    }
}
