package com.daldanex.simpletv.workers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daldanex.simpletv.R;
import com.daldanex.simpletv.views.activities.MainActivity;

/**
 * Runs when a reminded programme or game starts and posts a notification whose tap opens
 * MainActivity with the extras MainActivity.checkReminder reads.
 * Input: {"streamId": int, "epgTitle": String} for a programme, {"sport": true, "epgTitle": String}
 * for a game.
 */
public class ReminderWorker extends Worker {

    private static final String CHANNEL_ID = "reminders";

    public ReminderWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Data input = getInputData();
        String title = input.getString("epgTitle");
        if (title == null) {
            title = "";
        }
        boolean sport = input.getBoolean("sport", false);

        // A new task, so MainActivity is created again and reads the extras in onCreate.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("epgTitle", title);
        String text;
        if (sport) {
            intent.putExtra("isSportReminder", true);
            text = String.format(context.getString(R.string.will_start_sport), title);
        } else {
            intent.putExtra("isReminder", true);
            intent.putExtra("streamId", input.getInt("streamId", 0));
            text = String.format(context.getString(R.string.reminder_message), title);
        }

        // One notification and one pending intent per work request, so reminders do not replace
        // each other's extras.
        int notificationId = getId().hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return Result.failure();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_REMINDER)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(notificationId, builder.build());
        return Result.success();
    }
}
