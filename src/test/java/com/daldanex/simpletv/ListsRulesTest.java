/*
 * Checks the rules behind the channel list's special views. These are which channels an adult
 * category, playback, history, favourites and a search show, the remove branch of the favourite
 * toggle, and how the play history is trimmed and ordered. State is seeded before the screen
 * starts, either as JSON in the shared preferences key "history" or through PlayerIptv, and read
 * back the same way after UI actions. Asynchronous writes are awaited with TestHost.waitFor.
 */
package com.daldanex.simpletv;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.daldanex.simpletv.models.adapters.CategoryItemModel;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import a.b.iptvplayerbase.Model.xtream.Stream;
import a.b.iptvplayerbase.PlayerIptv;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The channel list's filters, the favourite toggle's remove branch and the play history's rules. */
@RunWith(RobolectricTestRunner.class)
public class ListsRulesTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
    }

    @Test
    public void channelListFilters() {
        // The history is written before the screen starts so the screen reads it at startup; 501
        // is the adult channel Late Night, so only three of the four ids are shown later.
        TestHost.prefs().edit().putString("history", "[301,501,101,201]").apply();
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);

        // A category lists all its channels, adult ones included (the password was asked before).
        activity.categorySelected(new CategoryItemModel("5", "Adult +18"));
        assertEquals(Collections.singletonList("Late Night"), ChannelsUi.channels(activity));
        // Playback: the channels with an archive.
        ChannelsUi.category(activity, activity.getString(R.string.playback)).performClick();
        assertEquals(Arrays.asList("News One", "Sport Arena", "Cinema Classic", "Kids Club"), ChannelsUi.channels(activity));
        // History: the stored ids without the adult one, in reversed panel order (not the order played).
        ChannelsUi.category(activity, activity.getString(R.string.history)).performClick();
        assertEquals(Arrays.asList("Cinema Classic", "Sport Arena", "News One"), ChannelsUi.channels(activity));
        // Favourites with none stored: an empty list that says so.
        ChannelsUi.category(activity, activity.getString(R.string.favorites)).performClick();
        // With no favourites stored, the list is empty and the model's not-found flag is raised so
        // the screen can say so.
        assertEquals(Collections.emptyList(), ChannelsUi.channels(activity));
        assertTrue(TestHost.binding(activity).getModel().isChannelsNotFound());
        // Search ignores case.
        activity.search("NEWS");
        // This run is longer than the 300 that the search test shows is too short for the filter
        // to fire.
        TestHost.run(600);
        assertEquals(Collections.singletonList("News One"), ChannelsUi.channels(activity));
    }

    @Test
    public void storedFavouriteIsListedAndALongPressOnItRemovesIt() {
        // PlayerIptv here is built on the test context, yet writes to the same favourites store
        // the screen reads.
        PlayerIptv playerIptv = new PlayerIptv(TestHost.context(), BuildConfig.APPLICATION_ID);
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);
        List<Stream> streams = playerIptv.getStreams("live", false).subscribeOn(Schedulers.io()).blockingGet();
        // The fifth live stream is stored directly as a favourite; the favourites view later shows
        // it as Cinema Classic.
        playerIptv.addFavorite(streams.get(4)).subscribeOn(Schedulers.io()).blockingAwait();
        // The favourite was stored after the first screen loaded, so the checks use a newly
        // started screen.
        MainActivity next = TestHost.startMain();
        ChannelsUi.settle(next);

        ChannelsUi.category(next, next.getString(R.string.favorites)).performClick();
        assertEquals(Collections.singletonList("Cinema Classic"), ChannelsUi.channels(next));
        ChannelsUi.channel(next, "Cinema Classic").performLongClick();
        TestHost.run(100);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The channel is already a favourite, so the dialog's positive button offers Remove, which
        // is the toggle's remove branch.
        assertEquals(next.getString(R.string.remove), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal is asynchronous; the store is polled until no favourite is left among the live
        // streams.
        TestHost.waitFor(() -> playerIptv.getFavoritesOfStreamList(streams).subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        TestHost.run(300);
        // Opening favourites again rebuilds the list from the store, which is now empty.
        ChannelsUi.category(next, next.getString(R.string.favorites)).performClick();
        assertEquals(Collections.emptyList(), ChannelsUi.channels(next));
    }

    @Test
    public void historyKeepsTheNewest100IdsLastPlayedLastAndNeverAnAdultChannel() throws Exception {
        // The seed holds 1, 101 and then 2 to 99, so 100 ids with 1 the oldest.
        List<Integer> stored = new ArrayList<>(Arrays.asList(1, 101));
        IntStream.rangeClosed(2, 99).forEach(stored::add);
        TestHost.prefs().edit().putString("history", new Gson().toJson(stored)).apply();
        MainActivity activity = TestHost.startMain();
        ChannelsUi.settle(activity);

        // Replaying News One moves 101 to the end instead of adding it twice, which still leaves
        // 100 ids.
        ChannelsUi.channel(activity, "News One").performClick();
        TestHost.waitFor(() -> history().get(history().size() - 1) == 101);
        // Adding 201 makes 101 ids, so the oldest, 1, is dropped, leaving 2 to 99, then 101 and
        // 201.
        ChannelsUi.channel(activity, "Sport Arena").performClick();
        TestHost.waitFor(() -> history().get(history().size() - 1) == 201);
        List<Integer> expected = IntStream.rangeClosed(2, 99).boxed().collect(Collectors.toList());
        expected.addAll(Arrays.asList(101, 201));
        assertEquals(expected, history());

        // An adult channel plays but is neither saved as the last channel nor added to the history.
        activity.categorySelected(new CategoryItemModel("5", "Adult +18"));
        // The request count is taken first so requests(before) only sees what the adult channel's
        // playback asks for.
        int before = EpgViews.requests().size();
        ChannelsUi.channel(activity, "Late Night").performClick();
        TestHost.waitFor(() -> EpgViews.requests(before).contains("/live/demo/demo123/501.m3u8"));
        // After the playlist request, this run lets any history or last-channel write happen
        // before both are checked unchanged, with 201 still the saved channel.
        TestHost.run(200);
        assertEquals(expected, history());
        assertEquals(201, TestHost.prefs().getInt("selectedChannelId", 0));
    }

    private static List<Integer> history() {
        // A missing key reads as "[]", so an empty history gives an empty list instead of failing
        // to parse.
        return Arrays.stream(new Gson().fromJson(TestHost.prefs().getString("history", "[]"), Integer[].class))
                .collect(Collectors.toList());
    }
}
