package a.b.iptvplayerbase;

import a.b.iptvplayerbase.Data.ApiManager;
import a.b.iptvplayerbase.Data.BaseDatabase;
import a.b.iptvplayerbase.Data.FavoritosDaoAccess;
import a.b.iptvplayerbase.Data.IApi;
import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.Favoritos;
import a.b.iptvplayerbase.Model.middleware.AuthenticationMiddleware;
import a.b.iptvplayerbase.Model.xmltv.XmlTv;
import a.b.iptvplayerbase.Model.xtream.Authentication;
import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.Utils.CLog;
import a.b.iptvplayerbase.Utils.Convertors;
import a.b.iptvplayerbase.services.AuthService;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.room.Room;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

/**
 * Front of the library: the per-install settings (the "PlayerIptv" preferences), sign-in, the live
 * content kept in Room, favourites and EPG. Every network call goes through the application's
 * OkHttpClient, so any Context of a BaseApplication will do.
 */
public class PlayerIptv {

    private static final String PREFERENCES = "PlayerIptv";

    private static final String DEFAULT_API_URL = "http://live-api.example/";
    private static final String DATABASE_NAME = "iptvplayerbase.db";
    private static final String LIVE = "live";

    private static BaseDatabase sDatabase;
    private static Context sDatabaseContext;

    private final Context mContext;

    /**
     * appId is the application id the middleware knows this app by; it is kept in the preferences
     * for AuthService.
     */
    public PlayerIptv(Context context, String appId) {
        mContext = context.getApplicationContext();
        getPreferences(mContext).edit().putString("appId", appId).apply();
    }

    /**
     * One database per process. It is built again only when the application object changes, which
     * happens between tests, never on a device.
     */
    public static synchronized BaseDatabase getDatabase(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sDatabase == null || sDatabaseContext != applicationContext) {
            sDatabase = Room.databaseBuilder(applicationContext, BaseDatabase.class, DATABASE_NAME).build();
            sDatabaseContext = applicationContext;
        }
        return sDatabase;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Always ends in "/", as Retrofit base URLs and the URLs built on it need.
     */
    public static String getApiUrl(Context context) {
        return withSlash(getPreferences(context).getString("apiUrl", DEFAULT_API_URL));
    }

    public static String getUsername(Context context) {
        return getPreferences(context).getString(context.getString(R.string.pref_xtream_user), null);
    }

    public static String getPassword(Context context) {
        return getPreferences(context).getString(context.getString(R.string.pref_xtream_password), null);
    }

    public static String getUserAgent(Context context) {
        return getPreferences(context).getString("userAgent", null);
    }

    public static boolean getActivation(Context context) {
        return getPreferences(context).getBoolean("activation", false);
    }

    /**
     * null when no seven panel is set.
     */
    public static String getSevenPanel(Context context) {
        return getPreferences(context).getString("sevenPanel", null);
    }

    public static void setBlockAdult(Context context, boolean blockAdult) {
        getPreferences(context).edit().putBoolean("blockAdult", blockAdult).apply();
    }

    private static String withSlash(String url) {
        if (TextUtils.isEmpty(url)) return DEFAULT_API_URL;
        return url.endsWith("/") ? url : url + "/";
    }

    private OkHttpClient getOkHttpClient() {
        return ((BaseApplication) mContext.getApplicationContext()).getOkHttpClient();
    }

    /**
     * Built per call, so the API URL in force at that moment is used.
     */
    private IApi getApi() {
        return ApiManager.getInstance(mContext, getOkHttpClient());
    }

    /**
     * Signs in at the middleware with the device identity. On success the account it answers
     * becomes the API URL, username, password, user agent and validity, and true is emitted; a
     * refusal emits false. Errors reach the subscriber. The flag does not change the call.
     */
    public Single<Boolean> authenticateXcMiddleware(boolean flag) {
        return Single.defer(() -> getApi().getEaiAuth(new AuthService(mContext).getParams()))
                .map(this::storeAccount);
    }

    private boolean storeAccount(AuthenticationMiddleware authentication) {
        if (!authentication.isSuccess()) return false;
        SharedPreferences.Editor editor = getPreferences(mContext).edit();
        if (!TextUtils.isEmpty(authentication.getServer())) {
            editor.putString("apiUrl", withSlash(authentication.getServer()));
        }
        editor.putString(mContext.getString(R.string.pref_xtream_user), authentication.getUsername())
                .putString(mContext.getString(R.string.pref_xtream_password), authentication.getPassword())
                .putString("userAgent", authentication.getUserAgent())
                .putInt("validityDays", authentication.getValidity())
                .commit();
        return true;
    }

    /**
     * Checks the stored account at the panel. True only for an authorised, active account whose
     * expiry date is still ahead; an account without an expiry date does not pass.
     */
    public Single<Boolean> verifyXcAcc() {
        return Single.defer(() -> getApi().authentication(getUsername(mContext), getPassword(mContext)))
                .map(PlayerIptv::isAccountValid);
    }

