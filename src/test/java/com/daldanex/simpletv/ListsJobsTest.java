/*
 * Drives the main screen under Robolectric through three user jobs. The search box filters the
 * channel list only after a pause and leaves adult channels out. A confirmed long press stores a
 * favourite that the favourites view then lists. The parental password is first set by typing it
 * twice and is then asked for as a PIN. Each test starts from TestHost.startProcess and checks
 * results both through the views and directly through PlayerIptv or ParentalUtils, blocking on
 * their Rx results on the io scheduler. Results that arrive asynchronously are awaited with
 * TestHost.waitFor instead of being asserted at once.
 */
package com.daldanex.simpletv;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.views.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import a.b.iptvplayerbase.Utils.ParentalUtils;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Search, favourites, the parental password. */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
    }

    @Test
    public void typingInTheSearchFieldFiltersAfterTheDebounceAndHidesAdultChannels() {
        // The unfiltered list is kept so the later checks can tell whether any filtering has
        // happened yet.
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);
        ActivityMainBinding binding = TestHost.binding(activity);
        List<String> all = ChannelsUi.channels(activity);

        // The second setText follows at once, so the search for "x" is superseded before its wait
        // ends and is never applied.
        binding.searchEt.setText("x");
        binding.searchEt.setText("a");
        // After this run the list must still be the full one, which shows the filter has not fired
        // yet.
        TestHost.run(300);
        assertEquals(all, ChannelsUi.channels(activity));
        // "Late Night" matches too but is adult; "x" was replaced before its wait ran out.
        TestHost.waitFor(() -> !ChannelsUi.channels(activity).equals(all));
        // The match ignores case: "Action Movies" qualifies only through its capital A, while
        // "News One" and "Kids Club" have no "a" at all.
        assertEquals(Arrays.asList("Sport Arena", "Goal TV", "Cinema Classic", "Action Movies"),
                ChannelsUi.channels(activity));
    }

    @Test
    public void longPressConfirmedStoresTheFavouriteAndTheFavouritesListShowsIt() {
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);
        ChannelsUi.channel(activity, "Goal TV").performLongClick();
        // The confirmation dialog is shown through the looper, so it is read only after this run.
        TestHost.run(100);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A separate PlayerIptv built with the application id reads the store the screen wrote to,
        // independent of the screen's own state.
        PlayerIptv playerIptv = new PlayerIptv(activity, BuildConfig.APPLICATION_ID);
        List<Stream> streams = playerIptv.getStreams("live", false).subscribeOn(Schedulers.io()).blockingGet();
        // The favourite is written asynchronously, so the test waits for it before checking that
        // the only stored id is 202, the id of Goal TV.
        TestHost.waitFor(() -> !favourites(playerIptv, streams).isEmpty());
        assertEquals(Collections.singletonList(202), favourites(playerIptv, streams));

        TestHost.run(300);
        // imageView3 switches the channel list to favourites, which must now hold Goal TV alone.
        TestHost.binding(activity).imageView3.performClick();
        assertEquals(Collections.singletonList("Goal TV"), ChannelsUi.channels(activity));
    }

    /**
     * Keeps only the streams of the given list that are favourites and returns their stream ids in
     * the order the store returns them.
     */
    private static List<Integer> favourites(PlayerIptv playerIptv, List<Stream> streams) {
        return playerIptv.getFavoritesOfStreamList(streams).subscribeOn(Schedulers.io()).blockingGet()
                .stream().map(Stream::getStreamId).collect(Collectors.toList());
    }

    @Test
    public void parentalPasswordIsSetTypedTwiceThenUnlocksAndAWrongOneToasts() {
        MainActivity activity = TestHost.startMain();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        activity.promptParentalPassword().subscribe(answer::set);
        TestHost.run(100);
        AlertDialog set = (AlertDialog) ShadowDialog.getLatestDialog();
        // The two fields differ, so setting the password fails: the answer is false, nothing is
        // stored, and a mismatch toast appears.
        type(set, "1234", "4321");
        set.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.run(100);
        assertEquals(Boolean.FALSE, answer.get());
        assertNull(ParentalUtils.getParentalPassword(activity));
        assertEquals(activity.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast());

        // This reset ensures the FALSE checked after the wrong PIN comes from that PIN and not
        // from the failed setting above.
        answer.set(null);
        activity.promptParentalPassword().subscribe(answer::set);
        TestHost.run(100);
        set = (AlertDialog) ShadowDialog.getLatestDialog();
        type(set, "1234", "1234");
        set.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.run(100);
        assertEquals("1234", ParentalUtils.getParentalPassword(activity));
        // Once the password is stored, a second dialog asking for the PIN opens straight away and
        // must be a different dialog.
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(pin != set && pin.isShowing());
        // "0000" is not the stored "1234", so the answer is false and the incorrect-password toast
        // is shown.
        type(pin, "0000");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.run(100);
        assertEquals(activity.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, answer.get());

        // A password now exists, so this prompt opens the PIN dialog directly; answer still holds
        // FALSE, so TRUE proves the right PIN was accepted.
        activity.promptParentalPassword().subscribe(answer::set);
        TestHost.run(100);
        pin = (AlertDialog) ShadowDialog.getLatestDialog();
        type(pin, "1234");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.run(100);
        assertEquals(Boolean.TRUE, answer.get());
    }

    private static void type(AlertDialog dialog, String... texts) {
        List<EditText> fields = ChannelsUi.fields(dialog);
        // The count check makes a dialog with the wrong number of fields fail here: the setting
        // dialog has two fields and the PIN dialog one.
        assertEquals(texts.length, fields.size());
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }
}
