/*
 * Queues Runnable tasks through a chain of LockFreeArray segments, keeping the current segment in
 * one volatile field that is read and swapped with Unsafe. Adding, removing and closing all work
 * on the current segment; when a segment signals that it is used up, the caller moves the field to
 * that segment's successor by compare-and-swap and retries. Segments themselves hold the head and
 * tail state that size reads.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {

    /**
     * Field offset of _cur$volatile, used by every Unsafe read and swap of the current segment.
     */
    public static final long curOffset;
    private volatile Object _cur$volatile;

    static {
        try {
            curOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LockFreeTaskQueue() {
        // The first segment holds 8 slots; later segments come from next().
        this._cur$volatile = new LockFreeArray(8, false);
    }

    /**
     * Returns true once the task is stored and false if addLast reports 2; code 1 advances to the
     * next segment, and any other code simply retries.
     */
    public final boolean addTask(Runnable task) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = curOffset;
            LockFreeArray lockFreeArray = (LockFreeArray) unsafe.getObjectVolatile(this, j);
            int result = lockFreeArray.addLast(task);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                LockFreeArray next = lockFreeArray.next();
                // The swap retries only while the field still holds the old segment; if another
                // thread has already moved it on, the loop stops and the outer loop reads the new
                // one.
                do {
                } while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, lockFreeArray, next) && UnsafeHolder.UNSAFE.getObjectVolatile(this, j) == lockFreeArray);
            }
        }
    }

    /**
     * Repeats on successive segments until one segment's close() returns true.
     */
    public final void close() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = curOffset;
            LockFreeArray lockFreeArray = (LockFreeArray) unsafe.getObjectVolatile(this, j);
            if (lockFreeArray.close()) {
                return;
            }
            LockFreeArray next = lockFreeArray.next();
            do {
            } while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, lockFreeArray, next) && UnsafeHolder.UNSAFE.getObjectVolatile(this, j) == lockFreeArray);
        }
    }

    public final int size() {
        LockFreeArray lockFreeArray = (LockFreeArray) UnsafeHolder.UNSAFE.getObjectVolatile(this, curOffset);
        lockFreeArray.getClass();
        long j = UnsafeHolder.UNSAFE.getLongVolatile(lockFreeArray, LockFreeArray.STATE_OFFSET);
        // state keeps the head in the low 30 bits and the tail in the next 30 bits
        return 1073741823 & (((int) ((j & 1152921503533105152L) >> 30)) - ((int) (1073741823 & j)));
    }

    /**
     * Returns whatever poll gives, except RETRY_MARKER, which moves the queue to the next segment
     * and polls again.
     */
    public final Object removeFirst() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = curOffset;
            LockFreeArray lockFreeArray = (LockFreeArray) unsafe.getObjectVolatile(this, j);
            Object element = lockFreeArray.poll();
            if (element != LockFreeArray.RETRY_MARKER) {
                return element;
            }
            LockFreeArray next = lockFreeArray.next();
            do {
            } while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, curOffset, lockFreeArray, next) && UnsafeHolder.UNSAFE.getObjectVolatile(this, j) == lockFreeArray);
        }
    }

    /**
     * Throws any Throwable without declaring it; the generic cast lets checked exceptions from the
     * static block pass out unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
