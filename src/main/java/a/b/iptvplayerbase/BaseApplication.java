/*
 * Holds the app version, flavour and log flag supplied by a subclass constructor, installs a
 * process-wide RxJava error handler at startup, and builds one cached OkHttpClient for network
 * calls. Requests on that client pass through a logging interceptor, then an interceptor that logs
 * the URL and adds the stored account to calls aimed at the configured panel, then
 * ApiManager.DInterceptor, which adds encrypted device headers and decrypts response bodies.
 * storeLog keeps log lines in memory and pushes each one to a subject that observers can follow.
 */
package a.b.iptvplayerbase;

import a.b.iptvplayerbase.Data.ApiManager;
import a.b.iptvplayerbase.Utils.CLog;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseApplication extends MultiDexApplication {

    /**
     * One cookie store for the whole process, wrapped by JavaNetCookieJar on the cached client, so
     * cookies set by one response are sent back on later requests.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER = new CookieManager();

    private String appVersion;
    private String flavour;
    private OkHttpClient mOkHttpClient;
    /**
     * storeLog appends every line here, and nothing in this class removes entries.
     */
    public List<String> mLogStore = new ArrayList<>();
    /**
     * A BehaviorSubject hands the latest log line to each new subscriber, then forwards every
     * later line.
     */
    public BehaviorSubject<String> mLogBehavior = BehaviorSubject.create();
    private boolean storeAllLog;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        // The static block sets this before any client can use the manager.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Android creates the Application through a public no-argument constructor, so a concrete
     * subclass has to call this from its own constructor to supply these values.
     */
    public BaseApplication(String appVersion, String flavour, boolean storeAllLog) {
        this.appVersion = appVersion;
        this.flavour = flavour;
        this.storeAllLog = storeAllLog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Chains subscribed without an error consumer have already handled their error in
        // doOnError; it is logged here instead of ending the process.
        RxJavaPlugins.setErrorHandler(error -> CLog.e("BaseApplication", "onError", String.valueOf(error.getMessage()), error));

    }

    /**
     * A new builder and new interceptors are made on every call, but only the first call builds a
     * client. Later calls return the cached instance, so whatever this method configures takes
     * effect once. The lambdas capture the base context that exists at that first call.
     */
    public OkHttpClient getOkHttpClient() {
        Context context = getBaseContext();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    CLog.d(context, "BaseApplication", "getOkHttpClient", request.url().toString(), null);

                    Request.Builder request_builder = request.newBuilder();
                    if (PlayerIptv.getActivation(context)) {
                        //todo PlayerIptv.getActivation(context) reversed!
                        request_builder.addHeader("activation", !PlayerIptv.getActivation(context) ? "1" : "0");
                    }

                    // The account goes only to the panel's own host and port, never to other APIs.
                    HttpUrl apiUrl = HttpUrl.parse(PlayerIptv.getApiUrl(context));
                    // The account is appended only when host and port both match. If the API URL
                    // is on host H at port 8080, a request to H:8080 gets username and password,
                    // but a request to H:80 or to any other host does not. HttpUrl.parse returns
                    // null for an unparsable URL, and then nothing is appended.
                    if (apiUrl != null && apiUrl.host().equals(request.url().host()) && apiUrl.port() == request.url().port()
                            && PlayerIptv.getUsername(context) != null && PlayerIptv.getPassword(context) != null) {
                        request_builder = request_builder.url(request.url().newBuilder()
                                .addQueryParameter("username", PlayerIptv.getUsername(context))
                                .addQueryParameter("password", PlayerIptv.getPassword(context))
                                .build());
                    }
                    return chain.proceed(request_builder.build());
                })
                .addInterceptor(new ApiManager.DInterceptor(getApplicationContext(), appVersion,flavour));
        // With level NONE the logging interceptor passes every call through and writes nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Only the first call reaches this branch. The cookie jar, timeouts, redirect settings and
        // event listener are attached only here.
        if (mOkHttpClient == null) {
            mOkHttpClient = builder
                    .cookieJar(new JavaNetCookieJar(DEFAULT_COOKIE_MANAGER))
                    .readTimeout(60, TimeUnit.MINUTES)
                    .connectTimeout(60, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true)
                    .followSslRedirects(true)
                    .followRedirects(true)
                    .eventListener(new EventListener() {
                        @Override
                        public void connectFailed(final Call call, final InetSocketAddress inetSocketAddress, final Proxy proxy, final Protocol protocol, final IOException ioe) {
                            super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
                            // Failures whose exception has no message are not logged.
                            if (ioe.getMessage() != null) {
                                CLog.e(context, getClass().getSimpleName(), "getOkHttpClient", ioe.getMessage(), ioe);
                            }
                        }

                        @Override
                        public void callFailed(final Call call, final IOException ioe) {
                            super.callFailed(call, ioe);
                            if (ioe.getMessage() != null) {
                                CLog.e(context, getClass().getSimpleName(), "getOkHttpClient", ioe.getMessage(), ioe);
                            }
                        }
                    })
                    .build();
        }

        return mOkHttpClient;
    }

    public boolean isStoreAllLog() {
        return storeAllLog;
    }

    public void storeLog(String log) {
        mLogStore.add(log);
        mLogBehavior.onNext(log);
    }

    /**
     * finishAffinity finishes this activity and the activities below it in the same task.
     * System.exit then ends the process, which drops in-memory state such as the cached client and
     * the log store.
     */
    public void closeApp(Activity activity) {
        activity.finishAffinity();
        System.exit(0);
    }
}