    private static boolean isAccountValid(Authentication authentication) {
        Authentication.UserInfo userInfo = authentication.getUserInfo();
        if (userInfo == null || userInfo.getAuth() != 1 || !"Active".equalsIgnoreCase(userInfo.getStatus())) {
            return false;
        }
        try {
            // exp_date is in epoch seconds
            return Long.parseLong(userInfo.getExpDate().trim()) * 1000L > System.currentTimeMillis();
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
    }

    public void setLoadVod(boolean load) {
        getPreferences(mContext).edit().putBoolean("loadVod", load).apply();
    }

    public void setLoadSeries(boolean load) {
        getPreferences(mContext).edit().putBoolean("loadSeries", load).apply();
    }

    public void setLoadEpg(boolean load) {
        getPreferences(mContext).edit().putBoolean("loadEpg", load).apply();
    }

    public void setLoadLive(boolean load) {
        getPreferences(mContext).edit().putBoolean("loadLive", load).apply();
    }

    /**
     * Downloads the live categories and streams and puts them in place of the stored live rows, in
     * one transaction. Completes at once when live loading is off.
     */
    public Completable downloadLive() {
        return Completable.defer(() -> {
            if (!getPreferences(mContext).getBoolean("loadLive", true)) return Completable.complete();
            IApi api = getApi();
            return api.getLiveCategories()
                    .flatMapCompletable(categories -> api.getLiveStreams()
                            .flatMapCompletable(streams -> Completable.fromAction(() -> {
                                // Categories keep the panel's order.
                                for (int i = 0; i < categories.size(); i++) {
                                    categories.get(i).setType(LIVE);
                                    categories.get(i).setCategoryOrder(i);
                                }
                                BaseDatabase database = getDatabase(mContext);
                                database.runInTransaction(() -> {
                                    database.categoryDaoAccess().deleteByType(LIVE);
                                    database.categoryDaoAccess().insert(categories);
                                    database.streamDaoAccess().removeAllByType(LIVE);
                                    database.streamDaoAccess().add(streams);
                                });
                            })));
        });
    }

    /**
     * Downloads the XMLTV guide and puts its programmes in place of the stored EPG rows, in one
     * transaction. Completes at once when EPG loading is off.
     */
    public Completable downloadEpg() {
        return Completable.defer(() -> {
            if (!getPreferences(mContext).getBoolean("loadEpg", true)) return Completable.complete();
            return ApiManager.getInstanceXml(mContext, getOkHttpClient()).getEpg()
                    .flatMapCompletable(xmlTv -> Completable.fromAction(() -> {
                        List<EpgDb> epgs = xmlTvToEpgDb(xmlTv);
                        BaseDatabase database = getDatabase(mContext);
                        database.runInTransaction(() -> {
                            database.epgDaoAccess().deleteAll();
                            database.epgDaoAccess().insert(epgs);
                        });
                    }));
        });
    }

    /**
     * Programmes without a channel, title or readable start and stop are left out.
     */
    private static List<EpgDb> xmlTvToEpgDb(XmlTv xmlTv) {
        List<EpgDb> epgs = new ArrayList<>();
        if (xmlTv == null || xmlTv.getProgrammes() == null) return epgs;
        for (XmlTv.Programme programme : xmlTv.getProgrammes()) {
            Date start = parseXmlTvDate(programme.getStart());
            Date end = parseXmlTvDate(programme.getStop());
            if (programme.getChannel() != null && programme.getTitle() != null && start != null && end != null) {
                epgs.add(new EpgDb(programme.getTitle(), start, end, programme.getDesc(), programme.getChannel()));
            }
        }
        return epgs;
    }

    /**
     * XMLTV times are "yyyyMMddHHmmss +HHmm"; without the offset the local time zone is taken.
     */
    private static Date parseXmlTvDate(String date) {
        if (date == null) return null;
        String compact = date.replace(" ", "");
        try {
            if (compact.length() > 14) {
                return new SimpleDateFormat("yyyyMMddHHmmssZ", Locale.US).parse(compact);
            }
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(compact);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Categories of the type in the panel's order, as a list the caller may change. The flag does
     * not change the result.
     */
    public Single<List<Category>> getCategories(String type, boolean flag) {
        return getDatabase(mContext).categoryDaoAccess().getByType(type)
                .map(categories -> new ArrayList<>(categories));
    }

    /**
     * Streams of the type, in the order they were stored. The flag does not change the result.
     */
    public Single<List<Stream>> getStreams(String type, boolean flag) {
        return getDatabase(mContext).streamDaoAccess().obterStreamsPorTipo(type);
    }

    /**
     * Fails with EmptyResultSetException when no such stream is stored.
     */
    public Single<Stream> getStreamByStreamId(int streamId) {
        return getDatabase(mContext).streamDaoAccess().obterStreamPorId(String.valueOf(streamId));
    }

    public Completable addFavorite(Stream stream) {
        return Completable.defer(() -> {
            FavoritosDaoAccess favoritosDaoAccess = getDatabase(mContext).favoritosDaoAccess();
            return favoritosDaoAccess.add(Favoritos.doStream(favoritosDaoAccess, stream));
        });
    }

    /**
     * Removes every favourite entry of the stream's id.
     */
    public Completable removeFavorite(Stream stream) {
        return Completable.defer(() -> getDatabase(mContext).favoritosDaoAccess().delete(stream.getStreamId()));
    }

    /**
     * The streams of the list that are favourites, in list order (see Favoritos.getAll).
     */
    public Single<List<Stream>> getFavoritesOfStreamList(List<Stream> streams) {
        return Favoritos.getAll(mContext, getDatabase(mContext).favoritosDaoAccess(), streams);
    }

    /**
     * The stream's programmes from the panel, as far back as it keeps them.
     */
    public Single<List<EpgDb>> getAllEpgWithPreviousDays(int streamId) {
        return Single.defer(() -> getApi().getEpgByStream(streamId))
                .map(epg -> Convertors.epgListingToEpgDb(epg.getEpgListings()));
    }

    /**
     * Tells the middleware the channel changed. Runs on its own; errors are only logged.
     */
    public void changeChannel() {
        Completable.defer(() -> getApi().changeChannel(new AuthService(mContext).getParams()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> CLog.e(mContext, "PlayerIptv", "changeChannel",
                        error.getMessage() != null ? error.getMessage() : "Error ", error));
    }
}
