package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One class for several small helpers of the same shape (up to three parts and a number):
 * a pool of reusable objects (acquire/release; first is the ResourceFactory that makes them, the
 * number the most kept), the ordered entries of a loader registry (items, searched by build), the
 * holder of a dispatcher or task runner, and the source of an image whose header is read.
 */
public final class ImageHeaderReader {
    public final Object first;

    public final Object second;

    public final Object third;

    public final int kind;

    public final boolean flag;

    /** Registry entries (LoaderEntry), in the order tried. */
    public final ArrayList items = new ArrayList<>();

    /** Where tasks are submitted. */
    public Object dispatcher;

    /** The task runner whose service runs work. */
    public Object runner;

    private final ArrayDeque pool = new ArrayDeque<>();

    public ImageHeaderReader(Object first, Object second, Object third, int kind) {
        this(first, second, third, kind, false);
    }

    public ImageHeaderReader(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    /** A pooled object, or a new one from the factory when none is left. */
    public synchronized Object acquire() {
        Object instance = pool.poll();
        if (instance == null && first instanceof ResourceFactory) {
            instance = ((ResourceFactory) first).create();
        }
        return instance;
    }

    /** Gives an object back for reuse; beyond the most kept it is dropped. */
    public synchronized boolean release(Object instance) {
        if (instance == null || pool.size() >= kind || pool.contains(instance)) {
            return false;
        }
        pool.push(instance);
        return true;
    }

    /**
     * What is registered for loading dataClass from modelClass: the factory of the first entry
     * that takes the one and gives the other, or null when none does.
     */
    public synchronized Object build(Class modelClass, Class dataClass) {
        for (Object item : items) {
            LoaderEntry entry = (LoaderEntry) item;
            if (entry.modelClass != null && entry.modelClass.isAssignableFrom(modelClass)
                    && entry.dataClass != null && dataClass.isAssignableFrom(entry.dataClass)) {
                return entry.factory;
            }
        }
        return null;
    }

    /**
     * Whether the image may carry a gain map (an HDR layer). No header parser here looks for one,
     * so the answer is no; the image is then decoded the plain way.
     */
    public boolean isLikelyToContainGainmap() throws IOException {
        return false;
    }
}
