package com.daldanex.simpletv.utils;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The sports reminders: a map from the id of the ReminderWorker request to the game's description,
 * "dd/MM HH:mm - home x away", kept as a JSON object in the preferences under "sportReminders".
 */
public class ReminderSportsUtil {

    private static final String KEY = "sportReminders";

    private final SharedPreferences sharedPreferences;
    private final WorkManager workManager;

    public ReminderSportsUtil(SharedPreferences sharedPreferences, WorkManager workManager) {
        this.sharedPreferences = sharedPreferences;
        this.workManager = workManager;
    }

    public synchronized boolean isReminderExist(String name) {
        return read().containsValue(name);
    }

    public synchronized void addReminder(UUID workId, String name) {
        Map<String, String> reminders = read();
        reminders.put(workId.toString(), name);
        write(reminders);
    }

    /**
     * The id of the first reminder stored under the name, or null when there is none.
     */
    public synchronized UUID getUUIDByName(String name) {
        for (Map.Entry<String, String> entry : read().entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(name)) {
                return UUID.fromString(entry.getKey());
            }
        }
        return null;
    }

    /**
     * Forgets the reminder and cancels its work request. A null id does nothing.
     */
    public synchronized void removeReminder(UUID workId) {
        if (workId == null) {
            return;
        }
        Map<String, String> reminders = read();
        reminders.remove(workId.toString());
        write(reminders);
        workManager.cancelWorkById(workId);
    }

    private Map<String, String> read() {
        String json = sharedPreferences.getString(KEY, null);
        if (json == null || json.isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            Type type = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            Map<String, String> reminders = new Gson().fromJson(json, type);
            return reminders != null ? reminders : new LinkedHashMap<>();
        } catch (RuntimeException e) {
            Log.e("ReminderSportsUtil", "read: ", e);
            return new LinkedHashMap<>();
        }
    }

    private void write(Map<String, String> reminders) {
        sharedPreferences.edit().putString(KEY, new Gson().toJson(reminders)).apply();
    }
}
