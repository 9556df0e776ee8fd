/*
 * Drives the base library's public calls under Robolectric and checks what each returns or sends:
 * API factories, the generic HTTP helper, MAC and redirect lookups, favourites, error logging,
 * converters and the external-player launchers. Network calls go to the panel whose base URL
 * TestHost supplies, and the sports feed is reached through the JVM proxy. Before each test, setUp
 * calls TestHost.startProcess and keeps the context and panel URL in fields. Tests that need an
 * account write it to preferences first with storeAccount. Single results are read with
 * blockingGet, or with off, which subscribes on an io thread.
 */
package com.daldanex.simpletv;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import a.b.iptvplayerbase.BaseApplication;
import a.b.iptvplayerbase.Data.ApiManager;
import a.b.iptvplayerbase.Data.FavoritosDaoAccess;
import a.b.iptvplayerbase.Data.GenericOkHttp;
import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.Favoritos;
import a.b.iptvplayerbase.Model.mitv.Program;
import a.b.iptvplayerbase.Model.sports.Sport;
import a.b.iptvplayerbase.Model.xmltv.XmlTv;
import a.b.iptvplayerbase.Model.xtream.Authentication;
import a.b.iptvplayerbase.Model.xtream.EpgListing;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.AplicativosExternos;
import a.b.iptvplayerbase.Utils.CLog;
import a.b.iptvplayerbase.Utils.ConverterRoom;
import a.b.iptvplayerbase.Utils.Convertors;
import a.b.iptvplayerbase.Utils.NetworkUtils;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The base library's public calls, against the panel stand-in where they go to the network. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    /**
     * Six pairs of uppercase hex digits joined by colons, so "AA:BB:CC:DD:EE:0F" matches while the
     * same address in lowercase does not.
     */
    private static final String MAC = "([0-9A-F]{2}:){5}[0-9A-F]{2}";
    private Context context;
    private String panel;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        context = TestHost.context();
        panel = TestHost.panel().baseUrl();
    }

    /**
     * commit writes synchronously, so the account is in preferences before the next library call
     * reads it.
     */
    private void storeAccount() {
        TestHost.prefs().edit().putString("xtream_user", "demo").putString("xtream_password", "demo123").commit();
    }

    /**
     * Subscribes on an io thread and blocks the test thread for the single value; an error from
     * the Single surfaces here as an exception.
     */
    private static <T> T off(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void apiManagerFactoriesReachThePanelAndTheSportsFeed() {
        // The same client from the application is handed to each factory below, and later wrapped
        // by the recording interceptor.
        OkHttpClient client = ((BaseApplication) context).getOkHttpClient();
        // Signs in with the account the panel accepts; the user info must report auth 1 and status
        // "Active".
        Authentication.UserInfo user = ApiManager.getInstance(context, client).authentication("demo", "demo123")
                .blockingGet().getUserInfo();
        assertEquals(1, user.getAuth());
        assertEquals("Active", user.getStatus());

        storeAccount(); // xmltv.php answers an account only
        XmlTv guide = ApiManager.getInstanceXml(context, client).getEpg().blockingGet();
        XmlTv.Programme first = guide.getProgrammes().get(0);
        assertTrue(guide.getProgrammes().stream().anyMatch(p -> "news.one".equals(p.getChannel())));
        // The start text must be fourteen digits, a space and a signed four-digit offset, e.g.
        // "20240501100000 +0000".
        assertTrue(first.getTitle() != null && first.getStart().matches("\\d{14} [+-]\\d{4}"));

        // the fixed host http://sports-api.example:3020/ reached through the JVM proxy
        List<Sport> sports = ApiManager.getSportInstance(context, client).getSport().blockingGet();
        assertEquals("Premier League", sports.get(0).getName());
        assertEquals("La Liga", sports.get(1).getName());
        assertEquals("Northbridge FC", sports.get(0).getGames().get(0).getHome());

        // the account is added to the panel's requests only, not to the sports feed's
        List<HttpUrl> sent = new ArrayList<>();
        // newBuilder derives a client from the original with one more interceptor that records
        // every request URL before passing the request on.
        OkHttpClient seen = client.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build();
        // The two calls block one after the other, so sent holds the sports request at index 0 and
        // the live-categories request at index 1.
        ApiManager.getSportInstance(context, seen).getSport().blockingGet();
        ApiManager.getInstance(context, seen).getLiveCategories().blockingGet();
        assertNull(sent.get(0).queryParameter("username"));
        assertNull(sent.get(0).queryParameter("password"));
        assertEquals("demo", sent.get(1).queryParameter("username"));
        assertEquals("demo123", sent.get(1).queryParameter("password"));
    }

    @Test
    public void genericOkHttpGetParsesTheAnswerAndPostSendsAPost() throws Exception {
        // Parses each answer into Authentication and sends through the client of the given
        // BaseApplication; the override below swaps that client.
        GenericOkHttp<Authentication> http = new GenericOkHttp<>(Authentication.class, (BaseApplication) context);
        Authentication answer = http.get(panel + "player_api.php?username=demo&password=demo123");
        assertEquals("demo", answer.getUserInfo().getUsername());
        assertEquals(1, answer.getUserInfo().getAuth());
        // The panel only serves GET: a POST gets 405 with a text body, which post parses whatever the status.
        try {
            // Each entry is "name:value"; the refusal body is not JSON, so parsing throws
            // JsonSyntaxException, which the catch expects.
            http.post(panel + "player_api.php", Arrays.asList("username:demo", "password:demo123"));
            fail("a POST is refused by the panel");
        } catch (JsonSyntaxException expected) {
        }

        // each entry is split at its first colon only
        List<String> form = new ArrayList<>();
        // An application whose client never reaches the network: the interceptor records each form
        // field as name=value and answers 200 with an empty JSON object, which parses without
        // error.
        BaseApplication echo = new BaseApplication("1.04", "tunningMobile", false) {
            @Override
            public OkHttpClient getOkHttpClient() {
                return new OkHttpClient.Builder().addInterceptor(chain -> {
                    // The cast requires post to send a form-encoded body; any other body type
                    // fails the test with ClassCastException.
                    FormBody body = (FormBody) chain.request().body();
                    for (int i = 0; i < body.size(); i++) {
                        form.add(body.name(i) + "=" + body.value(i));
                    }
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                }).build();
            }
        };
        // Traced: "start:2024-05-01 10:00" splits at its first colon into start and "2024-05-01
        // 10:00", keeping the colon in the time, and "note:" yields note with an empty value.
        new GenericOkHttp<>(Authentication.class, echo).post(panel + "player_api.php", Arrays.asList("start:2024-05-01 10:00", "note:"));
        assertEquals(Arrays.asList("start=2024-05-01 10:00", "note="), form);
    }

    @Test
    public void networkUtilsGiveMacsAndTheFinalUrl() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Gives the shadowed WifiManager a connection whose MAC is lowercase, so the result shows
        // whether getMacWifi upper-cases it.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:0f");
        shadowOf(wifi).setConnectionInfo(info);
        String macWifi = NetworkUtils.getMacWifi(context);
        assertTrue(macWifi, macWifi.matches(MAC));
        NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
        if (wlan0 == null || wlan0.getHardwareAddress() == null) { // the host's own wlan0 comes first
            // With no usable host wlan0 the value must be the shadow's address upper-cased:
            // "aa:bb:cc:dd:ee:0f" becomes "AA:BB:CC:DD:EE:0F".
            assertEquals("AA:BB:CC:DD:EE:0F", macWifi);
        }
        // Only the form is checked; no Ethernet address is set up for the test.
        assertTrue(NetworkUtils.getMacEthernet(context).matches(MAC));

        String link = panel + "live/demo/demo123/101.m3u8";
        // blockingFirst takes the first value getRedirectUrl emits; for this stream path the final
        // URL must equal the link itself.
        assertEquals(link, NetworkUtils.getRedirectUrl(context, link).blockingFirst());
    }

    @Test
    public void favoritosFromAStreamKnowWhetherTheyAreStored() {
        FavoritosDaoAccess dao = PlayerIptv.getDatabase(context).favoritosDaoAccess();
        Stream news = stream(101, "News One");
        Stream sport = stream(201, "Sport Arena");
        // doStream copies the stream's name, type, id and icon into titulo, tipo, streamId and
        // imagemUrl, as the asserts below trace.
        Favoritos favorito = Favoritos.doStream(dao, news);
        assertEquals("News One", favorito.getTitulo());
        assertEquals("live", favorito.getTipo());
        assertEquals(101, favorito.getStreamId());
        assertEquals(panel + "logo/101.png", favorito.getImagemUrl());
        assertFalse(off(favorito.alreadyFavorited()));

        // adicionarFavoritos is not awaited, so the next line polls through TestHost.waitFor until
        // the row is visible.
        favorito.adicionarFavoritos();
        TestHost.waitFor(() -> off(favorito.alreadyFavorited()));
        assertFalse(off(Favoritos.doStream(dao, sport).alreadyFavorited()));
        // getAll keeps only those streams of the given list that have a stored favourite: here
        // news alone.
        assertEquals(Collections.singletonList(news), Favoritos.getAll(context, dao, Arrays.asList(news, sport)).blockingGet());

        // As with adding, the removal is polled until the check turns false.
        favorito.removerFavoritos();
        TestHost.waitFor(() -> !off(favorito.alreadyFavorited()));
        assertEquals(Collections.emptyList(), Favoritos.getAll(context, dao, Arrays.asList(news, sport)).blockingGet());

        // a failing query ends getAll with its error instead of leaving it waiting
        PlayerIptv.getDatabase(context).getOpenHelper().getWritableDatabase().execSQL("DROP TABLE Favoritos");
        // This runs last because the table is gone; awaitDone bounds the wait to five seconds and
        // the Single must end with SQLiteException.
        Favoritos.getAll(context, dao, Arrays.asList(news, sport)).test()
                .awaitDone(5, TimeUnit.SECONDS).assertError(SQLiteException.class);
    }

    /**
     * Builds a live stream whose icon lies under the panel URL, so imagemUrl can be compared as an
     * exact string.
     */
    private Stream stream(int id, String name) {
        Stream stream = new Stream();
        stream.setStreamId(id);
        stream.setName(name);
        stream.setStreamType("live");
        stream.setStreamIcon(panel + "logo/" + id + ".png");
        return stream;
    }

    @Test
    public void clogStoresErrorsOnlyInAnApplicationThatStoresAllLog() {
        BaseApplication app = (BaseApplication) context; // the release build does not store
        CLog.e(app, "PlayerIptv", "changeChannel", "timeout", null);
        assertEquals(Collections.emptyList(), app.mLogStore);

        // The last constructor argument true gives an application that stores log lines, unlike
        // the one behind the context.
        BaseApplication storing = new BaseApplication("1.04", "tunningMobile", true);
        // CLog is handed this wrapper and the line lands in storing's log, so CLog reaches the
        // application through getApplicationContext.
        Context component = new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return storing;
            }
        };
        // Subscribed before logging so the observer receives the line CLog emits.
        TestObserver<String> observer = storing.mLogBehavior.test();
        CLog.e(component, "PlayerIptv", "changeChannel", "timeout", new RuntimeException("timeout"));
        // The stored line is "PlayerIptv" + "_" + "changeChannel" + " - " + "timeout"; the
        // exception adds nothing to it.
        assertEquals(Collections.singletonList("PlayerIptv_changeChannel - timeout"), storing.mLogStore);
        observer.assertValue("PlayerIptv_changeChannel - timeout");
    }

    @Test
    public void convertorsKeepCompleteListingsAndRoomConvertersRoundTrip() {
        // Four listings; only the first has title, description, start and end, while the others
        // lack description, title and end in turn. Gson's lenient parsing accepts the single
        // quotes.
        String json = "[{'title':'News','description':'d','start':'2024-05-01 10:00:00','end':'2024-05-01 11:00:00','channel_id':'news.one'},"
                + "{'title':'No text','start':'2024-05-01 11:00:00','end':'2024-05-01 12:00:00','channel_id':'news.one'},"
                + "{'description':'d','start':'2024-05-01 12:00:00','end':'2024-05-01 13:00:00','channel_id':'news.one'},"
                + "{'title':'No end','description':'d','start':'2024-05-01 13:00:00','channel_id':'news.one'}]";
        List<EpgListing> listings = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(json, new TypeToken<List<EpgListing>>() { }.getType());
        List<EpgDb> epg = Convertors.epgListingToEpgDb(listings);
        // Only the complete listing survives the conversion.
        assertEquals(1, epg.size());
        assertEquals("News", epg.get(0).getTitle());
        assertEquals("news.one", epg.get(0).getChannelId());
        assertEquals(listings.get(0).getStart(), epg.get(0).getStart());
        assertEquals(listings.get(0).getEnd(), epg.get(0).getEnd());
        // A null list gives an empty result rather than an exception.
        assertTrue(Convertors.epgListingToEpgDb(null).isEmpty());

        // A timestamp with a nonzero millisecond part, so the round trip shows milliseconds are
        // kept.
        Date date = new Date(1714557600123L);
        assertEquals(date, ConverterRoom.fromTimestamp(ConverterRoom.dateToTimestamp(date)));
        assertNull(ConverterRoom.fromTimestamp(null));
        assertNull(ConverterRoom.dateToTimestamp(null));
        // The second element holds a space and double quotes, which the string form must carry
        // back unchanged.
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b \"c\""));
        assertEquals(list, ConverterRoom.fromString(ConverterRoom.fromArrayList(list)));
        assertNull(ConverterRoom.fromString(ConverterRoom.fromArrayList(null)));

        Program program = new Gson().fromJson("{'beginTimeMillis':1714557600000,'endTimeMillis':1714561200000}", Program.class);
        assertEquals(Long.valueOf(1714557600000L), program.getBeginTimeMillis());
        assertEquals(Long.valueOf(1714561200000L), program.getEndTimeMillis());
    }

    @Test
    public void externalPlayersOpenTheStreamWhenInstalledOrOfferTheInstall() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        String url = panel + "live/demo/demo123/101.m3u8";

        // With no player installed, the first two calls show a dialog titled with the player's
        // name string, and the third only shows a toast.
        AplicativosExternos.abrirStreamNoVLC(activity, "News One", url);
        assertEquals(activity.getString(a.b.iptvplayerbase.R.string.vlc_player), latestDialogTitle());
        AplicativosExternos.abrirFacilPlayer(activity, "live", 101, url);
        assertEquals(activity.getString(a.b.iptvplayerbase.R.string.facil_player), latestDialogTitle());
        AplicativosExternos.abrirStreamNoMxPlayer(activity, null, url);
        assertEquals(activity.getString(a.b.iptvplayerbase.R.string.mx_player_not_installed), ShadowToast.getTextOfLatestToast());
        // None of the three calls started an activity.
        assertNull(shadowActivity.getNextStartedActivity());

        // a failed VLC download ends the loop that shows its progress (Downloads lies in the external storage, as on a device)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Queues the player download with DownloadManager; the query below finds that request.
        AplicativosExternos.baixarEInstalarVLC(activity);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long download = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        // Marking the shadowed request failed must end the loop that polls its progress.
        shadowOf(shadowOf(downloads).getRequest(download)).setStatus(DownloadManager.STATUS_FAILED);
        // Passes once no thread has a stack frame whose method name contains baixarEInstalarVLC,
        // meaning the loop's thread has finished.
        TestHost.waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getMethodName().contains("baixarEInstalarVLC")));

        // Registers both player packages and a launcher activity for the third app so each call
        // finds its target; the account is stored because that app's intent carries the username.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.installPackage(packageInfo("org.videolan.vlc"));
        packages.installPackage(packageInfo("com.mxtech.videoplayer.ad"));
        ComponentName facil = new ComponentName("com.faciliptv.app", "com.faciliptv.app.MainActivity");
        packages.addActivityIfNotPresent(facil);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(facil, launcher);
        storeAccount();

        AplicativosExternos.abrirStreamNoVLC(activity, "News One", url);
        ShadowActivity.IntentForResult vlc = shadowActivity.getNextStartedActivityForResult();
        assertEquals(42, vlc.requestCode);
        assertEquals("org.videolan.vlc", vlc.intent.getPackage());
        assertEquals(Uri.parse(url), vlc.intent.getData());
        assertEquals("video/*", vlc.intent.getType());
        assertEquals("News One", vlc.intent.getStringExtra("title"));

        AplicativosExternos.abrirStreamNoMxPlayer(activity, null, url);
        // This player is started with a plain startActivity, so it shows up as the next started
        // activity, not one for a result.
        Intent mx = shadowActivity.getNextStartedActivity();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals(Uri.parse(url), mx.getData());

        AplicativosExternos.abrirFacilPlayer(activity, "live", 101, url);
        // Request code 256; the intent names the registered component and carries username, stream
        // id and stream URL as extras.
        ShadowActivity.IntentForResult started = shadowActivity.getNextStartedActivityForResult();
        assertEquals(256, started.requestCode);
        assertEquals(facil, started.intent.getComponent());
        assertEquals("demo", started.intent.getStringExtra("username"));
        assertEquals(101, started.intent.getIntExtra("streamId", 0));
        assertEquals(url, started.intent.getStringExtra("streamUrl"));
    }

    /**
     * Reads the title from appcompat's alertTitle view of the last dialog shown; a dialog without
     * that view makes findViewById return null and the next line throws.
     */
    private static String latestDialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    /**
     * Sets the package name on both the PackageInfo and its ApplicationInfo before installPackage
     * registers it.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}
