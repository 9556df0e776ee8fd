/*
 * Builds Retrofit service proxies for several back ends. Each proxy uses the shared
 * BaseApplication client unless a client is passed in, and each has RxJava2 call adapters plus
 * either a Gson converter or a SimpleXML converter. The Gson instances read JSON leniently, handle
 * only fields marked @Expose, write empty collections as null and read Float fields from numbers
 * or strings. DInterceptor is attached to the shared client by BaseApplication. It adds encrypted
 * device and app headers to each request and tries to decrypt successful response bodies with the
 * same natively supplied key before any converter parses them.
 */
package a.b.iptvplayerbase.Data;

import a.b.iptvplayerbase.BaseApplication;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.CLog;
import a.b.iptvplayerbase.Utils.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.github.mervick.aes_everywhere.legacy.Aes256;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ApiManager {

    static {
        // Loads the native library when ApiManager is initialized. DInterceptor.getE is a native
        // method resolved from this library.
        System.loadLibrary("native-lib");
    }

    /**
     * The one-argument factories cast context to Activity and its application to BaseApplication.
     * A Service or application context therefore fails with ClassCastException.
     */
    public static IApi getInstance(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        return getInstance(context, client);
    }

    /**
     * The base URL is read from the stored panel setting on each call. Retrofit's baseUrl throws
     * IllegalArgumentException if the value cannot be parsed or its path does not end in '/'.
     */
    public static IApi getInstance(Context context, final OkHttpClient client){

        // setLenient accepts loosely formed JSON. Because excludeFieldsWithoutExposeAnnotation is
        // set, model fields without @Expose are skipped in both directions. Date fields are read
        // and written in the given pattern.
        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PlayerIptv.getApiUrl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(IApi.class);

    }


    public static ISportApi getSportInstance(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        return getSportInstance(context, client);
    }

    /**
     * Uses the same Gson setup as getInstance, but with a fixed base URL instead of the stored
     * panel URL.
     */
    public static ISportApi getSportInstance(Context context, final OkHttpClient client){

        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://sports-api.example:3020/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ISportApi.class);

    }


    public static ITorrentIptv getTorrentInstance(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        return getTorrentInstance(context, client);
    }

    public static ITorrentIptv getTorrentInstance(Context context, final OkHttpClient client){

        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://192.168.0.3:3000")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ITorrentIptv.class);

    }


    public static IMiTvApi getMiTvInstance(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        return getMiTvInstance(context, client);
    }

    /**
     * Uses the same Gson setup with a fixed base URL.
     */
    public static IMiTvApi getMiTvInstance(Context context, final OkHttpClient client){

        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.mi.tv/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(IMiTvApi.class);

    }

    /**
     * Returns null when no Seven panel URL is stored, so callers must check for null. The client
     * is fetched before that check, so the Activity cast is still required.
     */
    public static ISevenApi getInstanceSeven(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        if(PlayerIptv.getSevenPanel(context) == null)
            return null;

        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PlayerIptv.getSevenPanel(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ISevenApi.class);

    }



    public static IApi getInstanceXml(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        return getInstanceXml(context, client);
    }

    /**
     * A null client falls back to the shared one, which needs an Activity context. SimpleXML
     * replaces Gson here for endpoints on the panel that return XML.
     */
    public static IApi getInstanceXml(Context context, OkHttpClient client) {

        if (client == null) {
            client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PlayerIptv.getApiUrl(context))
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(IApi.class);

    }

    /**
     * Uses a date pattern that carries a zone offset. FloatTypeAdapter is not registered here, so
     * Float fields use Gson's default number parsing.
     */
    public static ITmdb getInstanceTmdb(Context context) {
        OkHttpClient client = ((BaseApplication) ((Activity) context).getApplication()).getOkHttpClient();
        Gson gson = new GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.themoviedb.org/3/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ITmdb.class);
    }


    /**
     * Works only on serialization. It writes each element through the context, so registered
     * adapters such as FloatTypeAdapter apply to elements. It returns null for a null or empty
     * collection, and since this Gson does not serialize nulls, an empty list field is left out of
     * the JSON rather than written as [].
     */
    public static class CollectionAdapter implements JsonSerializer<Collection<?>> {
        @Override
        public JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
            if (src == null || src.isEmpty()) {
                return null;
            } else {
                JsonArray array = new JsonArray();

                for (Object child : src) {
                    JsonElement element = context.serialize(child);

                    array.add(element);
                }
                return array;
            }
        }
    }


    /**
     * Holds the context used for the MAC lookups and the stored user agent, together with the
     * version and flavour strings that are encrypted into headers.
     */
    public static class DInterceptor implements Interceptor {

        private Context mContext;
        private String mAppVersionName;
        private String mFlavour;

        public DInterceptor(Context context, String appVersionName, String flavour) {
            mContext = context;
            mAppVersionName = appVersionName;
            mFlavour =  flavour;

        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request req = chain.request();
            // req is replaced only after the whole new request is built. If an encryption step or
            // lookup throws, the error is logged and the original request goes out unchanged,
            // without t and without the device headers.
            try {

                HttpUrl url = req.url().newBuilder()
                        .addQueryParameter("t", "7")
                        .build();
                // Each header is removed before it is added, so it appears once even if an earlier
                // layer set it. The stored user agent is used unless the URL contains
                // player_api.php. Those URLs, and every request when no user agent is stored, get
                // the fixed browser string.
                req = chain.request().newBuilder().url(url)
                        .removeHeader("wifi")
                        .removeHeader("lan")
                        .removeHeader("version")
                        .removeHeader("flavour")
                        .removeHeader("User-Agent")
                        .addHeader("wifi", Aes256.encrypt(NetworkUtils.getMacWifi(mContext), getE()))
                        .addHeader("lan", Aes256.encrypt(NetworkUtils.getMacEthernet(mContext), getE()))
                        .addHeader("version", Aes256.encrypt(mAppVersionName, getE()))
                        .addHeader("flavour",  Aes256.encrypt(mFlavour, getE()))
                        .addHeader("User-Agent", PlayerIptv.getUserAgent(mContext) != null && !url.toString().contains("player_api.php") ? PlayerIptv.getUserAgent(mContext) : "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36")
                        .build();
            } catch (Exception e) {
                CLog.d(mContext, getClass().getSimpleName(), "intercept", e.getMessage() == null ? "error" : e.getMessage(), e);
            }
            Response response = chain.proceed(req);

            // Only successful responses with a body are rewritten. Other responses pass through
            // unchanged, apart from the redirect case below.
            if (response.isSuccessful() && response.body() != null) {

                Response.Builder builder = response.newBuilder();
                String content_type = response.header("Content-Type");

                // Defaults a missing or empty Content-Type so that MediaType.get, which throws on
                // an unparsable value, always receives a usable type.
                if (TextUtils.isEmpty(content_type)) {
                    content_type = "application/json";
                }

                // string() reads the whole body into memory and closes it. The body built below is
                // the only one that downstream converters can read.
                String respo = response.body().string();

                try {
                    // Bodies that are not in the encrypted format make decrypt throw and are
                    // passed on as they arrived. For a plain JSON body, the first 20 characters at
                    // most are logged, and Math.min covers shorter bodies.
                    respo = Aes256.decrypt(respo, getE());
                } catch (Exception e) {
                    CLog.d(mContext, getClass().getSimpleName(), "intercept", "unable to decrypt, pass as string: "+respo.substring(0, Math.min(respo.length(), 20)), null);
                }

                builder.body(ResponseBody.create(MediaType.get(content_type), respo));
                return builder.build();

            }else if(response.code() == 301 || response.code() == 302){
                response = response.newBuilder()
                        .code(307)
                        .build();
            }
            return response;
        }

        /**
         * The same native key encrypts the request headers and decrypts the response bodies.
         */
        public static native String getE();
    }


    public static class FloatTypeAdapter extends TypeAdapter<Float> {
        @Override
        public Float read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Gson's nextString accepts both JSON numbers and strings, so 1.5 and "1.5" both give
            // 1.5f. A value like "" or "abc" gives null instead of failing the whole parse, while
            // a boolean or object token makes nextString throw.
            String stringValue = in.nextString();
            try {
                return Float.valueOf(stringValue);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public void write(JsonWriter out, Float value) throws IOException {
            // A null Float is written as JSON null. Any other value is written as a number.
            if (value == null)
                out.nullValue();
            else
                out.value(value);
        }
    }
}
