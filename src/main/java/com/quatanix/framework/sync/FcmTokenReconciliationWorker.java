package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.FcmStore;

/**
 * Runs periodically: when the token that messaging gives now is not the one the server last took,
 * uploads it; a failure is retried.
 */
public final class FcmTokenReconciliationWorker extends Worker {
    private final FcmStore fcmStore;

    public FcmTokenReconciliationWorker(Context context, WorkerParameters parameters, FcmStore fcmStore) {
        super(context, parameters);
        this.fcmStore = fcmStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            String token = fcmStore.fetchToken();
            if (token != null && !token.equals(fcmStore.getSyncedToken())) {
                fcmStore.uploadToken(token);
            }
        } catch (Exception e) {
            return Result.retry();
        }
        return Result.success();
    }
}
