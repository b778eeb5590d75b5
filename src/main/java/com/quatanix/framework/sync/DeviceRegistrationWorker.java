package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.DatabaseFactory;
import unnamed.SyncRepository;
import unnamed.TokenStore;

/**
 * Registers this device with the backend (enqueued when the registration signature changed) and
 * records the signature once the server has it; a failed call is retried.
 */
public final class DeviceRegistrationWorker extends Worker {
    private final DatabaseFactory deviceService;
    private final SyncRepository syncRepository;
    private final TokenStore tokenStore;

    public DeviceRegistrationWorker(Context context, WorkerParameters parameters,
            DatabaseFactory deviceService, SyncRepository syncRepository, TokenStore tokenStore) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
        this.tokenStore = tokenStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String signature = syncRepository.registrationSignature();
        try {
            deviceService.saveDevice(tokenStore.getToken());
        } catch (Exception e) {
            return Result.retry();
        }
        syncRepository.saveRegistrationSignature(signature);
        return Result.success();
    }
}
