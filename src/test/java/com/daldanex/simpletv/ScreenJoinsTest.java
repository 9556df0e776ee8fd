/*
 * Starts MainActivity against the in-process panel and checks two things on the main screen.
 * First, that the included letter key writes into the search field. Second, that a channel with no
 * guide data still gets an hour-by-hour list of placeholder programmes. setUp resets the process
 * state, then waits until the activity is signed in and its main list has items, so each test
 * starts from the loaded screen.
 */
package com.daldanex.simpletv;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.daldanex.simpletv.views.adapters.ChannelsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.Stream;

import static org.junit.Assert.assertEquals;

/** The on-screen key and the placeholder EPG of a channel the panel has no programmes for. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJoinsTest {
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        activity = TestHost.startMain();
        binding = TestHost.binding(activity);
    }

    @Test
    public void theIncludedKeyTypesItsLetterIntoTheSearchField() {
        binding.keyboardLetterA.getRoot().performClick();
        // Clicking twice and expecting "AA" shows that each click appends the letter instead of
        // replacing the text.
        binding.keyboardLetterA.getRoot().performClick();
        assertEquals("AA", binding.searchEtPanel.getText().toString());
    }

    @Test
    public void placeholderEpgHasOneSlotForEveryHourOfEveryDay() throws Exception {
        Stream stream = new Stream();
        stream.setStreamId(999);
        stream.setName("No Guide");
        // The test relies on the panel having no programmes for this channel, so every slot the
        // model ends up with comes from the placeholder.
        stream.setEpgChannelId("none");
        ChannelItemModel model = new ChannelItemModel(activity, stream, false);
        binding.imageView.performClick();   // side menu: all channels
        ((ChannelsAdapter) binding.rvMainPanel.getAdapter()).loadEpg(model);
        // waitFor idles the main looper in 50 ms steps until the model's list is filled, and fails
        // the test after 300 rounds.
        TestHost.waitFor(() -> model.getEpgs() != null && !model.getEpgs().isEmpty());

        List<EpgDb> slots = model.getEpgs();
        // 96 slots are expected, that is (1 + 3) days of 24 hourly slots each.
        assertEquals((1 + 3) * 24, slots.size());
        Calendar first = Calendar.getInstance();
        first.setTime(slots.get(0).getStart());
        // The first slot begins at hour 0 local time, so the list starts at a midnight.
        assertEquals(0, first.get(Calendar.HOUR_OF_DAY));
        for (int i = 1; i < slots.size(); i++) {
            // Starts are 60 minutes apart while each slot lasts 59 minutes. For example, slot 1
            // runs 01:00 to 01:59 and slot 2 starts at 02:00, leaving a one-minute gap.
            assertEquals("slot " + i, TimeUnit.HOURS.toMillis(1),
                    slots.get(i).getStart().getTime() - slots.get(i - 1).getStart().getTime());
            assertEquals(TimeUnit.MINUTES.toMillis(59), slots.get(i).getEnd().getTime() - slots.get(i).getStart().getTime());
        }

        // a guide request that fails gives the placeholder too
        TestHost.prefs().edit().putString("apiUrl", TestHost.panel().baseUrl() + "gone/").commit();
        ChannelItemModel failed = new ChannelItemModel(activity, stream, false);
        ((ChannelsAdapter) binding.rvMainPanel.getAdapter()).loadEpg(failed);
        // Only the arrival of a non-empty list is checked after the failed request, not its slot
        // layout.
        TestHost.waitFor(() -> failed.getEpgs() != null && !failed.getEpgs().isEmpty());
    }
}
