/*
 * Runs PlayerIptv and the library's services against the panel: sign-in, the live download,
 * favourites, EPG and the mobile token. setUp gives each test a new PlayerIptv on the TestHost
 * context, and most tests sign in with authenticateXcMiddleware before anything else. Expected
 * values are read from the panel itself through panelText, so the checks follow whatever data the
 * panel serves.
 */
package com.daldanex.simpletv;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.Category;
import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.NetworkUtils;
import a.b.iptvplayerbase.services.AuthService;
import a.b.iptvplayerbase.services.EpgService;
import a.b.iptvplayerbase.services.MobileService;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** PlayerIptv and the services against the panel stand-in: sign-in, live content, favourites, EPG, mobile token. */
@RunWith(RobolectricTestRunner.class)
public class BasePlayerIptvTest {
    private Context context;
    private PlayerIptv player;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        context = TestHost.context();
        player = new PlayerIptv(context, BuildConfig.APPLICATION_ID);
    }

    /**
     * Both off overloads subscribe on an io thread and block the test thread until the value or
     * completion arrives.
     */
    private static <T> T off(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void off(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Fetches raw text from the panel with URL.openStream and decodes it as UTF-8;
     * try-with-resources closes the stream.
     */
    private static String panelText(String pathQuery) throws Exception {
        try (InputStream in = new URL(TestHost.panel().baseUrl() + pathQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void middlewareSignInStoresTheAccountAndTheAccountCheckPasses() throws Exception {
        TestHost.prefs().edit().remove("apiUrl").commit(); // the default host, reached through the proxy
        // Sign-in must return true and store the API URL, credentials, user agent and a validity
        // of 30 days in preferences, after which verifyXcAcc passes.
        assertTrue(player.authenticateXcMiddleware(true).blockingGet());
        assertEquals(TestHost.panel().baseUrl(), PlayerIptv.getApiUrl(context));
        assertEquals("demo", PlayerIptv.getUsername(context));
        assertEquals("demo123", PlayerIptv.getPassword(context));
        assertEquals("SimpleTVPlayer/1.0", PlayerIptv.getUserAgent(context));
        assertEquals(30, TestHost.prefs().getInt("validityDays", 0));
        assertTrue(player.verifyXcAcc().blockingGet());
    }

    @Test
    public void downloadLiveStoresThePanelsCategoriesAndStreams() {
        player.authenticateXcMiddleware(true).blockingGet();
        off(player.downloadLive());
        off(player.downloadLive()); // a second download replaces the rows
        List<Category> categories = off(player.getCategories("live", false));
        // Five live categories in the panel's order, the first with id "1".
        assertEquals(Arrays.asList("News", "Sports", "Movies", "Kids", "Adult +18"),
                categories.stream().map(Category::getCategoryName).collect(Collectors.toList()));
        assertEquals("1", categories.get(0).getCategoryId());
        List<Stream> streams = off(player.getStreams("live", false));
        // Eight streams in this order; the favourites test below relies on index 2 being 201.
        assertEquals(Arrays.asList(101, 102, 201, 202, 301, 302, 401, 501),
                streams.stream().map(Stream::getStreamId).collect(Collectors.toList()));
        assertEquals("news.one", streams.get(0).getEpgChannelId());
        assertEquals("Sport Arena", off(player.getStreamByStreamId(201)).getName());
    }

    @Test
    public void favouritesRoundTripThroughTheStreamList() {
        player.authenticateXcMiddleware(true).blockingGet();
        off(player.downloadLive());
        List<Stream> streams = off(player.getStreams("live", false));
        // Index 2 is stream 201 in the order checked above.
        Stream sport = streams.get(2);
        off(player.addFavorite(sport));
        // Only the added stream comes back out of the list of all eight.
        assertEquals(Collections.singletonList(201), off(player.getFavoritesOfStreamList(streams))
                .stream().map(Stream::getStreamId).collect(Collectors.toList()));
        off(player.removeFavorite(sport));
        assertTrue(off(player.getFavoritesOfStreamList(streams)).isEmpty());
    }

    @Test
    public void epgWithPreviousDaysIsThePanelsScheduleOfThatStream() throws Exception {
        player.authenticateXcMiddleware(true).blockingGet();
        List<EpgDb> epg = player.getAllEpgWithPreviousDays(101).blockingGet();
        JsonObject served = JsonParser.parseString(panelText(
                "player_api.php?username=demo&password=demo123&action=get_simple_data_table&stream_id=101")).getAsJsonObject();
        // One programme per listing the panel serves for stream 101.
        assertEquals(served.getAsJsonArray("epg_listings").size(), epg.size());
        assertTrue(epg.stream().allMatch(p -> "news.one".equals(p.getChannelId())));
        assertTrue(epg.stream().allMatch(p -> Arrays.asList("Morning Headlines", "Business Today", "Weather").contains(p.getTitle())));
        long now = System.currentTimeMillis();
        assertTrue(epg.get(0).getStart().getTime() < now - 2 * 86400000L); // 3 archive days back
        // At least one programme spans the current moment.
        assertTrue(epg.stream().anyMatch(p -> p.getStart().getTime() <= now && p.getEnd().getTime() > now));
    }

    @Test
    public void mobileTokenIsThePanelsTokenForThisDevice() throws Exception {
        String token = new MobileService(context, new AuthService(context)).getAuthToken().blockingGet();
        // The MAC is URL-encoded before it goes into the query string.
        String mac = URLEncoder.encode(NetworkUtils.getMacWifi(context), "UTF-8");
        JsonObject served = JsonParser.parseString(panelText("api/v1/api.php?action=tokenMobile&mac=" + mac)).getAsJsonObject();
        // The token must equal the one the panel gives for this device's Wi-Fi MAC.
        assertEquals(served.get("token").getAsString(), token);
    }

    @Test
    public void downloadEpgFillsTheLocalGuideOnlyWhenEpgLoadingIsOn() throws Exception {
        player.authenticateXcMiddleware(true).blockingGet();
        EpgService epgService = new EpgService(context, null);
        // With EPG loading off, downloadEpg completes but the channel's guide stays empty.
        player.setLoadEpg(false);
        off(player.downloadEpg());
        assertTrue(off(epgService.getByChannel("news.one")).isEmpty());

        player.setLoadEpg(true);
        off(player.downloadEpg());
        List<EpgDb> epg = off(epgService.getByChannel("news.one"));
        String xmltv = panelText("xmltv.php?username=demo&password=demo123");
        // split with limit -1 keeps trailing empty parts, so parts minus one counts the
        // occurrences: two matches give three parts and an expected size of 2.
        assertEquals(xmltv.split("channel=\"news.one\"", -1).length - 1, epg.size());
        // Programmes come back in non-decreasing start order.
        for (int i = 1; i < epg.size(); i++) {
            assertFalse(epg.get(i).getStart().before(epg.get(i - 1).getStart()));
        }
        assertTrue(epg.stream().allMatch(p -> "news.one".equals(p.getChannelId()) && p.getEnd().after(p.getStart())));
    }
}
