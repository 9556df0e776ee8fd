/*
 * Tests the sports panel of the main screen. The upcoming games of the feed are listed, and Up on
 * the first row of a new list is consumed. A click on a game schedules a ReminderWorker job and a
 * second click cancels it. An intent for a sport reminder opens the screen with the game's start
 * notice. The scheduled job is checked in WorkManager's own database, read on another thread.
 */
package com.daldanex.simpletv;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemSportBinding;
import com.daldanex.simpletv.models.adapters.SportItemModel;
import com.daldanex.simpletv.utils.ReminderSportsUtil;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.daldanex.simpletv.views.adapters.SportAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The upcoming games of the sports feed, a sport reminder added and removed, and the reminder's start notice. */
@RunWith(RobolectricTestRunner.class)
public class RemindersSportsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startProcess();
    }

    @Test
    public void upcomingGamesAreListedAndAClickAddsThenRemovesTheirReminder() throws Exception {
        MainActivity activity = TestHost.startMain();
        ActivityMainBinding binding = TestHost.binding(activity);
        // The feed loads asynchronously, so the test waits for the first rows.
        TestHost.waitFor(() -> binding.rvSports.getAdapter().getItemCount() > 0);
        // the feed (reached through the proxy) has six games; three are still to come ("Prog.")
        List<String> games = new ArrayList<>();
        for (int i = 0; i < binding.rvSports.getAdapter().getItemCount(); i++) {
            SportItemModel game = EpgViews.<ItemSportBinding>row(binding.rvSports, i).getModel();
            // An empty league name gives ": Harbour Albion x Hilltop Wanderers", since name, home
            // and away are joined as they are.
            games.add(game.getName() + ": " + game.getHome() + " x " + game.getAway());
            assertTrue(game.getStartTime().getTime() > System.currentTimeMillis());
        }
        assertEquals(Arrays.asList("Premier League - England: Kingsway City x Riverside Town",
                ": Harbour Albion x Hilltop Wanderers", "La Liga - Spain: Deportivo Valle x Union Puerto"), games);

        // a new list's first game leads Up back to the top menu
        SportAdapter sports = (SportAdapter) binding.rvSports.getAdapter();
        List<SportItemModel> all = new ArrayList<>();
        for (int i = 0; i < sports.getItemCount(); i++) {
            all.add(EpgViews.<ItemSportBinding>row(binding.rvSports, i).getModel());
        }
        // The list is replaced with all games but the first, so row 0 is the first game of a new
        // list; all games are restored afterwards so later rows match their models.
        sports.setSports(new ArrayList<>(all.subList(1, all.size())));
        View first = EpgViews.<ItemSportBinding>row(binding.rvSports, 0).getRoot();
        assertTrue(first.requestFocus());
        // True means the row consumed Up instead of leaving it to the default focus search.
        assertTrue(first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)));
        sports.setSports(all);

        ItemSportBinding row = EpgViews.row(binding.rvSports, 0);
        SportItemModel game = row.getModel();
        // Sport reminder names carry no year, unlike programme reminders: "dd/MM HH:mm - home x
        // away".
        String title = new SimpleDateFormat("dd/MM HH:mm").format(game.getStartTime()) + " - Kingsway City x Riverside Town";
        ReminderSportsUtil reminders = new ReminderSportsUtil(TestHost.prefs(), WorkManager.getInstance(activity));
        row.getRoot().performClick();
        TestHost.run(50);
        EpgViews.yes();
        UUID id = reminders.getUUIDByName(title);
        WorkSpec work = CompletableFuture.supplyAsync(() ->   // WorkManager's own record of the request (off the main thread)
                WorkManagerImpl.getInstance(activity).getWorkDatabase().workSpecDao().getWorkSpec(id.toString())).get();
        assertEquals("com.daldanex.simpletv.workers.ReminderWorker", work.workerClassName);
        assertTrue(work.input.getBoolean("sport", false));
        assertEquals(title, work.input.getString("epgTitle"));
        // The delay must equal the time left until kick-off, within 5000 ms, because it is
        // measured after the click.
        assertEquals(game.getStartTime().getTime() - System.currentTimeMillis(), work.initialDelay, 5000);
        // The model's flag is set in place, so this same game object reflects the reminder.
        assertTrue(game.isHasReminder());

        // A second click on the same row and yes cancel the job, drop the name and clear the flag.
        EpgViews.row(binding.rvSports, 0).getRoot().performClick();
        TestHost.run(50);
        EpgViews.yes();
        assertNull(reminders.getUUIDByName(title));
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(activity).getWorkInfoById(id).get().getState());
        assertFalse(game.isHasReminder());

        // the tap on a sport reminder's notification opens the screen with the game's notice
        Intent tap = new Intent(activity, MainActivity.class).putExtra("isSportReminder", true).putExtra("epgTitle", title);
        MainActivity opened = TestHost.startMain(tap);
        // The notice is set on the model asynchronously, so the test waits for it before comparing
        // it with the formatted text.
        TestHost.waitFor(() -> TestHost.binding(opened).getModel().getReminderSport() != null);
        assertEquals(String.format(activity.getString(R.string.will_start_sport), title),
                TestHost.binding(opened).getModel().getReminderSport());
    }
}
