package com.daldanex.simpletv.utils;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

/**
 * The sports reminders: a map from the id of the ReminderWorker request to the game's description,
 * "dd/MM HH:mm - home x away", kept as a JSON object in the preferences under "sportReminders".
 */
public class ReminderSportsUtil extends ReminderUtil {

    public ReminderSportsUtil(SharedPreferences sharedPreferences, WorkManager workManager) {
        super(sharedPreferences, workManager, "sportReminders");
    }
}
