package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.DatabaseFactory;

/**
 * Uploads an FCM token whose first upload failed (input "token"); a request without a token
 * fails, and a failed call is retried.
 */
public final class FcmTokenSyncWorker extends Worker {
    private final DatabaseFactory deviceService;

    public FcmTokenSyncWorker(Context context, WorkerParameters parameters, DatabaseFactory deviceService) {
        super(context, parameters);
        this.deviceService = deviceService;
    }

    @NonNull
    @Override
    public Result doWork() {
        String token = getInputData().getString("token");
        if (token == null || token.isEmpty()) {
            return Result.failure();
        }
        try {
            deviceService.saveFcmToken(token);
        } catch (Exception e) {
            return Result.retry();
        }
        return Result.success();
    }
}
