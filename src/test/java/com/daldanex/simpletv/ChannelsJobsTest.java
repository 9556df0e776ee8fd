/*
 * Robolectric tests that drive MainActivity through TestHost and read the screen through
 * ChannelsUi. They check that the background worker chain stores the panel's streams and
 * categories, and that the category list gates the adult category behind the parental password.
 * They also check that a clicked channel plays and is resumed by the next start, and that a click
 * soon after a long press is ignored. Playback is detected from the panel's request log. Because
 * that log spans the whole JVM, each test records its size before acting and reads only the newer
 * entries.
 */
package com.daldanex.simpletv;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.ParentalUtils;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The background download, the categories, a channel played and restored on the next start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsJobsTest {
    /**
     * Names expected from the all-channels list, in panel order; the stored streams below hold one
     * more than this.
     */
    private static final List<String> PANEL_CHANNELS = Arrays.asList("News One", "World Report", "Sport Arena",
            "Goal TV", "Cinema Classic", "Action Movies", "Kids Club");

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from TestHost's process setup.
        TestHost.startProcess();
    }

    @Test
    public void workerChainFillsRoomAndTheChannelListThenHidesTheLoadingAndToasts() {
        MainActivity activity = TestHost.startMain();
        ActivityMainBinding binding = TestHost.binding(activity);
        // Both conditions are needed: the loading overlay alone can clear before the chain posts
        // its final epg_updated toast.
        TestHost.waitFor(() -> !binding.getModel().isShowLoadingOnTop()
                && activity.getString(R.string.epg_updated).equals(ShadowToast.getTextOfLatestToast()));

        // A separate PlayerIptv on the same application ID reads what the workers stored, without
        // going through the UI.
        PlayerIptv playerIptv = new PlayerIptv(activity, BuildConfig.APPLICATION_ID);
        // Collects the stored live stream IDs in their stored order: eight IDs here, against seven
        // names on the panel.
        List<Integer> stored = playerIptv.getStreams("live", false).subscribeOn(Schedulers.io()).blockingGet()
                .stream().map(stream -> stream.getStreamId()).collect(Collectors.toList());
        assertEquals(Arrays.asList(101, 102, 201, 202, 301, 302, 401, 501), stored);
        // Five live categories, the same five that follow the fixed entries in the next test.
        assertEquals(5, playerIptv.getCategories("live", false).subscribeOn(Schedulers.io()).blockingGet().size());
        // The list of all channels leaves the adult one out.
        assertEquals(PANEL_CHANNELS, ChannelsUi.channels(activity));
    }

    @Test
    public void categoriesStartWithTheSentinelsAndSelectingOneFillsTheListAdultOnlyWithThePassword() {
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);
        // The four fixed entries from string resources come first, then the panel categories in
        // panel order.
        assertEquals(Arrays.asList(activity.getString(R.string.all), activity.getString(R.string.history),
                activity.getString(R.string.favorites), activity.getString(R.string.playback),
                "News", "Sports", "Movies", "Kids", "Adult +18"), ChannelsUi.categories(activity));

        ChannelsUi.category(activity, "Sports").performClick();
        assertEquals(Arrays.asList("Sport Arena", "Goal TV"), ChannelsUi.channels(activity));

        ChannelsUi.category(activity, "Adult +18").performClick();
        // Gives the click 100 ms so its dialog is shown before it is fetched.
        TestHost.run(100);
        // With no parental password set, the adult click opens a set-password dialog; cancelling
        // it leaves the Sports list on screen.
        AlertDialog setPassword = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(setPassword != null && setPassword.isShowing());
        setPassword.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Arrays.asList("Sport Arena", "Goal TV"), ChannelsUi.channels(activity));

        // Sets the password directly, so the next adult click asks for the PIN instead.
        ParentalUtils.setParentalPassword(activity, "1234");
        ChannelsUi.category(activity, "Adult +18").performClick();
        TestHost.run(100);
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        // The PIN goes into the first text field in view order.
        ChannelsUi.fields(pin).get(0).setText("1234");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("Late Night"), ChannelsUi.channels(activity));
    }

    @Test
    public void clickedChannelPlaysItsStreamShowsTheBarAndTheNextStartPlaysItAgain() throws Exception {
        MainActivity first = TestHost.startMain();
        ChannelsUi.settle(first);
        ActivityMainBinding binding = TestHost.binding(first);
        String path = "/live/demo/demo123/201.m3u8";
        // Only requests logged after this count belong to this click.
        int before = EpgViews.requests().size();
        ChannelsUi.channel(first, "Sport Arena").performClick();
        TestHost.waitFor(() -> EpgViews.requests(before).contains(path));
        ChannelItemModel bar = binding.getModel().getActualChannel();
        // Number 3 matches Sport Arena's third place in PANEL_CHANNELS.
        assertEquals(3, bar.getNumber());
        assertEquals("Sport Arena", bar.getName());
        assertTrue(binding.getModel().isShowChannelBar());
        assertFalse(binding.getModel().isShowMainPanels());

        int beforeSecond = EpgViews.requests().size();
        // A second startMain stands for the next app start, and it should request stream 201 again
        // without any click.
        MainActivity second = TestHost.startMain();
        ActivityMainBinding secondBinding = TestHost.binding(second);
        TestHost.waitFor(() -> playing(secondBinding) != null && EpgViews.requests(beforeSecond).contains(path));
        // substring(1) drops the leading slash, so the expected URI is baseUrl followed by
        // live/demo/demo123/201.m3u8.
        assertEquals(TestHost.panel().baseUrl() + path.substring(1), playing(secondBinding));
        assertEquals(201, secondBinding.getModel().getActualChannel().getStreamId());
    }

    @Test
    public void aClickWithinTwoSecondsOfALongPressIsSwallowedALaterOnePlaysAtOnce() throws Exception {
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);
        String path = "/live/demo/demo123/202.m3u8";
        int before = EpgViews.requests().size();
        longPressAndCancel(activity, "Goal TV");
        ChannelsUi.channel(activity, "Goal TV").performClick();
        // 500 ms gives a click that was not swallowed time to reach the panel, so its absence here
        // means the click was ignored.
        TestHost.run(500);
        assertFalse(EpgViews.requests(before).contains(path));

        longPressAndCancel(activity, "Goal TV");
        // 2100 ms puts the next click past the two-second window that follows the long press.
        TestHost.run(2100);
        ChannelsUi.channel(activity, "Goal TV").performClick();
        TestHost.waitFor(() -> EpgViews.requests(before).contains(path));
    }

    private static void longPressAndCancel(MainActivity activity, String channel) {
        // A long press opens a dialog; cancelling it leaves only the long press's timing in
        // effect.
        ChannelsUi.channel(activity, channel).performLongClick();
        TestHost.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    private static String playing(ActivityMainBinding binding) {
        // Returns null while there is no player or no loaded item, so waitFor can poll this until
        // playback starts.
        Player player = binding.playerView.getPlayer();
        return player == null || player.getCurrentMediaItem() == null ? null
                : player.getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
