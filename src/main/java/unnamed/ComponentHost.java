/*
 * Each instance plays one role, fixed by kind and by the type of the untyped value field. A
 * kind-specific constructor or the numbered constructor sets value, and it can be a protobuf
 * message-info factory, a state flow, a main-thread Handler, a settings file, an output encoder, a
 * RecyclerView, a NestedScrollView, an ActionMenuView, a FragmentManager or a crash controller.
 * Each method casts value to the type it needs without checking kind, so calling a method on an
 * instance built for another role fails with a ClassCastException. Only the numbered constructor
 * and get() switch on kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarAccess;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.NestedScrollViewAccess;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedRecord;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.ChildTracker;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.common.base.Throwables;
import com.google.firebase.sessions.SessionEvents;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public class ComponentHost implements MenuBuilder.Callback, FactoryPools.Factory, ValueProvider, ActivityResultCallback, InstallDiagnostics, LoaderFactory, DifferentialMotionFlingTarget, HostContract {
    /**
     * Volatile, so a reference written by one thread is visible to readers on other threads.
     */
    public static volatile ComponentHost instance;
    /**
     * Used in place of the descriptor-based factory whenever the reflective lookup in kind 1
     * fails.
     */
    public static final DefaultInfoFactory fallbackFactory = new DefaultInfoFactory(1);
    /**
     * Constructors without a kind parameter set fixed kinds: 17, 20, 7, 6 and 8.
     */
    public final int kind;
    /**
     * The one object every method casts and works on. Its type must match the method being called.
     */
    public Object value;

    /**
     * Kinds 1, 11, 12 and 18 build specific values, and kind 22 leaves value null. Any other kind
     * gets an empty CopyOnWriteArrayList.
     */
    public ComponentHost(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                SchemaRegistry registry = SchemaRegistry.INSTANCE;
                MessageInfoProvider descriptorFactory;
                // Prefer the descriptor-based factory when it is on the classpath.
                try {
                    // Reflection avoids a compile-time dependency on that class. A missing class,
                    // a missing method or an exception inside getInstance all fall through to the
                    // catch block.
                    descriptorFactory = (MessageInfoProvider) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorFactory = fallbackFactory;
                }
                // The shared default factory comes first in the array, followed by either the
                // descriptor factory or the fallback.
                MessageInfoProvider[] factories = {DefaultInfoFactory.SHARED, descriptorFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = TextEncoding.DEFAULT;
                this.value = composite;
                return;
            }
            case 11:
                // Starts uninitialized. applyState replaces this state with any update it
                // receives.
                this.value = StateFlowKt.MutableStateFlow(UninitializedState.INSTANCE);
                return;
            case 12: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later offers createAsync directly. Older releases reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, with true
                // requesting asynchronous messages.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found or called, the code falls back to a
                        // plain Handler. That Handler still works, but its messages are not
                        // asynchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception thrown inside the constructor. Runtime exceptions
                        // and errors are rethrown as they are, and Guava's propagate wraps any
                        // checked cause in a RuntimeException. The throw null only runs if
                        // propagate returns.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        Throwables.propagate(cause);
                        throw null;
                    }
                }
                this.value = handler;
                return;
            }
            case 18:
                this.value = new ValueHolder(23, false);
                return;
            case 22:
                return;
            default:
                // A CopyOnWriteArrayList lets readers iterate a snapshot while other threads add
                // or remove entries.
                this.value = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * The caller supplies value directly and must pass the type that the methods used with this
     * kind will cast to.
     */
    public ComponentHost(final int kind, final Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Copying into a new HashMap detaches this map from later changes to the snapshot. The
     * unmodifiable wrapper stops holders from changing it.
     */
    public ComponentHost(final MapSnapshot schemaSnapshot) {
        this.kind = 17;
        this.value = Collections.unmodifiableMap(new HashMap<>(schemaSnapshot.entries));
    }

    public ComponentHost(final Context context) {
        this.kind = 20;
        this.value = new ContextBinding(context, 0);
    }

    /**
     * Rejects a null encoder before linking. The two objects then point at each other, so the
     * encoder's writer is this instance and writeGroup and writeMessage write into that encoder.
     */
    public ComponentHost(final OutputEncoder output) {
        this.kind = 7;
        byte[] emptyBytes = Hashes.EMPTY_BYTES;
        if (output != null) {
            this.value = output;
            output.writer = this;
        } else {
            // This branch never completes normally: if nullArgument returns instead of throwing,
            // the throw null that follows still ends it.
            ErrorThrower.nullArgument("output");
            throw null;
        }
    }

    public ComponentHost(final FileStore storage) {
        this.kind = 6;
        // readCachedSettings later reads this file, which sits directly in the store's root
        // directory.
        this.value = new File(storage.rootDir, "com.crashlytics.settings.json");
    }

    public ComponentHost(final SessionHelper helper) {
        this.kind = 8;
        this.value = WallClock.INSTANCE;
    }

    /**
     * Handles the ActionMenuView's menu items. The toolbar's menu host helper gets the item first,
     * then the toolbar's own click listener. Returns false when either listener is missing or when
     * neither one handles the item.
     */
    @Override
    public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem item) {
        ActionMenuView.OnMenuItemClickListener listener = ToolbarAccess.menuItemClickListener((ActionMenuView) this.value);
        if (listener != null) {
            Toolbar toolbar = ToolbarAccess.toolbarOf(listener);
            boolean handled;
            if (ToolbarAccess.menuHostHelper(toolbar).onMenuItemSelected(item)) {
                handled = true;
            } else {
                Toolbar.OnMenuItemClickListener selectedListener = ToolbarAccess.menuItemClickListener(toolbar);
                handled = selectedListener != null
                        ? selectedListener.onMenuItemClick(item)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps update command codes to layout-manager callbacks: 1 means added, 2 removed, 4 updated
     * and 8 moved. Any other code is ignored.
     */
    public void updateRecord(final UpdateOperation operation) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int command = operation.command;
        if (command == 1) {
            recyclerView.getLayoutManager().onItemsAdded(recyclerView, operation.positionStart, operation.itemCount);
        } else if (command == 2) {
            recyclerView.getLayoutManager().onItemsRemoved(recyclerView, operation.positionStart, operation.itemCount);
        } else if (command == 4) {
            recyclerView.getLayoutManager().onItemsUpdated(recyclerView, operation.positionStart, operation.itemCount);
        } else if (command == 8) {
            // For a move, positionStart is the source position, itemCount carries the destination
            // position, and the count is always 1.
            recyclerView.getLayoutManager().onItemsMoved(recyclerView, operation.positionStart, operation.itemCount, 1);
        }
    }

    /**
     * Scans attached children for a holder at the given position that is not removed. A visible
     * match ends the scan at once. A match whose view is hidden is remembered while the scan goes
     * on, and if only hidden matches are found the method returns null.
     */
    public RecyclerView.ViewHolder findViewHolderForPosition(final int position) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int childCount = ChildTracker.of(recyclerView).childCount();
        RecyclerView.ViewHolder result = null;
        for (int i = 0; i < childCount; i++) {
            View view = ChildTracker.of(recyclerView).childAt(i);
            RecyclerView.ViewHolder findViewHolderForItemView = RecyclerViewAccess.holderOf(view);
            if (findViewHolderForItemView != null && !RecyclerViewAccess.isRemoved(findViewHolderForItemView) && RecyclerViewAccess.position(findViewHolderForItemView) == position) {
                ChildTracker tracker = ChildTracker.of(recyclerView);
                View hiddenView = findViewHolderForItemView.itemView;
                if (!((ArrayList) tracker.hiddenViews).contains(hiddenView)) {
                    result = findViewHolderForItemView;
                    break;
                }
                result = findViewHolderForItemView;
            }
        }
        if (result != null) {
            ChildTracker hiddenViews = ChildTracker.of(recyclerView);
            View hiddenView2 = result.itemView;
            if (!((ArrayList) hiddenViews.hiddenViews).contains(hiddenView2)) {
                return result;
            }
            // The hidden holder is dropped, and the method reports nothing found.
            if (RecyclerViewAccess.verboseLogging()) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
        }
        return null;
    }

    @Override
    public Object create() {
        Septuple sharedValues = (Septuple) this.value;
        return new AssembledComponent((GlideExecutor) sharedValues.first, (GlideExecutor) sharedValues.second, (GlideExecutor) sharedValues.third, (GlideExecutor) sharedValues.fourth, (PartOption) sharedValues.fifth, (PartOption) sharedValues.sixth, (ImageHeaderReader) sharedValues.seventh);
    }

    @Override
    public boolean startDifferentialMotionFling(final float velocity) {
        // A zero velocity starts nothing and reports false. Otherwise any running fling is stopped
        // before the new one starts, and the velocity is truncated to an int, so 1234.9 becomes
        // 1234.
        if (velocity == 0.0f) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) this.value).fling((int) velocity);
        return true;
    }

    public StateSnapshot currentState() {
        return (StateSnapshot) ((MutableStateFlow) this.value).getValue();
    }

    @Override
    public void onMenuModeChange(final MenuBuilder menu) {
        // Forwards menu-mode changes to the ActionMenuView's own callback, if it has one.
        MenuBuilder.Callback callback = ToolbarAccess.menuBuilderCallback((ActionMenuView) this.value);
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 10: {
                Context applicationContext = (Context) ((ValueHolder) this.value).delegate;
                TaggedDispatcher messageListeners = new TaggedDispatcher(4);
                SessionHelper referenceHolder = new SessionHelper(29);
                return new ImageHeaderReader(applicationContext, messageListeners, referenceHolder, 13, false);
            }
            case 15: {
                FirebaseApp option = (FirebaseApp) ((ObjectHolder) this.value).object;
                SessionEvents factory = SessionEvents.INSTANCE;
                return factory.getApplicationInfo(option);
            }
            case 28: {
                Context context = (Context) ((ValueProvider) this.value).get();
                int schemaVersion = Integer.valueOf(EventStoreModule_SchemaVersionFactory.schemaVersion());
                return SchemaManager_Factory.newInstance(context, "com.google.android.datatransport.events", schemaVersion);
            }
            default: {
                TimeSource transportContext = (TimeSource) ((ValueProvider) this.value).get();
                return SchedulerConfig.getDefault(transportContext);
            }
        }
    }

    @Override
    public void onActivityResult(final Object obj) {
        ActivityResult launchResult = (ActivityResult) obj;
        FragmentManager fragment = (FragmentManager) this.value;
        LaunchedRecord fragmentStarter = LaunchedRecord.pollLast(fragment);
        if (fragmentStarter == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String fragmentWho = fragmentStarter.fragmentWho;
        int requestCode = fragmentStarter.requestCode;
        Fragment parent = LaunchedRecord.findFragmentByWho(fragment, fragmentWho);
        if (parent == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + fragmentWho);
            return;
        }
        parent.onActivityResult(requestCode, launchResult.getResultCode(), launchResult.getData());
    }

    /**
     * Marks holders in the half-open range [positionStart, positionStart + itemCount) as changed.
     * For example, start 5 and count 3 covers positions 5, 6 and 7.
     */
    public void markRangeChanged(final Object payload, final int positionStart, final int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int i = ChildTracker.of(recyclerView).childCount();
        int itemCount2 = positionStart + itemCount;
        for (int i3 = 0; i3 < i; i3++) {
            View view = ChildTracker.of(recyclerView).childAt(i3);
            RecyclerView.ViewHolder findViewHolderForItemView = RecyclerViewAccess.holderOf(view);
            if (findViewHolderForItemView != null && !RecyclerViewAccess.shouldIgnore(findViewHolderForItemView) && RecyclerViewAccess.position(findViewHolderForItemView) >= positionStart && RecyclerViewAccess.position(findViewHolderForItemView) < itemCount2) {
                RecyclerViewAccess.addFlags(findViewHolderForItemView, 2);
                // A null payload sets flag 1024. Once that flag is set, later payloads are no
                // longer collected for this holder.
                if (payload == null) {
                    RecyclerViewAccess.addFlags(findViewHolderForItemView, 1024);
                } else if ((RecyclerViewAccess.flags(findViewHolderForItemView) & 1024) == 0) {
                    if (RecyclerViewAccess.payloads(findViewHolderForItemView) == null) {
                        // The payload list is created on first use, and the holder is given both
                        // the list and a read-only view of it.
                        ArrayList<Object> payloads = new ArrayList<>();
                        RecyclerViewAccess.setPayloads(findViewHolderForItemView, payloads, Collections.unmodifiableList(payloads));
                    }
                    RecyclerViewAccess.payloads(findViewHolderForItemView).add(payload);
                }
                // Dirty insets make the item decorations be measured again on the next layout.
                RecyclerViewAccess.setInsetsDirty((RecyclerView.LayoutParams) view.getLayoutParams(), true);
            }
        }
        RecyclerView.Recycler recycler = RecyclerViewAccess.recycler(recyclerView);
        ArrayList arrayList = RecyclerViewAccess.cachedHolders(recycler);
        // The loop runs backwards because recycleCachedViewAt removes the entry at i4, which would
        // shift the entries not yet visited in a forward loop.
        for (int i4 = arrayList.size() - 1; i4 >= 0; i4--) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arrayList.get(i4);
            if (holder != null) {
                int i5 = RecyclerViewAccess.position(holder);
                if (i5 >= positionStart && i5 < itemCount2) {
                    RecyclerViewAccess.addFlags(holder, 2);
                    RecyclerViewAccess.recycleCachedViewAt(recycler, i4);
                }
            }
        }
        RecyclerViewAccess.setItemsChanged(recyclerView, true);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(final int resultCode, final Object resultData) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            // resultData is cast to Throwable only for these three codes, so for them it must be a
            // Throwable or null.
            Log.e("ProfileInstaller", message, (Throwable) resultData);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(resultCode);
    }

    // Hands over the held stream and forgets it.
    public InputStream takeStream() {
        // Because value is cleared, only the first call returns the stream, and later calls return
        // null.
        InputStream stream = (InputStream) this.value;
        this.value = null;
        return stream;
    }

    /**
     * Shifts every attached and cached holder at or after position by move. For example, inserting
     * 2 items at 4 moves a holder at 4 to 6 and one at 9 to 11, while one at 3 stays put. Attached
     * holders marked as ignored are skipped.
     */
    public void offsetPositionRecordsForInsert(final int position, final int move) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int i = ChildTracker.of(recyclerView).childCount();
        for (int i3 = 0; i3 < i; i3++) {
            View view = ChildTracker.of(recyclerView).childAt(i3);
            RecyclerView.ViewHolder findViewHolderForItemView = RecyclerViewAccess.holderOf(view);
            if (findViewHolderForItemView != null && !RecyclerViewAccess.shouldIgnore(findViewHolderForItemView) && RecyclerViewAccess.position(findViewHolderForItemView) >= position) {
                if (RecyclerViewAccess.verboseLogging()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i3 + " holder " + findViewHolderForItemView + " now at position " + (RecyclerViewAccess.position(findViewHolderForItemView) + move));
                }
                RecyclerViewAccess.offsetPosition(findViewHolderForItemView, move, false);
                RecyclerViewAccess.setStructureChanged(recyclerView, true);
            }
        }
        RecyclerView.Recycler recycler = RecyclerViewAccess.recycler(recyclerView);
        ArrayList arrayList = RecyclerViewAccess.cachedHolders(recycler);
        int i2 = arrayList.size();
        for (int i4 = 0; i4 < i2; i4++) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) arrayList.get(i4);
            if (holder != null && RecyclerViewAccess.position(holder) >= position) {
                if (RecyclerViewAccess.verboseLogging()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i4 + " holder " + holder + " now at position " + (RecyclerViewAccess.position(holder) + move));
                }
                RecyclerViewAccess.offsetPosition(holder, move, false);
            }
        }
        // The layout request and the added-or-removed flag make the next layout pass apply the new
        // positions.
        recyclerView.requestLayout();
        RecyclerViewAccess.setItemsAddedOrRemoved(recyclerView, true);
    }

    /**
     * Renumbers holders for a move within the inclusive range between from and to2. The holder at
     * from jumps to to2, and the others shift one step to close the gap. For example, from 2 to 5
     * gives 2→5 and 3,4,5→2,3,4, while from 5 to 2 gives 5→2 and 2,3,4→3,4,5.
     */
    public void offsetPositionRecordsForMove(final int from, final int to2) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        int i3 = ChildTracker.of(recyclerView).childCount();
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        // Moving forward shifts the holders in between down by one, and moving backward shifts
        // them up by one.
        if (from < to2) {
            start = from;
            end = to2;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to2;
            inBetweenOffset = 1;
        }
        for (int i5 = 0; i5 < i3; i5++) {
            RecyclerView.ViewHolder holder = RecyclerViewAccess.holderOf(ChildTracker.of(recyclerView).childAt(i5));
            if (holder != null && RecyclerViewAccess.position(holder) >= start && RecyclerViewAccess.position(holder) <= end) {
                if (RecyclerViewAccess.verboseLogging()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i5 + " holder " + holder);
                }
                if (RecyclerViewAccess.position(holder) == from) {
                    RecyclerViewAccess.offsetPosition(holder, to2 - from, false);
                } else {
                    RecyclerViewAccess.offsetPosition(holder, inBetweenOffset, false);
                }
                RecyclerViewAccess.setStructureChanged(recyclerView, true);
            }
        }
        ArrayList arrayList = RecyclerViewAccess.cachedHolders(RecyclerViewAccess.recycler(recyclerView));
        int cachedStart;
        int cachedEnd;
        // Cached holders use the same range and offsets, with cachedOffset staying -1 when from is
        // less than to2.
        if (from < to2) {
            cachedStart = from;
            cachedEnd = to2;
        } else {
            cachedEnd = from;
            cachedStart = to2;
            cachedOffset = 1;
        }
        int i8 = arrayList.size();
        for (int i4 = 0; i4 < i8; i4++) {
            RecyclerView.ViewHolder holder2 = (RecyclerView.ViewHolder) arrayList.get(i4);
            if (holder2 != null && RecyclerViewAccess.position(holder2) >= cachedStart && RecyclerViewAccess.position(holder2) <= cachedEnd) {
                if (RecyclerViewAccess.position(holder2) == from) {
                    RecyclerViewAccess.offsetPosition(holder2, to2 - from, false);
                } else {
                    RecyclerViewAccess.offsetPosition(holder2, cachedOffset, false);
                }
                if (RecyclerViewAccess.verboseLogging()) {
                    Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i4 + " holder " + holder2);
                }
            }
        }
        recyclerView.requestLayout();
        RecyclerViewAccess.setItemsAddedOrRemoved(recyclerView, true);
    }

    /**
     * Holding the controller's lock means concurrent uncaught exceptions are handled one at a
     * time. A crash-write job stamped with the current time goes to the common worker, and the
     * method blocks until it finishes, even on the main thread. A timeout or any other failure is
     * logged and not rethrown.
     */
    public void handleUncaughtException(final CrashSettings settings, final Thread thread, final Throwable exception) {
        CrashController controller = (CrashController) this.value;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + exception + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built into a log line only when debug
            // logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            ThreadGuard.verifyThread();
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.executors.common.submit(new CrashWriteJob(controller, currentTimeMillis, exception, thread, settings));
            try {
                Utils.awaitEvenIfOnMainThread(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Returns the parsed JSON from the settings file. It returns null when the file is missing or
     * when reading or parsing fails. The stream is handed to closeQuietly in every case, and
     * anything thrown past the inner catch is rethrown unchanged.
     */
    public JSONObject readCachedSettings() {
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            FileInputStream stream = null;
            try {
                File settingsFile = (File) this.value;
                if (!settingsFile.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    }
                    return null;
                }
                stream = new FileInputStream(settingsFile);
                return new JSONObject(StreamUtils.readFully(stream));
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
                return null;
            } finally {
                StreamUtils.closeQuietly(stream, "Error while closing settings cache file.");
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Merges an update into the state flow with a compare-and-set loop. Uninitialized and failure
     * states are always replaced. A progress state is replaced only by a higher version, so with
     * current version 3 an update of 4 wins and an update of 3 is ignored. A terminal state is
     * kept. Any other state type goes to unexpectedState, and the method returns without writing.
     */
    public void applyState(final StateSnapshot update) {
        MutableStateFlow cell = (MutableStateFlow) this.value;
        Object current;
        Object next;
        do {
            current = cell.getValue();
            StateSnapshot currentState = (StateSnapshot) current;
            next = currentState;
            if (next instanceof FailureState || ClientUtils.areEqualNullSafe(next, UninitializedState.INSTANCE)) {
                next = update;
            } else if (next instanceof ProgressState) {
                if (update.version > currentState.version) {
                    next = update;
                }
            } else if (!(next instanceof TerminalState)) {
                Fail.unexpectedState();
                return;
            }
            kotlinx.coroutines.internal.Symbol nullSymbol = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
            // Null is replaced by the flow's null symbol on both sides before the compare-and-set.
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!cell.compareAndSet(current, next));
    }

    @Override
    public float getScaledScrollFactor() {
        // The NestedScrollView's vertical scroll factor, negated before it is returned.
        return -NestedScrollViewAccess.verticalScrollFactor((NestedScrollView) this.value);
    }

    /** The executor of an activity's host ({@link ActivityComponentHost}): its value. */
    public java.util.concurrent.Executor getExecutor() {
        return (java.util.concurrent.Executor) this.value;
    }

    @Override
    public ResourceLoader createLoader(final LoaderRegistry registry) {
        // Wraps the held value in a new loader on each call; the registry argument is not read.
        return new HolderBackedLoader((ValueHolder) this.value);
    }

    @Override
    public void stopDifferentialMotionFling() {
        // Stops the scroller where it is, so any fling in progress ends at once.
        NestedScrollViewAccess.scroller((NestedScrollView) this.value).abortAnimation();
    }

    // Wire types 3 and 4 open and close a group.
    public void writeGroup(final int fieldNumber, final Object message, final MessageSchema schema) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        OutputEncoder output = (OutputEncoder) this.value;
        // A group has no length prefix, so the body can be streamed between the start and end tags
        // without its size being computed first.
        output.writeTag(fieldNumber, 3);
        // Nested fields are written back through this writer, so they land in the same encoder.
        schema.writeTo(protoMessage, this);
        output.writeTag(fieldNumber, 4);
    }

    // Wire type 2 is length-delimited.
    public void writeMessage(final int fieldNumber, final Object message, final MessageSchema schema) {
        ProtoMessage protoMessage = (ProtoMessage) message;
        OutputEncoder output = (OutputEncoder) this.value;
        output.writeTag(fieldNumber, 2);
        // The length must come before the body, so the schema measures the message's serialized
        // size before writing it.
        output.writeVarint(schema.getSerializedSizeOf(protoMessage));
        schema.writeTo(protoMessage, this);
    }

    // Lets checked exceptions pass through without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a cast to Throwable, so the original exception is
        // thrown unchanged. Declaring a RuntimeException return lets callers write throw
        // rethrowUnchecked(thrown).
        throw (T) thrown;
    }

}
