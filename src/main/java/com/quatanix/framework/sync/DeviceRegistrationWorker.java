package com.quatanix.framework.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.ServiceRepository;
import unnamed.DeviceNetworkInfo;
import unnamed.FontProviderBase;
import unnamed.PreferenceStore;
import unnamed.SaveDeviceRequest;

/**
 * Registers this device with the backend (enqueued when the registration signature changed) and
 * records the signature once the server has it; a failed call is retried.
 */
public final class DeviceRegistrationWorker extends Worker {
    private final ServiceRepository deviceService;
    private final PreferenceStore syncRepository;
    private final DeviceNetworkInfo tokenStore;

    public DeviceRegistrationWorker(Context context, WorkerParameters parameters,
            ServiceRepository deviceService, PreferenceStore syncRepository, DeviceNetworkInfo tokenStore) {
        super(context, parameters);
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
        this.tokenStore = tokenStore;
    }

    @NonNull
    @Override
    public Result doWork() {
        String signature = FontProviderBase.registrationSignature();
        try {
            // The request declares no fields: nothing of the token store goes with it.
            deviceService.stub.saveDevice(SaveDeviceRequest.getDefaultInstance());
        } catch (Exception e) {
            return Result.retry();
        }
        syncRepository.putString("DEVICE_REGISTRATION_SIGNATURE", signature);
        return Result.success();
    }
}
