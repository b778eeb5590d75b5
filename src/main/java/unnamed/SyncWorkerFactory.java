/*
 * Builds the five framework sync workers for WorkManager by matching the requested class name
 * exactly. Each worker gets only the stores it needs out of the four held here. Any other name
 * yields null, which leaves building that worker to WorkManager's default path.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.quatanix.framework.sync.DeviceIdentitySyncWorker;
import com.quatanix.framework.sync.DeviceRegistrationWorker;
import com.quatanix.framework.sync.FcmTokenReconciliationWorker;
import com.quatanix.framework.sync.FcmTokenSyncWorker;
import com.quatanix.framework.sync.LocationSyncWorker;

/**
 * {@link androidx.work.WorkerFactory} that constructs
 * the framework sync workers with their required dependencies.
 */
public final class SyncWorkerFactory extends androidx.work.WorkerFactory {

    public final ServiceRepository deviceService;
    public final PreferenceStore syncRepository;
    public final DeviceNetworkInfo tokenStore;
    public final FcmStore fcmStore;

    public SyncWorkerFactory(
            ServiceRepository deviceService,
            PreferenceStore syncRepository,
            DeviceNetworkInfo tokenStore,
            FcmStore fcmStore) {
        this.deviceService = deviceService;
        this.syncRepository = syncRepository;
        this.tokenStore = tokenStore;
        this.fcmStore = fcmStore;
    }

    @Override
    public final androidx.work.ListenableWorker createWorker(
            Context context, String workerClassName, WorkerParameters parameters) {
        // Compares against the full binary class name, so a subclass or a renamed worker does not
        // match. A null workerClassName throws NullPointerException.
        if (workerClassName.equals(
                DeviceRegistrationWorker.class.getName())) {
            // Registration is the only worker that gets the device network info in addition to the
            // service and preference stores.
            return new DeviceRegistrationWorker(context, parameters,
                    this.deviceService, this.syncRepository, this.tokenStore);
        }
        if (workerClassName.equals(
                DeviceIdentitySyncWorker.class.getName())) {
            return new DeviceIdentitySyncWorker(context, parameters,
                    this.deviceService, this.syncRepository);
        }
        if (workerClassName.equals(
                LocationSyncWorker.class.getName())) {
            return new LocationSyncWorker(context, parameters,
                    this.deviceService, this.syncRepository);
        }
        if (workerClassName.equals(
                FcmTokenSyncWorker.class.getName())) {
            // The FCM token sync worker needs only the device service, while the reconciliation
            // worker below uses only the FCM store.
            return new FcmTokenSyncWorker(context, parameters,
                    this.deviceService);
        }
        if (workerClassName.equals(
                FcmTokenReconciliationWorker.class.getName())) {
            return new FcmTokenReconciliationWorker(context, parameters,
                    this.fcmStore);
        }
        return null;
    }

}
