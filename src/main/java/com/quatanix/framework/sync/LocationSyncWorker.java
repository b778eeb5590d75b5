package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.DatabaseFactory;
import unnamed.SyncRepository;

/**
 * Sends the last known location to the backend; with no location there is nothing to send, and a
 * failed call is retried.
 */
public final class LocationSyncWorker extends Worker {
    private final DatabaseFactory deviceService;
    private final SyncRepository syncRepository;

    public LocationSyncWorker(Context context, WorkerParameters parameters,
            DatabaseFactory deviceService, SyncRepository syncRepository) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        double[] location = syncRepository.lastLocation();
        if (location == null) {
            return Result.success();
        }
        try {
            deviceService.updateLocation(location[0], location[1]);
        } catch (Exception e) {
            return Result.retry();
        }
        return Result.success();
    }
}
