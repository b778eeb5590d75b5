/*
 * An int kind selects what invoke does, and context and payload hold that action's two inputs,
 * which each branch casts back to the types it expects. The actions are: build a SignalMonitor,
 * post a dismiss event, find a first regex match, feed a response body's bytes to a callback, wait
 * for threads and then continue, drop a listener from the shared network callback, stop the
 * DnsttBridge session, cancel a subscription, set underlying networks, run a user check and post
 * its outcome, or show a toast. Nothing is cached, so each invoke repeats the work. A kind paired
 * with the wrong object types fails with a ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.VpnService;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class stands in for many small closures, which keeps each deferred action to a kind number
 * plus two references.
 */
public final class BackgroundTaskRunnable implements Function0 {
    /**
     * Chooses the branch in invoke; 0 through 13 have their own cases, and any other value shows a
     * toast.
     */
    public final int kind;
    /**
     * The first input. Its type depends on kind, for example a RegexWrapper for kind 2 or a
     * ConnectivityManager for kind 10.
     */
    public final Object context;
    /**
     * The second input, cast by the same branch that casts context.
     */
    public final Object payload;

    public BackgroundTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.payload = obj2;
    }

    /**
     * The view model goes into payload and the event into context, which is the order case 1 reads
     * them back in.
     */
    public BackgroundTaskRunnable(VpnViewModel viewModel, DismissEvent dismissEvent) {
        this.kind = 1;
        this.payload = viewModel;
        this.context = dismissEvent;
    }

    /** Runs this task for its effect: a state subscription's handle (kind 9) cancels it. */
    public final void dismiss() {
        invoke();
    }

    @Override
    public final Object invoke() {
        // Every branch returns something, Unit.INSTANCE for actions run only for their effect, so
        // callers can treat the result uniformly.
        switch (this.kind) {
            case 0:
                Application application = (Application) this.context;
                VpnViewModel vpnViewModel = (VpnViewModel) this.payload;
                // A new monitor is built on each call and wired to the view model's
                // networkMonitor; each signal it reports is sent to applySignalEffect on this view
                // model.
                return new SignalMonitor(application, vpnViewModel.networkMonitor, new DispatchLambda(1, vpnViewModel, VpnViewModel.class, "applySignalEffect", "applySignalEffect(Lcom/quatanix/presentation/viewmodel/main/MainSignalEffect;)V", 0, 13));
            case 1:
                VpnViewModel vpnViewModel2 = (VpnViewModel) this.payload;
                DismissEvent dismissEvent = (DismissEvent) this.context;
                // postValue queues the event for the main thread, so this case can run from a
                // background thread.
                vpnViewModel2.errorLive.postValue(dismissEvent);
                return Unit.INSTANCE;
            case 2:
                RegexWrapper regex = (RegexWrapper) this.context;
                CharSequence charSequence = (CharSequence) this.payload;
                Matcher matcher = regex.pattern.matcher(charSequence);
                // find(0) resets the matcher and searches from the first character. The wrapper is
                // returned only when a match exists; otherwise the result is null.
                if (!matcher.find(0)) {
                    return null;
                }
                return new MatchWrapper(matcher, charSequence);
            case 3:
                Function1 actionFunction = (Function1) this.context;
                byte[] bytes = ((ResponseHolder) this.payload).data.readBytes();
                // When readBytes returns null, the action is skipped and Fail.illegalState is
                // called.
                if (bytes != null) {
                    return actionFunction.invoke(bytes);
                }
                Fail.illegalState("Required value was null.");
                return null;
            case 4:
                ((SwitchedAction) this.context).invoke((SshConnection) this.payload);
                return Unit.INSTANCE;
            case 5:
                List list = (List) this.context;
                Function0 function0 = (Function0) this.payload;
                // Threads are joined one after another, so the callback runs only once every
                // listed thread has ended. An empty list runs it at once.
                for (Thread thread : (List<Thread>) list) {
                    try {
                        thread.join();
                    } catch (InterruptedException unused) {
                        // The interrupt flag is restored for callers up the stack, and the
                        // callback is skipped.
                        Thread.currentThread().interrupt();
                        return Unit.INSTANCE;
                    }
                }
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 switchTask = (Function0) this.context;
                GenerationCallback check = (GenerationCallback) this.payload;
                // The result is FALSE only when switchTask yields false and the check then passes.
                // If switchTask yields true, evaluate is never called and the result is TRUE.
                if (!((Boolean) switchTask.invoke()).booleanValue() && check.evaluate()) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 7:
                ConstraintListener constraintListener = (ConstraintListener) this.context;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.payload;
                // The static lock makes removing this listener and unregistering the callback one
                // step with respect to other threads that use the shared map.
                synchronized (SharedNetworkCallback.lock) {
                    Map map = SharedNetworkCallback.listeners;
                    map.remove(constraintListener);
                    // the shared callback is released once its last listener is gone
                    if (map.isEmpty()) {
                        androidx.work.Logger.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        // The cached network and capabilities are cleared and registered is reset,
                        // so the next listener starts from a fresh registration.
                        SharedNetworkCallback.lastNetwork = null;
                        SharedNetworkCallback.lastCapabilities = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                DnsttSession session = (DnsttSession) this.context;
                Function0 onStopped = (Function0) this.payload;
                // The stop call is attempted only when the session is enabled and the static stop
                // method was found; with a null receiver it is invoked as a static method.
                if (session.settings.enabled) {
                    Method method = DnsttBridge.stopMethod;
                    if (method != null) {
                        Object obj = null;
                        try {
                            obj = method.invoke(null, new Object[0]);
                        } catch (Throwable th) {
                            // A thrown error is wrapped as a failure, so exceptionOrNull below
                            // treats it the same way as any other failed result.
                            obj = new Result.Failure(th);
                        }
                        Throwable error = Results.exceptionOrNull(obj);
                        if (error != null) {
                            InvocationTargetException invocationTargetException = null;
                            // Reflection wraps the callee's exception in an
                            // InvocationTargetException; unwrapping it means the log shows the
                            // real cause.
                            if (error instanceof InvocationTargetException) {
                                invocationTargetException = (InvocationTargetException) error;
                            }
                            if (invocationTargetException != null) {
                                Throwable targetException = invocationTargetException.getTargetException();
                                if (targetException != null) {
                                    error = targetException;
                                }
                            }
                            Log.w("DnsttBridge", "Failed to stop DNSTT", error);
                        }
                    }
                }
                // Runs whether the stop succeeded, failed or was skipped, so listeners always see
                // Disconnected and onStopped always runs.
                VpnController.vpnStateListener.onStateChanged(ConnectionState.Disconnected);
                onStopped.invoke();
                return Unit.INSTANCE;
            case 9:
                Subscription subscription = (Subscription) this.context;
                SelectionItem selectionItem = (SelectionItem) this.payload;
                // The flag is cleared first so the subscription stops acting right away, before it
                // leaves the set.
                subscription.active.set(false);
                // The set is edited while holding the item's monitor, which guards it against
                // changes from other threads.
                synchronized (selectionItem) {
                    ((LinkedHashSet) selectionItem.value).remove(subscription);
                }
                return Unit.INSTANCE;
            case 10:
                ((ConnectivityManager) this.context).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.payload);
                return Unit.INSTANCE;
            case 11:
                VpnService vpnService = (VpnService) this.context;
                Network[] networkArr = (Network[]) this.payload;
                try {
                    // Any exception here is swallowed, so a failure to update the networks never
                    // reaches the caller.
                    vpnService.setUnderlyingNetworks(networkArr);
                } catch (Throwable unused2) {
                }
                return Unit.INSTANCE;
            case 12:
                UserCheckController executor = (UserCheckController) this.context;
                UserCheckRequest request = (UserCheckRequest) this.payload;
                Object result;
                try {
                    // The check runs on the calling thread; only its outcome is handed to
                    // Dispatcher.
                    result = executor.client.execute(request.target, request.arguments, request.options);
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                if (!(result instanceof Result.Failure)) {
                    UserInfo response = (UserInfo) result;
                    TaskExecutor2 schedulers = TaskExecutor2.INSTANCE;
                    // On success, a SessionTask carrying the UserInfo is posted.
                    Dispatcher.post(new SessionTask(executor, request, response, 5));
                }
                Throwable failure = Results.exceptionOrNull(result);
                if (failure != null) {
                    TaskExecutor2 schedulers2 = TaskExecutor2.INSTANCE;
                    // On a thrown failure, a SessionTask carrying the Throwable is posted instead.
                    Dispatcher.post(new SessionTask(executor, request, failure, 6));
                }
                return Unit.INSTANCE;
            case 13:
                Function1 actionFunction2 = (Function1) this.context;
                // Works like kind 3, but the bytes come from the response body held by a
                // BodyHolder.
                byte[] bytes2 = ((ByteSource) ((BodyHolder) this.payload).response.body).readBytes();
                if (bytes2 != null) {
                    return actionFunction2.invoke(bytes2);
                }
                Fail.illegalState("Required value was null.");
                return null;
            default:
                Context context = (Context) this.context;
                CharSequence charSequence2 = (CharSequence) this.payload;
                // The application context is used so the toast is not bound to the caller's own
                // context.
                Toast.makeText(context.getApplicationContext(), ClipboardHelper2.toDisplayText(charSequence2), Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
