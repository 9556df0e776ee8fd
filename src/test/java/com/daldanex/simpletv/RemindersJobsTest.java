/*
 * Tests reminders set on future programmes in the EPG panel. A confirmed reminder becomes a
 * WorkManager job delayed until the programme starts and then posts a notification whose tap
 * reopens MainActivity on the channel. A reminder can be removed from its programme row or from
 * the reminders list. setUp opens the side menu with all channels and builds a ReminderUtil over
 * TestHost.prefs() and the process's WorkManager, so tests can look reminders up by name. Names
 * follow "dd/MM/yyyy HH:mm - title", as name() builds them, and expiry is decided from that same
 * text.
 */
package com.daldanex.simpletv;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemCategoryBinding;
import com.daldanex.simpletv.databinding.ItemReminderBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;
import com.daldanex.simpletv.utils.ReminderUtil;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.daldanex.simpletv.views.adapters.EpgAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import a.b.iptvplayerbase.Model.EpgDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminders on future programmes, their notification and dialog, the reminders list; reminder names and expiry. */
@RunWith(RobolectricTestRunner.class)
public class RemindersJobsTest {
    private MainActivity activity;
    private ActivityMainBinding binding;
    private WorkManager workManager;
    private ReminderUtil reminders;

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
        activity = TestHost.startMain();
        binding = TestHost.binding(activity);
        binding.imageView.performClick();   // side menu: all channels
        TestHost.run(200);
        EpgViews.layout(binding.rvMainPanel, 3000);
        workManager = WorkManager.getInstance(activity);
        reminders = new ReminderUtil(TestHost.prefs(), workManager);
    }

    /**
     * These are the programmes currently bound to the EPG panel's adapter.
     */
    private List<ItemEpgModel> epgs() {
        return ((EpgAdapter) binding.rvEpg.getAdapter()).getEpgs();
    }

    /** The EPG panel of Sport Arena with one programme, as showChannelEpg gets it from the channel row. */
    private void showProgramme(String title, long start) {
        ChannelItemModel channel = new ChannelItemModel(activity, EpgViews.stream(binding, 201), false);
        // The programme lasts 1800_000 ms, which is 30 minutes from its start.
        channel.setEpgs(Arrays.asList(new EpgDb(title, new Date(start), new Date(start + 1800_000L), "", "sport.arena")));
        activity.showChannelEpg(channel);
        // Waiting on both size and title keeps a list left over from an earlier showProgramme from
        // passing.
        TestHost.waitFor(() -> epgs().size() == 1 && epgs().get(0).getName().equals(title));
    }

    /** Clicks the programme's row and says yes to the dialog. */
    private void click(int position) {
        EpgViews.row(binding.rvEpg, position).getRoot().performClick();
        // The confirmation dialog opens through the looper, so the test runs it before answering
        // yes.
        TestHost.run(50);
        EpgViews.yes();
    }

    private static String name(ItemEpgModel programme) {
        // Formatted in the default time zone; a start at 10:00 on 1 Feb 2020 with title "Old News"
        // gives "01/02/2020 10:00 - Old News".
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(programme.getDateStart()) + " - " + programme.getName();
    }

    private WorkInfo.State state(UUID id) throws Exception {
        // Blocks on WorkManager's future until the job's record is read.
        return workManager.getWorkInfoById(id).get().getState();
    }

    @Test
    public void reminderNotifiesAtTheStartAndItsNotificationOpensTheChannel() throws Exception {
        long before = System.currentTimeMillis();
        // The start is 5 s ahead on a whole second: before = 1_000_123_456 gives (1_000_123 + 5) *
        // 1000 = 1_000_128_000.
        long start = (before / 1000 + 5) * 1000;
        showProgramme("Kick-off", start);
        assertEquals(activity.getString(R.string.reminder), epgs().get(0).getButtonText());
        EpgViews.row(binding.rvEpg, 0);   // the row is on screen a while before the reminder is confirmed
        // The second of sleep makes the confirmation clearly later than the row's display, so the
        // upper bound start - confirmed fails if the delay was counted from the earlier moment.
        Thread.sleep(1000);
        long confirmed = System.currentTimeMillis();
        click(0);
        long after = System.currentTimeMillis();
        UUID id = reminders.getUUIDByName(name(epgs().get(0)));
        WorkInfo work = workManager.getWorkInfoById(id).get();
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        // delayed until the programme starts (counted from the confirmation)
        assertTrue(work.getInitialDelayMillis() >= start - after && work.getInitialDelayMillis() <= start - confirmed);
        assertEquals(activity.getString(R.string.remove_reminder), epgs().get(0).getButtonText());

        // The clock passes the start. WorkManager's GreedyScheduler waits on a main-looper handler but checks the real
        // clock when it fires, so the real time must pass as well as the looper's.
        Thread.sleep(Math.max(0, start - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(work.getInitialDelayMillis()));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The worker posts the notification asynchronously, so the test waits for it to appear.
        TestHost.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The tap intent must reopen MainActivity as a reminder for stream 201 with the
        // programme's title.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("isReminder", false));
        assertEquals(201, tap.getIntExtra("streamId", 0));
        assertEquals("Kick-off", tap.getStringExtra("epgTitle"));

        String live = "/live/demo/demo123/201.m3u8";
        int earlier = EpgViews.requests().size();
        // The reopened screen first asks, with the formatted reminder message, whether to watch;
        // yes starts the live playlist of Sport Arena.
        MainActivity opened = TestHost.startMain(tap);
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format(activity.getString(R.string.reminder_message), "Kick-off"),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.waitFor(() -> EpgViews.requests(earlier).contains(live));
        assertEquals("Sport Arena", TestHost.binding(opened).getModel().getActualChannel().getName());
    }

    @Test
    public void reminderIsRemovedFromItsProgrammeOrDeletedFromTheRemindersList() throws Exception {
        List<ItemEpgModel> epgs = EpgViews.focusChannel(binding, 101, "News One");
        String reminder = activity.getString(R.string.reminder);
        int first = -1;
        // The empty loop stops at the first programme whose button offers a reminder; if there is
        // none, get throws and the test fails.
        while (!reminder.equals(epgs.get(++first).getButtonText())) {
        }
        ItemEpgModel removed = epgs.get(first);
        ItemEpgModel kept = epgs.get(first + 1);
        click(first);
        click(first + 1);
        UUID removedId = reminders.getUUIDByName(name(removed));
        UUID keptId = reminders.getUUIDByName(name(kept));
        // Both confirmed programmes are stored, so the list holds exactly two reminders.
        assertEquals(2, reminders.getReminders().size());

        click(first);   // "Remove reminder"
        // The name no longer resolves, the job is cancelled, and the row's button offers a
        // reminder again.
        assertNull(reminders.getUUIDByName(name(removed)));
        assertEquals(WorkInfo.State.CANCELLED, state(removedId));
        assertEquals(reminder, removed.getButtonText());

        // a reminder of a programme that is over is kept but not listed
        reminders.addReminder(UUID.randomUUID(), "01/02/2020 10:00 - Old News");
        // Menu row 2 is Reminder; focusing it opens the reminders list.
        ItemCategoryBinding menu = EpgViews.row(binding.rvMenu, 2);
        assertEquals(activity.getString(R.string.reminder), menu.getModel().getName());
        assertTrue(menu.getRoot().requestFocus());
        TestHost.waitFor(() -> binding.getModel().isShowReminderList());
        // Only the kept reminder is listed: the removed one is gone and the 2020 one is expired.
        assertEquals(1, binding.rvReminder.getAdapter().getItemCount());
        ItemReminderBinding row = EpgViews.row(binding.rvReminder, 0);
        assertEquals(name(kept), row.getModel().getName());
        row.getRoot().performClick();
        TestHost.run(50);
        EpgViews.yes();
        // Deleting from the list cancels the job and removes the stored name as well as the row.
        assertNull(reminders.getUUIDByName(name(kept)));
        assertEquals(WorkInfo.State.CANCELLED, state(keptId));
        assertEquals(0, binding.rvReminder.getAdapter().getItemCount());
    }

    @Test
    public void reminderNameFindsItsProgrammeAgainAndExpiresWithItsTime() {
        // Expiry comes from the date at the front of the name; a name without a parsable date, or
        // null, counts as not expired.
        assertTrue(reminders.isReminderExpired("01/02/2020 10:00 - Old News"));
        assertFalse(reminders.isReminderExpired("01/02/2099 10:00 - Far Away"));
        assertFalse(reminders.isReminderExpired("Match without a time"));
        assertFalse(reminders.isReminderExpired(null));

        // Two hours ahead, so the reminder is not expired and the job stays queued.
        long start = System.currentTimeMillis() + 7200_000L;
        showProgramme("Final", start);
        click(0);
        assertTrue(reminders.isReminderExist(name(epgs().get(0))));
        // Showing another programme and then Final again rebuilds the rows, so the button can only
        // come from the stored name.
        showProgramme("Other", start);
        showProgramme("Final", start);   // the EPG built again finds the stored reminder by its name
        assertEquals(activity.getString(R.string.remove_reminder), epgs().get(0).getButtonText());
    }
}
