package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import backend.BackendServer;
import com.quatanix.framework.sync.DeviceRegistrationWorker;
import com.quatanix.framework.sync.FcmTokenReconciliationWorker;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SyncWorkersTest {
    /** Runs a worker as WorkManager does with the app's configuration (work-testing is not served): made by its factory, its work on a background thread. */
    static ListenableWorker.Result run(Class<? extends Worker> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, 0, null, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        Worker worker = (Worker) ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, type.getName(), parameters);
        return Executors.newSingleThreadExecutor().submit(worker::doWork).get();
    }

    @Test
    public void theAppsFactoryMakesTheWorkersWhoseCallsAreRefusedAtTheReplyCheckAndRetried() throws Exception {
        try (BackendServer server = new BackendServer(0)) {
            GlobalContext.INSTANCE.get().setProperty(BackendChannel.TARGET_PROPERTY, server.getTarget());
            assertEquals(ListenableWorker.Result.retry(), run(DeviceRegistrationWorker.class));
            assertEquals(ListenableWorker.Result.retry(), run(FcmTokenReconciliationWorker.class));
            assertTrue(server.getCalls().containsAll(List.of("com.app.device.DeviceService/SaveDevice",
                    "com.app.device.DeviceService/SaveFcmToken")));
        }
    }
}
