package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.DatabaseFactory;
import unnamed.SyncRepository;

/**
 * Sends the user name waiting for the server (stored before the worker is enqueued) and records it
 * as synced; nothing waiting is done at once, and a failed call is retried.
 */
public final class DeviceIdentitySyncWorker extends Worker {
    private final DatabaseFactory deviceService;
    private final SyncRepository syncRepository;

    public DeviceIdentitySyncWorker(Context context, WorkerParameters parameters,
            DatabaseFactory deviceService, SyncRepository syncRepository) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        String username = syncRepository.pendingUsername();
        if (username == null) {
            return Result.success();
        }
        try {
            deviceService.saveUsername(username);
        } catch (Exception e) {
            return Result.retry();
        }
        syncRepository.markUsernameSynced(username, System.currentTimeMillis());
        return Result.success();
    }
}
