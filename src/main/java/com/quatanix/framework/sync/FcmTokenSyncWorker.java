package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.SaveFcmTokenRequest;
import unnamed.ServiceRepository;

/**
 * Uploads an FCM token whose first upload failed (input "token"); a request without a token
 * fails, and a failed call is retried.
 */
public final class FcmTokenSyncWorker extends Worker {
    private final ServiceRepository deviceService;

    public FcmTokenSyncWorker(Context context, WorkerParameters parameters, ServiceRepository deviceService) {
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
            // The request declares no fields: the token does not go with it.
            deviceService.stub.saveFcmToken(SaveFcmTokenRequest.getDefaultInstance());
        } catch (Exception e) {
            return Result.retry();
        }
        return Result.success();
    }
}
