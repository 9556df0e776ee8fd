/*
 * Tests the player screen's side menu and its handling of playback errors. The activity and
 * binding fields come from a freshly started process before every test. The menu test reads the
 * menu rows, fetches the expected mobile token from the panel's HTTP API itself, and checks that
 * focusing the Mobile row shows that token while hiding the EPG and channel panels. The error
 * tests provoke player failures and watch which player the PlayerView holds and which URLs are
 * requested afterwards, through EpgViews.requests. The listener under test is private to
 * MainActivity, so screenListener reaches it by reflection on ExoPlayer's internal listener
 * fields.
 */
package com.daldanex.simpletv;

import android.view.View;
import android.widget.TextView;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemCategoryBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.services.AuthService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The menu and the mobile token, and playback errors, of the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        activity = TestHost.startMain();
        binding = TestHost.binding(activity);
    }

    @Test
    public void menuListsItsEntriesWhichTheOpenPanelsGiveWayToAndMobileShowsTheAccountsToken() throws Exception {
        // The menu names are read from each row's bound model; the fourth is the literal "Mobile",
        // not a string resource.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < binding.rvMenu.getAdapter().getItemCount(); i++) {
            names.add(EpgViews.<ItemCategoryBinding>row(binding.rvMenu, i).getModel().getName());
        }
        assertEquals(Arrays.asList(activity.getString(R.string.search), activity.getString(R.string.favorites),
                activity.getString(R.string.reminder), "Mobile"), names);

        // The expected token comes straight from the panel, queried with the device's mac and
        // package from AuthService, so the check does not depend on any value the screen cached.
        Map<String, String> device = new AuthService(activity).getParams();
        URL url = new URL(TestHost.panel().baseUrl() + "api/v1/api.php?action=tokenMobile&mac=" + device.get("mac")
                + "&package=" + device.get("package"));
        String token;
        try (InputStream in = url.openStream()) {
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("token").getAsString();
        }
        binding.imageView.performClick();   // side menu: all channels, then a channel's EPG
        TestHost.run(200);
        // The EPG must be on screen first, or the later check that the Mobile view hides it would
        // prove nothing.
        EpgViews.focusChannel(binding, 201, "Sport Arena");
        View epg = (View) binding.rvEpg.getParent();
        assertTrue(epg.isShown());
        // Row 3 is Mobile, per the names checked above; focusing it, not clicking it, opens the
        // token view.
        ItemCategoryBinding mobile = EpgViews.row(binding.rvMenu, 3);
        assertTrue(mobile.getRoot().requestFocus());
        TextView shown = activity.findViewById(R.id.token_mobile);
        // The model and the TextView are updated separately, so the test waits for both to carry
        // the token.
        TestHost.waitFor(() -> token.equals(binding.getModel().getTokenMobile()) && token.equals(shown.getText().toString()));
        assertTrue(binding.getModel().isShowMobile());
        // The token view takes the place of the EPG, its days row and the channel list.
        assertTrue(shown.isShown() && !epg.isShown() && !((View) binding.rvEpgDays.getParent()).isShown());
        assertFalse(binding.rvMainPanel.isShown());
        binding.imageView.performClick();   // back to all channels: the list shows again
        assertTrue(binding.rvMainPanel.isShown());

        View categories = (View) binding.rvCategories.getParent();
        // The categories are opened beside the list and then hidden again by moving focus to menu
        // row 0, Search.
        activity.showCategories(true);   // as the start does: the categories beside the channel list
        TestHost.waitFor(categories::isShown);
        assertTrue(EpgViews.<ItemCategoryBinding>row(binding.rvMenu, 0).getRoot().requestFocus());
        TestHost.waitFor(() -> !categories.isShown());
    }

    @Test
    public void aFailingStreamRebuildsThePlayerWhichReplaysItsUrlThroughTheFactoryItWasPlayedWith() throws Exception {
        // a catch-up programme (HLS factory) whose player fails once plays its playlist again
        long now = System.currentTimeMillis() / 60000 * 60000;
        // Requests made before this index are ignored by requests(first), so only the catch-up's
        // own timeshift request can match.
        int first = EpgViews.requests().size();
        activity.playPlayback("201", now - 90 * 60000L, now, -1L);
        TestHost.waitFor(() -> EpgViews.requests(first).stream().anyMatch(r -> r.startsWith("/streaming/timeshift.php?stream=201&")));
        ExoPlayer catchUp = (ExoPlayer) binding.playerView.getPlayer();
        String timeshift = catchUp.getCurrentMediaItem().localConfiguration.uri.toString();
        // The message target runs on the playback thread, and an ExoPlaybackException thrown there
        // reaches the player's listeners as a playback error with a network code.
        catchUp.createMessage((type, payload) -> {
            throw ExoPlaybackException.createForSource(new IOException("connection dropped"),
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        }).send();
        // A new player holding an HLS manifest shows the rebuilt player used the HLS factory, and
        // it must replay the same timeshift URI.
        TestHost.waitFor(() -> binding.playerView.getPlayer() != catchUp
                && binding.playerView.getPlayer().getCurrentManifest() instanceof HlsManifest);
        assertEquals(timeshift, binding.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        Stream gone = new Stream();   // a channel the panel does not know (404)
        gone.setStreamId(999);
        gone.setName("Gone");
        gone.setCategoryId("1");
        gone.setEpgChannelId("gone");
        int earlier = EpgViews.requests().size();
        // Playing the unknown stream makes its playlist request fail, which exercises the
        // live-channel path of the rebuild.
        activity.clickedChannel(new ChannelItemModel(activity, gone, false));
        String playlist = "/live/demo/demo123/999.m3u8";
        TestHost.waitFor(() -> EpgViews.requests(earlier).contains(playlist));
        Player failing = binding.playerView.getPlayer();
        // The loop finds the first changeChannel request after the click and stops there; the
        // playlist must then be requested again at or after that point, so the replay follows the
        // changeChannel call.
        TestHost.waitFor(() -> {
            List<String> requests = EpgViews.requests(earlier);
            int changed = -1;
            for (int i = 0; i < requests.size() && changed < 0; i++) {
                changed = requests.get(i).startsWith("/api/v1/api.php?action=changeChannel") ? i : -1;
            }
            return changed >= 0 && requests.subList(changed, requests.size()).contains(playlist);
        });
        Player rebuilt = binding.playerView.getPlayer();
        assertNotSame(failing, rebuilt);
        // The replayed URI is absolute: the base URL plus the path without its leading slash, e.g.
        // "live/demo/demo123/999.m3u8".
        assertEquals(TestHost.panel().baseUrl() + playlist.substring(1), rebuilt.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void behindTheLiveWindowGoesBackToTheLiveEdgeWithTheSamePlayer() throws Exception {
        binding.imageView.performClick();   // side menu: all channels
        TestHost.run(200);
        int earlier = EpgViews.requests().size();
        activity.clickedChannel(new ChannelItemModel(activity, EpgViews.stream(binding, 101), false));
        TestHost.waitFor(() -> EpgViews.requests(earlier).contains("/live/demo/demo123/101.m3u8"));
        Player player = binding.playerView.getPlayer();
        // The screen's listener is taken before stop so its error handler can be called directly
        // on this player.
        Player.Listener screen = screenListener(player);
        player.stop();   // as a failed player stands
        List<Integer> seeks = new ArrayList<>();
        // Each position discontinuity's reason is recorded, so a seek back to the live edge shows
        // up as DISCONTINUITY_REASON_SEEK.
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                seeks.add(reason);
            }
        });

        // A plain network error through this listener neither seeks nor prepares this player
        // again, so it stays idle.
        screen.onPlayerError(new PlaybackException("other", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(seeks.isEmpty());

        // Behind the live window, exactly one seek happens, the player leaves idle, and the
        // PlayerView keeps the same player.
        screen.onPlayerError(new PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        assertEquals(Arrays.asList(Player.DISCONTINUITY_REASON_SEEK), seeks);
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE);
        assertSame(player, binding.playerView.getPlayer());
    }

    /** MainActivity's own (private) Player.Listener, among the player's listeners. */
    private static Player.Listener screenListener(Player player) throws Exception {
        Object listeners = field(player, "listeners");
        for (Object holder : (Iterable<?>) field(listeners, "listeners")) {
            Object listener = field(holder, "listener");
            if (listener.getClass().getName().equals(MainActivity.class.getName() + "$PlayerEventListener")) {
                return (Player.Listener) listener;
            }
        }
        throw new AssertionError("no PlayerEventListener on the player");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass would not be found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
