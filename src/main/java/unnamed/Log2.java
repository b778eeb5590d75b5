/*
 * Abstract base whose store field holds a different object depending on the constructor. Each
 * helper casts store to the type it needs: a byte pattern for readInto, a FragmentOperation for
 * isViewVisible, a bounded ArrayDeque for enqueue, an identity set for updateTracking, a
 * ConcurrentHashMap for getOrCreate, an EventTarget for createEventSink and a SessionStore for
 * flush. Using a helper on an instance built for another type fails with ClassCastException.
 * Subclasses supply the hooks these helpers call, such as onFirstAdded, onLastRemoved and
 * createValue.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public abstract class Log2 implements EventSinkFactory, ByteReader, SessionComponent {
    public Object store;

    /**
     * Code 3 gives an identity-based set, so updateTracking compares by reference; 9 gives a
     * ConcurrentHashMap for getOrCreate; any other code gives an ArrayDeque with initial capacity
     * 20, the same limit enqueue enforces.
     */
    public Log2(int i) {
        switch (i) {
            case 3:
                this.store = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            case 9:
                this.store = new ConcurrentHashMap<>();
                return;
            default:
                this.store = new ArrayDeque<>(20);
                return;
        }
    }

    public abstract boolean isLoggable(Level level);

    @Override
    public Logger3 getLogger() {
        throw null;
    }

    @Override
    public SessionFactory getSessionFactory() {
        throw null;
    }

    // Returns the first offset at which the stored byte pattern occurs, or -1.
    @Override
    public int readInto(int end, byte[] bytes) {
        byte[] pattern = (byte[]) this.store;
        // Starts run from 0 to end - pattern.length; for example, end 10 and a 3-byte pattern try
        // starts 0 through 7.
        int lastStart = end - pattern.length + 1;
        for (int start = 0; start < lastStart; start++) {
            // Starts where the pattern would run past bytes are skipped, so an end beyond the
            // array cannot index out of bounds; an empty pattern matches at 0 whenever end is 0 or
            // more.
            if (pattern.length + start <= bytes.length) {
                int length = pattern.length;
                int offset = 0;
                while (true) {
                    if (offset >= length) {
                        return start;
                    }
                    if (bytes[start + offset] != pattern[offset]) {
                        break;
                    }
                    offset++;
                }
            }
        }
        return -1;
    }

    @Override
    public CredentialStore getCredentialStore() {
        throw null;
    }

    @Override
    public PreferenceStore getPreferences() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    public abstract ArrayList splitTokens(String str);

    public abstract String getTag();

    public abstract void handleEvent(TunnelSession instanceEvent);

    public Log2(Object obj) {
        this.store = obj;
    }

    public Log2(String str) {
        this.store = str.getBytes(kotlin.text.Charsets.UTF_8);
    }

    // Maps the view to a state code (0 no view, 2 visible, 3 gone, 4 invisible) and compares it with the final state.
    public boolean isViewVisible() {
        FragmentOperation operation = (FragmentOperation) this.store;
        View view = operation.fragment.view;
        int state;
        if (view != null) {
            float alpha = view.getAlpha();
            state = 4;
            // A VISIBLE view with alpha 0 keeps state 4, so a fully transparent view counts as
            // invisible.
            if (alpha != 0.0f || view.getVisibility() != 0) {
                int visibility = view.getVisibility();
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            ViewErrors.illegalArgument("Unknown visibility " + visibility);
                            return false;
                        }
                        state = 3;
                    }
                } else {
                    state = 2;
                }
            }
        } else {
            state = 0;
        }
        int finalState = operation.finalState;
        // Unequal states still match when neither is 2; for example, 3 against 4 returns true,
        // while 2 against 4 returns false.
        return state == finalState || state != 2 && finalState != 2;
    }

    public abstract void logEvent(LogEvent event);

    public void enqueue(QueuedItem item) {
        ArrayDeque arrayDeque = (ArrayDeque) this.store;
        // Once 20 items are queued, further items are dropped without notice.
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    public void updateTracking(Object obj, boolean z) {
        Set set = (Set) this.store;
        boolean z2 = true;
        // size is taken before the change, so onFirstAdded fires only when adding to an empty set
        // and onLastRemoved only when removing the sole element; duplicates and absent objects
        // trigger nothing.
        int size = set.size();
        if (z) {
            set.add(obj);
            if (size != 0) {
                z2 = false;
            }
            if (z2) {
                onFirstAdded();
                return;
            }
            return;
        }
        if (set.remove(obj)) {
            if (size != 1) {
                z2 = false;
            }
            if (z2) {
                onLastRemoved();
            }
        }
    }

    public abstract void onFirstAdded();

    public abstract void onLastRemoved();

    public Object getOrCreate(ScopeKey key, FontCompat fontCompat) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.store;
        Object obj = concurrentHashMap.get(key);
        if (obj != null) {
            return obj;
        }
        // Threads racing on the same key may each call createValue; putIfAbsent keeps the first
        // stored value, and the other threads return it and discard their own.
        Object createValue = createValue();
        Object putIfAbsent = concurrentHashMap.putIfAbsent(key, createValue);
        if (putIfAbsent != null) {
            return putIfAbsent;
        }
        // Only the caller whose value was stored reaches this loop, which calls getItem for each
        // index whose createViewHolder result equals Scopes.ROOT.
        int itemCount = fontCompat.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (Scopes.ROOT.equals(fontCompat.createViewHolder(i))) {
                fontCompat.getItem(i);
            }
        }
        return createValue;
    }

    public abstract Object createValue();

    @Override
    public EventSink createEventSink(ImageHeaderReader reader) {
        return new SinkAdapter(2, (EventTarget) this.store);
    }

    public void logInternalError(RuntimeException exception, LogEvent event) {
        Log.e("AbstractAndroidBackend", "Internal logging error", exception);
    }

    public void flush() {
        PreferenceStore preferenceStore = ((SessionStore) this.store).preferences;
        SessionStore.checkInitialized(preferenceStore);
        preferenceStore.apply();
    }

    public Log2(SessionStore sessionStore) {
        MapBuilder.checkNotNull(sessionStore);
        this.store = sessionStore;
    }

    public Log2() {
    }
}
