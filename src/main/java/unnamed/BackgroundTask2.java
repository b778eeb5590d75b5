/*
 * Runs one of several unrelated deferred actions through a single Function0, chosen by an integer
 * type code and applied to a payload cast to the type that code expects. invoke() switches on the
 * code. Some branches build and return a value: an animator, a connection, a socket, a worker
 * result or a serialized profile. Others close tun descriptors, deliver a versioned value to
 * observers, enqueue or reschedule WorkManager work, or run an XHTTP download loop, and return
 * Unit. Type and payload are fixed at construction, so a mismatched pair only fails with a
 * ClassCastException when invoke() runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.work.Configuration;
import androidx.work.Worker;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;

import okhttp3.Response;

import com.taldalio.service.SshVpnService;
import com.alrevex.config.XrayProfile;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundTask2 implements Function0 {
    /**
     * Selects the branch in invoke(). Codes 0 to 12 have their own cases; any other value reaches
     * the default XrayProfile branch.
     */
    public final int type;
    public final Object payload;

    /**
     * The dispatcher argument is not stored; only the endpoint is kept as the payload.
     */
    public BackgroundTask2(TaggedDispatcher taggedDispatcher, IpEndpoint endpoint) {
        // Type 12 builds the socket for this endpoint in invoke().
        this.type = 12;
        this.payload = endpoint;
    }

    /**
     * No check ties the code to the payload's class, so the caller must pair them correctly.
     */
    public BackgroundTask2(int i, Object obj){
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Object outcome;
        // Side-effect branches return this Unit instead of a computed value.
        Unit result = Unit.INSTANCE;
        int i = this.type;
        Object payload = this.payload;
        boolean hasCycle = false;
        switch (i){
            case 0:
                // Returns the payload unchanged, so the task acts as a constant supplier.
                return payload;
            case 1:
                ShimmerDrawable drawable = (ShimmerDrawable) payload;
                try {
                    // The animated value runs half a unit past each end of 0..1. Repeat count -1
                    // is ValueAnimator.INFINITE and mode 1 is RESTART, so the sweep loops from the
                    // start for as long as the animator runs.
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(-0.5f, 1.5f);
                    ofFloat.setDuration(drawable.durationMillis);
                    ofFloat.setRepeatCount(-1);
                    ofFloat.setRepeatMode(1);
                    ofFloat.setInterpolator(new LinearInterpolator());
                    ofFloat.addUpdateListener(new ShimmerUpdateListener(drawable));
                    outcome = ofFloat;
                } catch (Throwable e) {
                    outcome = new Result.Failure(e);
                }
                // A failure while building the animator is turned into a null return instead of an
                // exception, so callers must handle null.
                return (ValueAnimator) (outcome instanceof Result.Failure ? null : outcome);
            case 2:
                TunConfig config = (TunConfig) payload;
                SshVpnService svc = VpnController.serviceRef.get();
                // Without a registered service no connection can be built, and null is returned to
                // the caller.
                if(svc == null){
                    return null;
                }
                int mode = ConnectionDefaults.mode;
                return new SshConnection(svc, VpnController.logger, config);
            case 3:
                BackgroundTaskRunnable backgroundTask = (BackgroundTaskRunnable) payload;
                backgroundTask.invoke();
                return result;
            case 4:
                TunnelSession con = (TunnelSession) payload;
                // Reattaches only if this session is still the controller's current connection and
                // still active, so a stale session finishing late does not reattach the service.
                if(VpnController.activeConnection.get() == con){
                    if(con.active.get()){
                        VpnController.instance.attachService();
                    }
                }
                return result;
            case 5:
                ValueBroadcast message = (ValueBroadcast) payload;
                // Each observer gets the value at most once per version and never a version older
                // than one it has already seen.
                for(ValueObserver observer: (List<ValueObserver>) message.observers){
                    Object value = message.value;
                    long sameValCounter = message.version;
                    AtomicLong maxVal = observer.latestVersion;
                    AtomicBoolean isRunning = observer.active;
                    while (true) {
                        if (!isRunning.get()) {
                            break;
                        }
                        // Example: an observer at version 5 receives version 7; compareAndSet
                        // moves 5 to 7 and the listener is called. A later broadcast of version 6
                        // then sees 7 and stops. A failed compareAndSet means another thread
                        // changed the version, so the loop reads it again.
                        long oldValue = maxVal.get();
                        if (sameValCounter > oldValue) {
                            if (maxVal.compareAndSet(oldValue, sameValCounter)) {
                                // Active is checked again because the observer may have stopped
                                // between the first check and the version update; in that case the
                                // version is still used up.
                                if (isRunning.get()) {
                                    observer.listener.onValue(value);
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return result;
            case 6:
                TunInterface iface = (TunInterface) payload;
                ParcelFileDescriptor descriptor = iface.tunDescriptor;
                // Close errors are swallowed so teardown never throws from this task.
                if(descriptor != null){
                    try {
                        descriptor.close();
                    }catch (Throwable ignored){}
                }
                return result;
            case 7:
                TunnelManager manager = (TunnelManager) payload;
                ParcelFileDescriptor fd = manager.tunFd;
                // Same teardown as type 6, but for the manager's descriptor.
                if(fd != null){
                    try {
                        fd.close();
                    } catch (Throwable ignored) {}
                }
                return result;
            case 8:
                WorkContinuationImpl continuation = (WorkContinuationImpl) payload;
                String str = androidx.work.Logger.tagWithPrefix("EnqueueRunnable");
                WorkManagerImpl workerHost = continuation.getWorkManagerImpl();
                // A cycle exists when any of the continuation's own ids also appears among its
                // prerequisites.
                HashSet hashSet = new HashSet();
                hashSet.addAll(continuation.getIds());
                Set prerequisites = WorkContinuationImpl.prerequisitesFor(continuation);
                Iterator it = hashSet.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (prerequisites.contains((String) it.next())) {
                            hasCycle = true;
                            break;
                        }
                    } else {
                        hashSet.removeAll(continuation.getIds());
                        break;
                    }
                }
                if (!hasCycle) {
                    WorkDatabase deps = workerHost.getWorkDatabase();
                    Configuration start = workerHost.getConfiguration();
                    // The limit check and the insert share one transaction, so a failure in either
                    // one leaves nothing committed.
                    deps.beginTransaction();
                    boolean needsScheduling;
                    try {
                        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(deps, start, continuation);
                        needsScheduling = EnqueueRunnable.addToDatabase(continuation);
                        deps.setTransactionSuccessful();
                    } finally {
                        deps.endTransaction();
                    }
                    // Scheduling is triggered only when addToDatabase reports that new work needs
                    // it.
                    if (needsScheduling) {
                        Schedulers.schedule(start, workerHost.getWorkDatabase(), workerHost.getSchedulers());
                    }
                    return result;
                }
                Fail.illegalState("WorkContinuation has cycles (", continuation, ")");
                return null;
            case 9:
                WorkManagerImpl host = (WorkManagerImpl) payload;
                WorkDatabase database = host.getWorkDatabase();
                Context ctx = host.getApplicationContext();
                String tag = JobSchedulerHelper.TAG;
                // On API 34 and above, WorkManager's own scheduler namespace is cleared as well
                // before the default scheduler's pending jobs are cancelled.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.getWmJobScheduler(ctx).cancelAll();
                }
                JobScheduler scheduler = (JobScheduler) ctx.getSystemService("jobscheduler");
                ArrayList jobData = JobSchedulerHelper.getPendingJobs(ctx, scheduler);
                if (jobData != null && !jobData.isEmpty()) {
                    Iterator it2 = jobData.iterator();
                    while (it2.hasNext()) {
                        JobInfo j = (JobInfo) it2.next();
                        JobSchedulerHelper.cancelJob(scheduler, j.getId());
                    }
                }
                // After cancelling, every work spec is marked unscheduled, so the following
                // schedule call re-submits all eligible work.
                database.workSpecDao().resetScheduledState();
                Configuration configuration = host.getConfiguration();
                Schedulers.schedule(configuration, host.getWorkDatabase(), host.getSchedulers());
                return result;
            case 10:
                // Runs the worker synchronously on the calling thread and returns its Result.
                return ((Worker) payload).doWork();
            case 11:
                XhttpDownloadInputStream stream = (XhttpDownloadInputStream) payload;
                // minWindow sets the window size again after each stream, raised to at least 1;
                // for example, a minWindow of 0 restores a window of 1.
                int i2 = stream.minWindow;
                Response t = stream.initialStream;
                EndMarker endMarker = EndMarker.INSTANCE;
                LinkedBlockingQueue queue = stream.frameQueue;
                AtomicReference currentSource = stream.currentStream;
                AtomicReference failureRef = stream.failure;
                AtomicBoolean isClosed = stream.closed;
                int retries = 0;
                Log.d("XHTTP", "Download worker started");
                try {
                    while (true) {
                        // The loop ends once the stream is closed or a failure has been recorded.
                        if (isClosed.get() || failureRef.get() != null) {
                            break;
                        }
                        if (t == null) {
                            // The initial response is used on the first pass; later passes open a
                            // new one and are passed the count of consecutive failed opens.
                            t = stream.openStream(retries);
                        }
                        // The opened stream is handled by this iteration; the final cleanup no longer closes it
                        Response current = t;
                        t = null;
                        // A null response means the open failed, so the count grows and the loop
                        // tries again unless it was closed meanwhile.
                        if (current == null) {
                            if (isClosed.get() || failureRef.get() != null) {
                                break;
                            }
                            retries++;
                        } else {
                            if (!isClosed.get() && failureRef.get() == null) {
                                // Publishing the response lets the final cleanup, and any other
                                // holder of currentStream, close it.
                                currentSource.set(current);
                                if (!isClosed.get() && failureRef.get() == null) {
                                    try {
                                        try {
                                            stream.readFrames(current);
                                        } catch (Exception e) {
                                            // Errors that allow a reconnect are dropped so the
                                            // loop opens a fresh stream; any other error goes to
                                            // handleWorkerError.
                                            if (!stream.shouldReconnect(e)) {
                                                stream.handleWorkerError(e);
                                            }
                                        }
                                    } finally {
                                        stream.discardStream(current);
                                        stream.windowBytes = 0;
                                        stream.windowSize = i2 < 1 ? 1 : i2;
                                    }
                                    // A stream that was read successfully resets the failed-open
                                    // count.
                                    retries = 0;
                                    continue;
                                }
                                // Reached when the stream closed right after publishing. The
                                // response is taken back out of currentSource with compareAndSet
                                // so only one party closes it, and the attempt repeats while the
                                // slot still holds it.
                                do {
                                    if (!currentSource.compareAndSet(current, null)) {
                                        continue;
                                    }
                                    try {
                                        current.close();
                                        break;
                                    } catch (Throwable ignored) {
                                        break;
                                    }
                                } while (currentSource.get() == current);
                            }
                            try {
                                current.close();
                            } catch (Throwable ignored) {
                            }
                            // Any response that reaches here means the worker is shutting down, so
                            // the loop exits.
                            break;
                        }
                    }
                } finally {
                    // t is non-null only when the loop exited before taking the initial response,
                    // for example when the stream was already closed at start.
                    if (t != null) {
                        try {
                            t.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    Log.d("XHTTP", "Download worker finished");
                    isClosed.set(true);
                    // getAndSet(null) hands the published response to exactly one closer.
                    Response closeableRefR = (Response) currentSource.getAndSet(null);
                    if (closeableRefR != null) {
                        try {
                            closeableRefR.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    // The end marker wakes any reader waiting on the frame queue and signals that
                    // no more frames will come.
                    queue.offer(endMarker);
                }
                return result;
            case 12:
                IpEndpoint ie = (IpEndpoint) payload;
                Socket cAddr = ie.socketSupplier.obtain();
                try {
                    // Disables Nagle's algorithm; if this fails, the socket is still returned.
                    cAddr.setTcpNoDelay(true);
                } catch (Throwable ignored) {}
                return cAddr;
            default:
                // Any unknown type code treats the payload as an XrayProfile and returns its
                // serialized form.
                return XrayProfile.serialize((XrayProfile) payload);
        }
    }
}
