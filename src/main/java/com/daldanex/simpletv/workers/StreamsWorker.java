package com.daldanex.simpletv.workers;

import a.b.iptvplayerbase.PlayerIptv;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daldanex.simpletv.BuildConfig;

/**
 * Downloads the live categories and streams into the base library's database, in place of the
 * stored live rows. MainActivity chains EpgWorker after it.
 */
public class StreamsWorker extends Worker {

    public StreamsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            new PlayerIptv(getApplicationContext(), BuildConfig.APPLICATION_ID).downloadLive().blockingAwait();
            return Result.success();
        } catch (Exception e) {
            Log.e("StreamsWorker", "doWork: ", e);
            return Result.failure();
        }
    }
}
