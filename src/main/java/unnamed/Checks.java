/*
 * Static helpers that check arguments, indexes and state and raise exceptions with formatted
 * messages, plus small utilities: starting named threads, sleeping with interrupt handling, hex
 * encoding, widening int arrays to long arrays and unwrapping coroutine segments. The index checks
 * share badPositionMessage to word negative or too-large positions, and much of the message
 * building goes through Guava's Strings.lenientFormat. configureWebView sets up a WebView from a
 * content supplier, registers JavaScript interfaces, loads the content, then observes a series of
 * LiveData holders so each change reaches the page. cancelWorkRecursively marks a WorkManager item
 * and its dependents in the database, then stops the item in the processor and cancels it in each
 * scheduler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Segment;

public abstract class Checks {
    public static final Object LOCK = new Object();
    /** The marker of a removed slot in a LongSparseArray: the collection library's own. */
    public static final Object DELETED = LongSparseArrayFields.deleted();

    /**
     * Same as startThread with the name first; the returned thread is already running.
     */
    public static final NamedThread startNamedThread(String str, boolean z, Function0 function0) {
        return startThread(z, str, function0, 20);
    }

    /**
     * Returns true when the whole sleep ran or there was nothing to wait for (zero or negative
     * duration), and false when interrupted.
     */
    public static final boolean sleepSafely(long j) {
        if (j <= 0) {
            return true;
        }
        try {
            Thread.sleep(j);
            return true;
        } catch (InterruptedException unused) {
            // Restores the interrupt flag that InterruptedException cleared, so code further up
            // the stack can still see the interruption.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * Wraps function0 in a NamedThread, names it and starts it; setDaemon must come before start
     * because Thread rejects it on a live thread, and a daemon thread does not keep the JVM alive.
     */
    public static NamedThread startThread(boolean z, String str, Function0 function0, int i) {
        NamedThread namedThread = new NamedThread(0, function0);
        if (z) {
            namedThread.setDaemon(true);
        }
        namedThread.setName(str);
        namedThread.start();
        return namedThread;
    }

    /** The unreachable branch of a mapping: a value outside it. */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    /** A failed requirement: message as an IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Maps 0, 1 and 2 to the three granularity names; any other value, such as 3 or -1, throws.
     */
    public static String granularityName(int i) {
        if (i == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        }
        if (i == 1) {
            return "GRANULARITY_COARSE";
        }
        if (i != 2) {
            throw new IllegalArgumentException();
        }
        return "GRANULARITY_FINE";
    }

    /**
     * Adds the default dispatcher only when the context has no ContinuationInterceptor, so a
     * dispatcher the caller chose is kept: a context holding only a Job gains Dispatchers.Default,
     * while one holding Dispatchers.IO is wrapped as it is.
     */
    public static final ScopedContext withDefaultContext(CoroutineContext coroutineContext) {
        if (coroutineContext.get(ContinuationInterceptor.Key) == null) {
            kotlinx.coroutines.CoroutineDispatcher adapter = kotlinx.coroutines.Dispatchers.getDefault();
            coroutineContext = coroutineContext.plus(adapter);
        }
        return new ScopedContext(coroutineContext);
    }

    /**
     * Builds the message for a position outside [0, size], reporting a negative position first:
     * (-1, 5, "index") gives "index (-1) must not be negative", and (7, 5, "index") gives "index
     * (7) must not be greater than size (5)". It does not itself test that i exceeds i2; the
     * callers here reach it only after a failed range check.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", str, i);
        }
        if (i2 >= 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
        }
        // A negative size goes to Preconditions.throwIllegalArgument instead of producing a
        // message.
        Preconditions.throwIllegalArgument("negative size: " + i2);
        return null;
    }

    public static void configureWebView(WebView webView, androidx.lifecycle.LifecycleOwner lifecycleScope, Function0 function0, VpnViewModel vpnViewModel, SessionController configState, Map jsInterfaceMap, Map jsInterfaceMap2) {
        Object invoke = function0.invoke();
        // A null result or the text "null" counts as empty content, and empty content hides the
        // WebView while anything else shows it.
        String obj = kotlin.text.StringsKt.trim((CharSequence) (String) (invoke == null ? "" : invoke)).toString();
        if (kotlin.text.StringsKt.contentEquals(obj, "null")) {
            obj = "";
        }
        webView.setVisibility(obj.length() == 0 ? View.GONE : View.VISIBLE);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the interfaces registered below to be reachable from the page.
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setBackgroundColor(0);
        // Colour 0 is fully transparent, and layer type 2 is the hardware layer.
        webView.setLayerType(2, null);
        webView.setWebViewClient(new ContextWebViewClient(new SoftReference(webView.getContext()), null));
        Context context = webView.getContext();
        // The chrome client is installed only when the view's context is itself an Activity; a
        // wrapped context gets none.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            webView.setWebChromeClient(new CustomViewChromeClient(new WeakReference(activity), null));
        }
        // Each key of both maps becomes the JavaScript name of its value object.
        java.util.Set entrySet = jsInterfaceMap.entrySet();
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            webView.addJavascriptInterface(entry.getValue(), (String) entry.getKey());
        }
        java.util.Set entrySet2 = jsInterfaceMap2.entrySet();
        for (Map.Entry entry2 : (Iterable<Map.Entry>) entrySet2) {
            webView.addJavascriptInterface(entry2.getValue(), (String) entry2.getKey());
        }
        // Loading comes after registration because added interfaces become visible to the page
        // only on the next load.
        ClientUtils.loadUrlOrHtml(webView, obj);
        IntHolder intHolder = new IntHolder();
        Object invoke2 = function0.invoke();
        String obj2 = kotlin.text.StringsKt.trim((CharSequence) (String) (invoke2 == null ? "" : invoke2)).toString();
        // Records the hash of the content as loaded, normalised the same way as above so "null"
        // and empty both hash as ""; SwitchedAction receives this holder together with function0
        // and the WebView.
        intHolder.value = !kotlin.text.StringsKt.contentEquals(obj2, "null") ? obj2.hashCode() : "".hashCode();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        CloseUtils.observe(lifecycleScope, new SwitchedAction(function0, intHolder, webView, 4));
        // Each holder below is observed with lifecycleScope as owner, so its observer is removed
        // when that lifecycle is destroyed; every ViewAction is bound to the same WebView with its
        // own index, wrapped in an ObserverAdapter with 8.
        androidx.lifecycle.MutableLiveData stateHolder = vpnViewModel.connectionStateLive;
        ViewAction viewAction = new ViewAction(webView, 2);
        stateHolder.observe(lifecycleScope, new ObserverAdapter(viewAction, 8));
        androidx.lifecycle.MutableLiveData stateHolder2 = vpnViewModel.analytics.sessionState;
        ViewAction viewAction2 = new ViewAction(webView, 0);
        stateHolder2.observe(lifecycleScope, new ObserverAdapter(viewAction2, 8));
        androidx.lifecycle.MutableLiveData stateHolder3 = configState.selectedSettings;
        ViewAction viewAction3 = new ViewAction(webView, 4);
        stateHolder3.observe(lifecycleScope, new ObserverAdapter(viewAction3, 8));
        ProviderBundle providerBundle = vpnViewModel.notificationSource;
        androidx.lifecycle.MutableLiveData stateHolder4 = providerBundle.pendingQueue;
        ViewAction viewAction4 = new ViewAction(webView, 5);
        stateHolder4.observe(lifecycleScope, new ObserverAdapter(viewAction4, 8));
        androidx.lifecycle.MutableLiveData stateHolder5 = vpnViewModel.logRepository.primaryState;
        ViewAction viewAction5 = new ViewAction(webView, 6);
        stateHolder5.observe(lifecycleScope, new ObserverAdapter(viewAction5, 8));
        androidx.lifecycle.MutableLiveData stateHolder6 = providerBundle.activeQueue;
        ViewAction viewAction6 = new ViewAction(webView, 7);
        stateHolder6.observe(lifecycleScope, new ObserverAdapter(viewAction6, 8));
        androidx.lifecycle.MutableLiveData stateHolder7 = providerBundle.doneQueue;
        ViewAction viewAction7 = new ViewAction(webView, 1);
        stateHolder7.observe(lifecycleScope, new ObserverAdapter(viewAction7, 8));
        // A fresh ObjectRef shared only with the state-label observer.
        kotlin.jvm.internal.Ref.ObjectRef resultHolder = new kotlin.jvm.internal.Ref.ObjectRef();
        ConnectionStateHolder connectionStateHolder = vpnViewModel.settingsStore;
        androidx.lifecycle.MutableLiveData stateHolder8 = connectionStateHolder.stateLabel;
        DispatchLambda2 dispatchLambda2 = new DispatchLambda2(17, webView, resultHolder);
        stateHolder8.observe(lifecycleScope, new ObserverAdapter(dispatchLambda2, 8));
        androidx.lifecycle.MutableLiveData stateHolder9 = vpnViewModel.errorLive;
        ViewAction viewAction8 = new ViewAction(webView, 8);
        stateHolder9.observe(lifecycleScope, new ObserverAdapter(viewAction8, 8));
        androidx.lifecycle.MutableLiveData stateHolder10 = connectionStateHolder.speedHistory;
        ViewAction viewAction9 = new ViewAction(webView, 9);
        stateHolder10.observe(lifecycleScope, new ObserverAdapter(viewAction9, 8));
        androidx.lifecycle.MutableLiveData stateHolder11 = connectionStateHolder.logs;
        ViewAction viewAction10 = new ViewAction(webView, 10);
        stateHolder11.observe(lifecycleScope, new ObserverAdapter(viewAction10, 8));
        androidx.lifecycle.MutableLiveData stateHolder12 = connectionStateHolder.events;
        ViewAction viewAction11 = new ViewAction(webView, 11);
        stateHolder12.observe(lifecycleScope, new ObserverAdapter(viewAction11, 8));
        // Messages use PageMessage rather than a ViewAction.
        connectionStateHolder.messages.observe(lifecycleScope, new ObserverAdapter(new PageMessage(webView), 8));
    }

    /**
     * Two lowercase hex digits per byte; a negative byte prints as its unsigned form, so {0x0a,
     * -1} gives "0aff", and an empty array gives "".
     */
    public static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            sb.append(String.format("%02x", Byte.valueOf(bArr[i])));
        }
        return sb.toString();
    }

    public static final void cancelWorkRecursively(androidx.work.impl.WorkManagerImpl host, String workId) {
        WorkDatabase workDatabase = host.getWorkDatabase();
        androidx.work.impl.model.WorkSpecDao workSpecStore = workDatabase.workSpecDao();
        androidx.work.impl.model.DependencyDao dependencyStore = workDatabase.dependencyDao();
        ArrayList pending = kotlin.collections.CollectionsKt.arrayListOf(new String[]{workId});
        // Walk the work and all its dependents, updating those not yet finished
        while (!pending.isEmpty()) {
            // Taking from the end makes the walk depth-first: an item is marked before its
            // dependents are visited.
            String id = (String) kotlin.collections.CollectionsKt.removeLast(pending);
            androidx.work.WorkInfo.State state = workSpecStore.getState(id);
            // Work that already succeeded or failed keeps its final state, but its dependents are
            // still walked.
            if (state != androidx.work.WorkInfo.State.SUCCEEDED && state != androidx.work.WorkInfo.State.FAILED) {
                workSpecStore.setCancelledState(id);
            }
            pending.addAll(dependencyStore.getDependentWorkIds(id));
        }
        androidx.work.impl.Processor processor = host.getProcessor();
        // Marking as cancelled and removing the runner happen under the processor lock so a
        // concurrent start cannot miss the cancel.
        // Interrupt happens outside the lock to avoid holding it while the worker stops.
        processor.stopAndCancelWork(workId, 1);
        // Schedulers are told only about the root id; dependents are marked only in the database.
        for (androidx.work.impl.Scheduler scheduler : host.getSchedulers()) {
            scheduler.cancel(workId);
        }
    }

    /**
     * Only when z is false, j fills the first %s of str and the result goes to
     * Preconditions.throwIllegalArgument; for example (-4, "count %s", false) passes "count -4".
     */
    public static void checkArgumentLong(long j, String str, boolean z) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgument(com.google.common.base.Strings.lenientFormat(str, j));
    }

    /**
     * Same as checkArgumentLong with an object filling the template.
     */
    public static void checkArgumentObject(Object obj, String str, boolean z) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgument(com.google.common.base.Strings.lenientFormat(str, obj));
    }

    /**
     * Same as checkArgumentLong with an int filling the template.
     */
    public static void checkArgumentInt(String str, int i, boolean z) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgument(com.google.common.base.Strings.lenientFormat(str, i));
    }

    /**
     * Passes str unformatted, so any %s in it stays as written.
     */
    public static void checkArgumentMessage(String str, boolean z) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgument(str);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean z) {
        if (z) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * obj and obj2 fill the first two %s of str; lenientFormat appends arguments beyond the
     * placeholders in square brackets instead of failing.
     */
    public static void checkArgumentFormatted(boolean z, String str, Object obj, Object obj2) {
        if (z) {
            return;
        }
        Preconditions.throwIllegalArgument(com.google.common.base.Strings.lenientFormat(str, obj, obj2));
    }

    /**
     * Accepts 0 <= i < size: (5, 5) gives "index (5) must be less than size (5)", and a negative
     * index is reported before a negative size, so (-1, -2) gives the negative-index message.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    Preconditions.throwIllegalArgument("negative size: " + i2);
                    return;
                } else {
                    throw new IndexOutOfBoundsException(com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", i, i2));
                }
            }
            throw new IndexOutOfBoundsException(com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", i));
        }
    }

    /**
     * Raises a NullPointerException with str through Intrinsics.throwJavaNpe when obj is null.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        Intrinsics.throwJavaNpe(str);
    }

    /**
     * obj is the value checked, while obj2 fills the message template.
     */
    public static void checkNotNullFormatted(String str, Object obj, Object obj2) {
        if (obj != null) {
            return;
        }
        Intrinsics.throwJavaNpe(com.google.common.base.Strings.lenientFormat(str, obj2));
    }

    /**
     * Unlike checkElementIndex the end is inclusive, so (5, 5) passes; it fits positions between
     * elements.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionMessage(i, i2, "index"));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size and reports start, then end, then order: (0, 6, 5) names
     * the end index, and (3, 2, 5) gives "end index (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                throw new IndexOutOfBoundsException(badPositionMessage(i, i3, "start index"));
            }
            if (i2 < 0 || i2 > i3) {
                throw new IndexOutOfBoundsException(badPositionMessage(i2, i3, "end index"));
            }
            throw new IndexOutOfBoundsException(com.google.common.base.Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)));
        }
    }

    /**
     * Bounds are checked before order, so (-1, -2, 5) is an out-of-bounds error, while (2, 1, 5)
     * goes to throwIllegalArgument with "fromIndex: 2 > toIndex: 1".
     */
    public static void checkRangeIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            Preconditions.throwIllegalArgument("fromIndex: " + i + " > toIndex: " + i2);
        }
    }

    /**
     * State checks mirror the argument checks but go through Intrinsics.throwIllegalState.
     */
    public static void checkStateObject(Object obj, String str, boolean z) {
        if (z) {
            return;
        }
        Intrinsics.throwIllegalState(com.google.common.base.Strings.lenientFormat(str, obj));
    }

    public static void checkStateInt(String str, int i, boolean z) {
        if (z) {
            return;
        }
        Intrinsics.throwIllegalState(com.google.common.base.Strings.lenientFormat(str, i));
    }

    public static void checkStateMessage(String str, boolean z) {
        if (z) {
            return;
        }
        Intrinsics.throwIllegalState(str);
    }

    public static void checkState(boolean z) {
        if (z) {
            return;
        }
        Intrinsics.throwIllegalState();
    }

    /**
     * An int array is widened into a new array; a long array comes back as the same instance, so
     * writes to the result reach the input; anything else, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] iArr = (int[]) serializable;
            long[] jArr = new long[iArr.length];
            for (int i = 0; i < iArr.length; i++) {
                jArr[i] = iArr[i];
            }
            return jArr;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    public static final Segment toSegment(Object obj) {
        // Any value other than the sentinel is cast, so a non-Segment value fails with
        // ClassCastException here.
        if (obj != Segments.SENTINEL) {
            return (Segment) obj;
        }
        Intrinsics.throwIllegalState("Does not contain segment");
        return null;
    }

    public static final boolean isSegmentSentinel(Object obj) {
        return obj == Segments.SENTINEL;
    }

    /**
     * Comparing length with size minus offset, not offset plus length with size, cannot overflow
     * int once both are non-negative; offset 3, length 4 on 6 bytes fails since 4 > 3.
     */
    public static final void checkBounds(int i, int i2, byte[] bArr) {
        if (i < 0 || i2 < 0 || i2 > bArr.length - i) {
            throw new IndexOutOfBoundsException("offset=" + i + " length=" + i2 + " size=" + bArr.length);
        }
    }

    /**
     * Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2, and clamps values outside int
     * range to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        Preconditions.throwIllegalArgument("Cannot round NaN value.");
        return 0;
    }
}
