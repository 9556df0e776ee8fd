package com.daldanex.simpletv.workers;

import a.b.iptvplayerbase.PlayerIptv;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daldanex.simpletv.BuildConfig;

/**
 * Downloads the XMLTV guide into the base library's database, when EPG loading is on (PlayerIptv
 * completes at once otherwise).
 */
public class EpgWorker extends Worker {

    public EpgWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            new PlayerIptv(getApplicationContext(), BuildConfig.APPLICATION_ID).downloadEpg().blockingAwait();
            return Result.success();
        } catch (Exception e) {
            Log.e("EpgWorker", "doWork: ", e);
            return Result.failure();
        }
    }
}
