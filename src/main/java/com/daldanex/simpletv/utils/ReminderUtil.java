package com.daldanex.simpletv.utils;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The programme reminders: a map from the id of the ReminderWorker request to the reminder name,
 * "dd/MM/yyyy HH:mm - title", kept as a JSON object in the preferences under "reminders".
 */
public class ReminderUtil {

    private static final String DATE_PATTERN = "dd/MM/yyyy HH:mm";

    private final SharedPreferences sharedPreferences;
    private final WorkManager workManager;
    private final String key;

    public ReminderUtil(SharedPreferences sharedPreferences, WorkManager workManager) {
        this(sharedPreferences, workManager, "reminders");
    }

    protected ReminderUtil(SharedPreferences sharedPreferences, WorkManager workManager, String key) {
        this.sharedPreferences = sharedPreferences;
        this.workManager = workManager;
        this.key = key;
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

    /**
     * All stored reminders, id to name; empty when there are none.
     */
    public synchronized HashMap<UUID, String> getReminders() {
        HashMap<UUID, String> reminders = new HashMap<>();
        for (Map.Entry<String, String> entry : read().entrySet()) {
            reminders.put(UUID.fromString(entry.getKey()), entry.getValue());
        }
        return reminders;
    }

    /**
     * Whether the time at the start of the name ("dd/MM/yyyy HH:mm") is already past. A name that
     * does not start with such a time never expires.
     */
    public boolean isReminderExpired(String name) {
        if (name == null || name.length() < DATE_PATTERN.length()) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
            format.setLenient(false);
            Date date = format.parse(name.substring(0, DATE_PATTERN.length()));
            return date.before(new Date());
        } catch (ParseException e) {
            Log.w("ReminderUtil", "isReminderExpired: " + name, e);
            return false;
        }
    }

    private Map<String, String> read() {
        String json = sharedPreferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            Type type = new TypeToken<LinkedHashMap<String, String>>() {
            }.getType();
            Map<String, String> reminders = new Gson().fromJson(json, type);
            return reminders != null ? reminders : new LinkedHashMap<>();
        } catch (RuntimeException e) {
            Log.e("ReminderUtil", "read: ", e);
            return new LinkedHashMap<>();
        }
    }

    private void write(Map<String, String> reminders) {
        sharedPreferences.edit().putString(key, new Gson().toJson(reminders)).apply();
    }
}
