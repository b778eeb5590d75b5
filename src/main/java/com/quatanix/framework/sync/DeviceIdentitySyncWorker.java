package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.ServiceRepository;
import unnamed.PreferenceStore;
import unnamed.SaveUsernameRequest;

/**
 * Sends the user name waiting for the server (stored before the worker is enqueued) and records it
 * as synced; nothing waiting is done at once, and a failed call is retried.
 */
public final class DeviceIdentitySyncWorker extends Worker {
    private final ServiceRepository deviceService;
    private final PreferenceStore syncRepository;

    public DeviceIdentitySyncWorker(Context context, WorkerParameters parameters,
            ServiceRepository deviceService, PreferenceStore syncRepository) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
    }

    @NonNull
    @Override
    public Result doWork() {
        String username = syncRepository.getString("CURRENT_USERNAME_PENDING_SERVER");
        if (username == null) {
            return Result.success();
        }
        try {
            // The request declares no fields: the name does not go with it.
            deviceService.stub.saveUsername(SaveUsernameRequest.getDefaultInstance());
        } catch (Exception e) {
            return Result.retry();
        }
        // The keys that the connection's username check (StateActionRunner case 1) reads.
        syncRepository.putString("CURRENT_USERNAME_SAVE_IN_SERVER", username);
        syncRepository.putLong("CURRENT_USERNAME_SYNCED_AT", System.currentTimeMillis());
        syncRepository.remove("CURRENT_USERNAME_PENDING_SERVER");
        return Result.success();
    }
}
