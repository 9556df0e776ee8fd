/*
 * Robolectric tests of the EPG panel. They cover the programme list and day strip filled by
 * focusing a channel, a day click that scrolls the list, and catch-up playback of a past programme
 * through a timeshift URL. They also check which programmes fall inside the EPG window and how the
 * timeshift start and duration are built. setUp starts a fresh process, shows all channels and
 * lays out the main panel. The row and focus helpers then find rows there, and playback is checked
 * against panel requests logged after a recorded count.
 */
package com.daldanex.simpletv;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemEpgBinding;
import com.daldanex.simpletv.databinding.ItemEpgDayBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.daldanex.simpletv.views.adapters.EpgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import a.b.iptvplayerbase.Model.EpgDb;
import a.b.iptvplayerbase.Model.xtream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The EPG panel and its day strip, catch-up, and the rules under them: the EPG window and the timeshift URL. */
@RunWith(RobolectricTestRunner.class)
public class EpgJobsTest {
    /**
     * Gives the timeshift start parameter, with a colon between the date and the time and dashes
     * inside the time.
     */
    private static final DateTimeFormatter TIMESHIFT_START = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        activity = TestHost.startMain();
        binding = TestHost.binding(activity);
        binding.imageView.performClick();   // side menu: all channels
        // Gives the channel list 200 ms to fill.
        TestHost.run(200);
        // A 3000 px layout attaches the channel rows that focusChannel searches.
        EpgViews.layout(binding.rvMainPanel, 3000);
    }

    private List<ItemEpgModel> focusChannel(int streamId, String name) {
        return EpgViews.focusChannel(binding, streamId, name);
    }

    private Stream stream(int streamId) {
        return EpgViews.stream(binding, streamId);
    }

    private static String gmt3(long millis) {
        // Uses a fixed offset of minus three hours whatever the device zone, so 15:00 UTC formats
        // with time 12-00.
        return TIMESHIFT_START.format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.ofHours(-3)));
    }

    private static Date at(LocalDate day, int minutes) {
        // Midnight of the day in the system zone plus the minutes, which may be negative or past
        // 1440: at(day, -30) is 23:30 on the previous day.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).plusMinutes(minutes).toInstant());
    }

    @Test
    public void focusedChannelFillsProgrammesAndDaysAndADayScrollsTheListToIt() {
        List<ItemEpgModel> epgs = focusChannel(201, "Sport Arena");
        assertTrue(epgs.size() > 20);
        Date now = new Date();
        for (int i = 0; i < epgs.size(); i++) {
            assertTrue(Arrays.asList("Match Day Live", "Sports Desk").contains(epgs.get(i).getName()));
            // Start times rise strictly from row to row.
            assertTrue(i == 0 || epgs.get(i - 1).getDateStart().before(epgs.get(i).getDateStart()));
        }
        assertTrue(epgs.stream().anyMatch(e -> e.getDateStart().before(now) && e.getDateEnd().after(now)));
        // archive of 3 days, today and tomorrow: one strip entry per day
        long days = epgs.stream().map(e -> LocalDate.ofInstant(e.getDateStart().toInstant(), ZoneId.systemDefault())).distinct().count();
        // Three archive days, plus today and tomorrow, make 5.
        assertEquals(5, days);
        assertEquals(5, binding.rvEpgDays.getAdapter().getItemCount());

        LinearLayoutManager list = (LinearLayoutManager) binding.rvEpg.getLayoutManager();
        EpgViews.layout(binding.rvEpg, 400);
        ItemEpgDayBinding tomorrow = EpgViews.row(binding.rvEpgDays, 4);
        Date midnight = at(LocalDate.now().plusDays(1), 0);
        assertEquals(LocalDate.now().plusDays(1), LocalDate.ofInstant(tomorrow.getModel().getDate().toInstant(), ZoneId.systemDefault()));
        // Finds the programme that starts at or before tomorrow's midnight and ends after it.
        int onAtMidnight = epgs.indexOf(epgs.stream().filter(e -> !e.getDateStart().after(midnight) && e.getDateEnd().after(midnight)).findFirst().get());
        // Before the click, that programme lies below the rows visible in a 400 px list.
        assertTrue(list.findLastVisibleItemPosition() < onAtMidnight);
        // Strip position 4 is tomorrow, the last of the five days.
        tomorrow.getRoot().performClick();
        TestHost.run(100);
        EpgViews.layout(binding.rvEpg, 400);
        // scrolled the least that shows it: the programme on at the day's midnight is the last row in full view
        assertEquals(onAtMidnight, list.findLastCompletelyVisibleItemPosition());
    }

    @Test
    public void watchPlaysThePastProgrammeFromTheArchiveAndAProgrammeBeforeTheArchiveDoesNothing() throws Exception {
        List<ItemEpgModel> epgs = focusChannel(201, "Sport Arena");
        String watch = activity.getString(R.string.watch);
        int last = -1;
        for (int i = 0; i < epgs.size(); i++) {
            // Keeps the highest index whose button reads watch, which is the latest programme
            // offering catch-up.
            last = watch.equals(epgs.get(i).getButtonText()) ? i : last;
        }
        ItemEpgModel programme = epgs.get(last);
        ItemEpgBinding row = EpgViews.row(binding.rvEpg, last);
        int earlier = EpgViews.requests().size();
        row.getRoot().performClick();
        // The URL duration is this length plus 35; a 60-minute programme would give duration=95.
        long minutes = (programme.getDateEnd().getTime() - programme.getDateStart().getTime()) / 60000;
        String url = "streaming/timeshift.php?stream=201&start=" + gmt3(programme.getDateStart().getTime())
                + "&duration=" + (minutes + 35) + "&username=demo&password=demo123&extension=m3u8";
        TestHost.waitFor(() -> EpgViews.requests(earlier).contains("/" + url));
        assertEquals(TestHost.panel().baseUrl() + url,
                binding.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(binding.getModel().isShowMainPanels());

        // a programme in the EPG window (from midnight 3 days back) that ended before the archive (now less 3 days) begins
        LocalDate firstDay = LocalDate.now().minusDays(3);
        ChannelItemModel channel = new ChannelItemModel(activity, stream(201), false);
        // One ms past midnight three days back is inside the EPG window but before the archive
        // start; the programme lasts 1 ms.
        Date start = new Date(at(firstDay, 0).getTime() + 1);
        channel.setEpgs(Arrays.asList(new EpgDb("Old Film", start, new Date(start.getTime() + 1), "", "sport.arena")));
        activity.showChannelEpg(channel);
        TestHost.waitFor(() -> "Old Film".equals(epgs().get(0).getName()));
        assertNull(epgs().get(0).getButtonText());
        ItemEpgBinding old = EpgViews.row(binding.rvEpg, 0);
        old.getRoot().performClick();
        TestHost.run(300);
        String oldStart = "start=" + gmt3(start.getTime());
        // The click sent no request with the old start, and the player still holds the earlier
        // timeshift URL.
        assertFalse(EpgViews.requests(earlier).stream().anyMatch(r -> r.contains(oldStart)));
        assertTrue(binding.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().contains(url));
    }

    private List<ItemEpgModel> epgs() {
        return ((EpgAdapter) binding.rvEpg.getAdapter()).getEpgs();
    }

    @Test
    public void epgWindowRunsFromTheArchiveDaysMidnightToTheEndOfTomorrowWithoutRepeatedStarts() {
        LocalDate today = LocalDate.now();
        LocalDate first = today.minusDays(3);
        LocalDate tomorrow = today.plusDays(1);
        ChannelItemModel channel = new ChannelItemModel(activity, stream(201), false);
        channel.setEpgs(Arrays.asList(
                new EpgDb("Yesterday", at(today.minusDays(1), 720), at(today.minusDays(1), 780), "", "sport.arena"),
                new EpgDb("Late", at(tomorrow, 1320), at(tomorrow, 1380), "", "sport.arena"),
                new EpgDb("Late again", at(tomorrow, 1320), at(tomorrow, 1400), "", "sport.arena"),
                new EpgDb("Across the start", at(first, -30), at(first, 30), "", "sport.arena"),
                new EpgDb("First", at(first, 60), at(first, 120), "", "sport.arena"),
                new EpgDb("Across the end", at(tomorrow, 1410), at(tomorrow, 1470), "", "sport.arena")));
        activity.showChannelEpg(channel);
        // Waits until the adapter holds this channel's list, which begins with First.
        TestHost.waitFor(() -> epgs().size() > 0 && epgs().get(0).getName().equals("First"));
        assertEquals(Arrays.asList("First", "Yesterday", "Late"),
                epgs().stream().map(ItemEpgModel::getName).collect(Collectors.toList()));
        // Three distinct days remain: the first archive day, yesterday and tomorrow.
        assertEquals(3, binding.rvEpgDays.getAdapter().getItemCount());
    }

    @Test
    public void timeshiftUrlStartsAtTheShiftWhenGivenAndLastsTheGapPlus35Minutes() {
        // Rounds now down to a whole minute so the formatted start matches exactly.
        long now = System.currentTimeMillis() / 60000 * 60000;
        long start = now - 90 * 60000L;
        int earlier = EpgViews.requests().size();
        activity.playPlayback("201", start, now, -1L);
        // With a shift of -1, the start is used as given and the duration is 90 + 35 = 125.
        String first = "/streaming/timeshift.php?stream=201&start=" + gmt3(start) + "&duration=125&";
        TestHost.waitFor(() -> EpgViews.requests(earlier).stream().anyMatch(r -> r.startsWith(first)));
        long shift = now - 40 * 60000L;
        activity.playPlayback("201", now + 20 * 60000L, now, shift);
        // With a shift given, the start parameter is the shift, and 55 is 35 plus the 20 minutes
        // between the start and end arguments.
        String second = "/streaming/timeshift.php?stream=201&start=" + gmt3(shift) + "&duration=55&";
        TestHost.waitFor(() -> EpgViews.requests(earlier).stream().anyMatch(r -> r.startsWith(second)));
    }
}
