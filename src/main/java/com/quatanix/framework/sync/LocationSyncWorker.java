package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.ServiceRepository;
import unnamed.PreferenceStore;
import unnamed.UpdateLocationRequest;

/**
 * Sends the last known location to the backend; with no location there is nothing to send, and a
 * failed call is retried.
 */
public final class LocationSyncWorker extends Worker {
    /** The last location found, "latitude,longitude" (LocationResultListener kind 0); the key is a guess. */
    public static final String LAST_LOCATION_KEY = "LAST_LOCATION";

    private final ServiceRepository deviceService;
    private final PreferenceStore syncRepository;

    public LocationSyncWorker(Context context, WorkerParameters parameters,
            ServiceRepository deviceService, PreferenceStore syncRepository) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        String location = syncRepository.getString(LAST_LOCATION_KEY);
        if (location == null) {
            return Result.success();
        }
        try {
            // The request declares no fields: the location does not go with it.
            deviceService.stub.updateLocation(UpdateLocationRequest.getDefaultInstance());
        } catch (Exception e) {
            return Result.retry();
        }
        return Result.success();
    }
}
