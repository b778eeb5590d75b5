/*
 * Static helpers for several separate jobs: escaping strings and writing TunnelSettings as JSON or
 * as a map, binary search over sorted int and long prefixes, index checks that build readable
 * IndexOutOfBoundsException messages, big-endian long reads and table-driven byte writes, a frame
 * padding length check, and bridges between futures, coroutines and a blocking caller thread. The
 * methods share no mutable state beyond the public arrays. toJson depends on appendJsonString, and
 * the throwing paths in awaitFuture and runAndWait depend on sneakyThrow. Subclasses supply
 * applyLayout and may override attachWindow.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.LockSupport;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class ProtocolUtils {

    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Both arrays hold 15 entries and pair by index, so reservedEventNames[i] goes with
     * reservedParamKeys[i]; "_sno" and "_sid" each appear twice (indexes 10 and 13, 11 and 14),
     * once for the ga_session_* names and once for the session_* names, so a scan from key to name
     * stops at the first.
     */
    public static final String[] reservedEventNames = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    public static final String[] reservedParamKeys = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    public static final void appendJsonString(StringBuilder sb, String str) {
        sb.append('\"');
        StringBuilder sb2 = new StringBuilder(str.length());
        String escaped = str;
        int length = escaped.length();
        for (int i = 0; i < length; i++) {
            char charAt = escaped.charAt(i);
            switch (charAt) {
                case '\b':
                    sb2.append("\\b");
                    break;
                case '\t':
                    sb2.append("\\t");
                    break;
                case '\n':
                    sb2.append("\\n");
                    break;
                case '\f':
                    sb2.append("\\f");
                    break;
                case '\r':
                    sb2.append("\\r");
                    break;
                case '\"':
                    sb2.append("\\\"");
                    break;
                case '\\':
                    sb2.append("\\\\");
                    break;
                default:
                    if (charAt < ' ') {
                        sb2.append("\\u");
                        // Only validates that 16 is a legal radix, which it always is, so this
                        // never throws.
                        CharsKt.checkRadix(16);
                        sb2.append(StringsKt.padStart(Integer.toString(charAt, 16), 4, '0'));
                        break;
                    } else {
                        sb2.append(charAt);
                        break;
                    }
            }
        }
        String result = sb2.toString();
        sb.append(result);
        sb.append('\"');
    }

    /**
     * A future that is already done is read at once without suspending; otherwise the listener is
     * registered on directExecutor, so it runs on whichever thread completes the future.
     */
    public static final Object awaitFuture(ListenableFuture future, Continuation continuation) {
        try {
            if (future.isDone()) {
                // getDone throws ExecutionException for a failed future, which the catch below
                // unwraps.
                return Futures.getDone(future);
            }

            gp cancellableContinuationImpl = new gp(1, IntrinsicsKt.intercepted(continuation));
            future.addListener(new qv2(future, cancellableContinuationImpl, 1), com.google.common.util.concurrent.MoreExecutors.directExecutor());
            cancellableContinuationImpl.x(new s80(1, future));
            return cancellableContinuationImpl.u();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                // The original cause is rethrown as is, even when it is a checked exception,
                // instead of being wrapped.
                throw sneakyThrow(cause);
            }
            // An ExecutionException with no cause is replaced by a fresh NullPointerException.
            NullPointerException e2 = new NullPointerException();
            bc1.v(e2, bc1.class.getName());
            throw e2;
        }
    }

    /**
     * Searches the first size elements, which must be sorted ascending; a hit returns its index
     * (any one of equal keys), a miss returns ~insertionPoint. Example [2,5,9], key 6: mid 1 (5<6)
     * sets from 2, mid 2 (9>6) sets to 1, so it returns ~2 = -3. Size 0 returns -1.
     */
    public static final int binarySearchInts(int size, int key, int[] intArray) {
        int fromIndex = 0;
        int toIndex = size - 1;
        while (fromIndex <= toIndex) {
            int sum = fromIndex + toIndex;
            // The unsigned shift gives the right midpoint even if the sum overflows into the sign
            // bit.
            int key2 = sum >>> 1;
            int it = intArray[key2];
            if (it < key) {
                fromIndex = key2 + 1;
            } else if (it <= key) {
                return key2;
            } else {
                toIndex = key2 - 1;
            }
        }
        return ~fromIndex;
    }

    /**
     * Same search as binarySearchInts over a long array, with the parameters in a different order.
     */
    public static final int binarySearchLongs(long[] longArray, int size, long key) {
        int fromIndex = 0;
        int toIndex = size - 1;
        while (fromIndex <= toIndex) {
            int sum = fromIndex + toIndex;
            int key2 = sum >>> 1;
            long it = longArray[key2];
            if (it < key) {
                fromIndex = key2 + 1;
            } else if (it <= key) {
                return key2;
            } else {
                toIndex = key2 - 1;
            }
        }
        return ~fromIndex;
    }


    /**
     * True when message equals key. Otherwise message must be one balanced pair of parentheses
     * spanning the whole string, e.g. "(ab)"; its inner text is trimmed and is compared
     * with key by bc1.a.
     */
    public static final boolean matchesPattern(String message, String key) {
        if (message.equals(key)) {
            return true;
        }
        if (message.length() == 0) {
            return false;
        }

        int open = 0;
        // index of the current character
        int level = 0;
        for (int i = 0; i < message.length(); i++) {
            char current = message.charAt(i);
            // At index 0 this demands an opening '('; later on level is never 0, so the test only
            // applies to the first character.
            if (level == 0 && current != '(') {
                return false;
            }

            if (current == '(') {
                open++;
            } else if (current == ')') {
                // Depth reaching zero before the last character, as in "(a)(b)" at index 2, means
                // the outer pair does not span the string.
                if (--open == 0) {
                    // closing of first level but we still have characters?
                    if (level != message.length() - 1) {
                        return false;
                    }
                }
            }
            level++;
        }
        // Unbalanced input such as "((a)" ends with open 1 and falls through to false.
        if (open == 0) {
            // After the first delete the final ')' sits at length-2, so the second delete removes
            // it. Example "( ab )" becomes " ab " and trims to "ab".
            StringBuilder str = new StringBuilder(message).delete(0, 1).delete(message.length() - 2, message.length() - 1);
            String stripCount = StringsKt.trim(str).toString();
            return bc1.a(stripCount, key);
        }
        return false;
    }

    /**
     * For byte positions i from 7-fromByteLimit down to 8-remainingBytes (counted from the least
     * significant byte), looks up that byte of value in l61.a and writes the entry's bits 8-15 and
     * then bits 0-7. That is two output bytes per input byte, e.g. 0 and 8 write all eight bytes,
     * most significant first, as 16 bytes from idx.
     */
    public static final void writeEncodedBits(long value, byte[] array, int idx, int fromByteLimit, int remainingBytes) {
        for (int i = 7 - fromByteLimit; i >= 8 - remainingBytes; i--) {
            int a1 = l61.a[((int) ((value >> (i << 3)) & 0xffL))];
            int a2 = a1 >> 8;
            array[idx++] = (byte) a2;
            int a3 = a1;
            array[idx++] = (byte) a3;
        }
    }


    /**
     * A non-empty collection goes to xt.J with the shown separators; every line of the result is
     * then indented four spaces and "}," is appended. An empty collection gives " }".
     */
    public static final String formatCollection(Collection collection) {
        if (!collection.isEmpty()) {
            return StringsKt.prependIndent(xt.J(collection, ",\n", "\n", "\n", null, 56), "    ").concat("},");
        }
        return " }";
    }


    /**
     * Reads eight bytes from idx as a big-endian long; the & 0xffL masks stop sign extension,
     * since byte -1 would otherwise fill all upper bits. idx+7 must be within the array.
     */
    public static final long readLong(int idx, byte[] array) {
        return ((((((((((array[idx] & 0xffL) << 56) | ((array[idx + 1] & 0xffL) << 48)) | ((array[idx + 2] & 0xffL) << 40)) | ((array[idx + 3] & 0xffL) << 32)) | ((array[idx + 4] & 0xffL) << 24)) | ((array[idx + 5] & 0xffL) << 16)) | ((array[idx + 6] & 0xffL) << 8)) | ((array[idx + 7] & 0xffL))));
    }


    public static int readPaddingLength(int i, int flags, int streamId) {
        int i2;
        // With flag bit 0x8 set, one byte of the length is taken off before the comparison.
        // Example i=10, flags=8, streamId=3 gives 9-3 = 6.
        if ((flags & 8) != 0) {
            i2 = i - 1;
        } else {
            i2 = i;
        }
        if (streamId <= i2) {
            return i2 - streamId;
        }
        // Reached when streamId exceeds the remaining length; if wt0.h returns, the result is 0.
        wt0.h(a30.f(streamId, "PROTOCOL_ERROR padding ", i2, " > remaining length "));
        return 0;
    }


    public static final Object runAndWait(e30 context, zz0 block) {
        e30 newContext;
        dq0 eventLoop;
        Thread currentThread = Thread.currentThread();
        f30 interceptor = (f30) context.t(ContinuationInterceptor.Key);
        // Without a ContinuationInterceptor.Key element the context gets the loop from pu2.a(); with one, the
        // thread's current pu2.a value is used and may be null.
        if (interceptor == null) {
            eventLoop = pu2.a();
            e30 it = context.r(eventLoop);
            newContext = bc1.i(zn0.a, it, true);
            // When the resulting context is not bg0.a and lacks an interceptor element, bg0.a is
            // added to it.
            if (newContext != bg0.a && newContext.t(ContinuationInterceptor.Key) == null) {
                newContext = newContext.r(bg0.a);
            }
        } else {
            eventLoop = (dq0) pu2.a.get();
            newContext = bc1.i(zn0.a, context, true);
            if (newContext != bg0.a && newContext.t(ContinuationInterceptor.Key) == null) {
                newContext = newContext.r(bg0.a);
            }
        }
        // The coroutine is started on the calling thread, which then blocks below until the
        // coroutine's state is no longer an x91.
        cm coroutine = new cm(newContext, currentThread, eventLoop);
        coroutine.d0(1, coroutine, block);
        dq0 coroutineEventLoop = coroutine.e;
        if (coroutineEventLoop != null) {
            // Paired with C(false) in the finally block so the pairing holds even when the
            // interrupt path throws.
            coroutineEventLoop.I(false);
        }
        try {
            while (true) {
                // Thread.interrupted clears the flag, and the coroutine is handed the
                // InterruptedException through p before it is thrown to the caller.
                if (!Thread.interrupted()) {
                    // Without an event loop the thread parks with no time limit until unparked;
                    // otherwise K() sets the park length.
                    long parkNanos = coroutineEventLoop != null ? coroutineEventLoop.K() : Long.MAX_VALUE;
                    if (coroutine.G() instanceof x91) {
                        LockSupport.parkNanos(coroutine, parkNanos);
                    } else {
                        break;
                    }
                } else {
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.p(interruptedException);
                    throw sneakyThrow(interruptedException);
                }
            }
        } finally {
            if (coroutineEventLoop != null) {
                coroutineEventLoop.C(false);
            }

        }
        Object state = nd1.a(coroutine.G());
        dv completedExceptionally;
        if (state instanceof dv) {
            completedExceptionally = (dv) state;
        } else {
            completedExceptionally = null;
        }
        // A dv final state has its field a rethrown; any other state is returned as the result.
        if (completedExceptionally != null) {
            throw sneakyThrow(completedExceptionally.a);
        }
        return state;
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }


    /**
     * Values are stored exactly as the getters return them. The keys differ from toJson: this map
     * has the three requires_* entries but no category_id.
     */
    public static final Map toMap(TunnelSettings tunnelSettings) {
        Pair[] entries = new Pair[9];
        entries[0] = new Pair("id", tunnelSettings.getId());
        entries[1] = new Pair("name", tunnelSettings.getName());
        entries[2] = new Pair("description", tunnelSettings.getDescription());
        entries[3] = new Pair("mode", tunnelSettings.getMode());
        entries[4] = new Pair("sorter", tunnelSettings.getSorter());
        entries[5] = new Pair("icon", tunnelSettings.getIcon());
        entries[6] = new Pair("requires_username", tunnelSettings.getRequiresUsername());
        entries[7] = new Pair("requires_password", tunnelSettings.getRequiresPassword());
        entries[8] = new Pair("requires_uuid", tunnelSettings.getRequiresUuid());
        return MapsKt.mapOf(entries);
    }

    /**
     * id, category_id and sorter are written unquoted through string concatenation, so a null
     * becomes the bare word null. name and mode go through appendJsonString without a null check
     * and must be non-null, while a null description or icon becomes "". Every builderN alias is
     * the same builder.
     */
    public static final String toJson(TunnelSettings tunnelSettings) {
        StringBuilder tunnelSettings2 = new StringBuilder();
        tunnelSettings2.append('{');
        StringBuilder builder = tunnelSettings2;
        builder.append("\"" + "id" + '\"' + ':' + tunnelSettings.getId());
        builder.append(',');
        StringBuilder builder2 = builder;
        builder2.append("\"" + "category_id" + '\"' + ':' + tunnelSettings.getCategoryId());
        builder2.append(',');
        StringBuilder builder3 = builder2;
        String str = "name";
        String str2 = tunnelSettings.getName();
        builder3.append('\"' + str + '\"' + ':');
        appendJsonString(builder3, str2);
        builder3.append(',');
        StringBuilder builder4 = builder3;
        String str3 = "description";
        String str22 = tunnelSettings.getDescription();
        if (str22 == null) {
            str22 = "";
        }
        builder4.append('\"' + str3 + '\"' + ':');
        appendJsonString(builder4, str22);
        builder4.append(',');
        StringBuilder builder5 = builder4;
        String str4 = "mode";
        String str5 = tunnelSettings.getMode();
        builder5.append('\"' + str4 + '\"' + ':');
        appendJsonString(builder5, str5);
        builder5.append(',');
        StringBuilder builder6 = builder5;
        builder6.append("\"" + "sorter" + '\"' + ':' + tunnelSettings.getSorter());
        builder6.append(',');
        String ic = tunnelSettings.getIcon();

        if (ic == null) {
            ic = "";
        }

        builder6.append("\"" + "icon" + '\"' + ':');
        // icon is the last field, so no comma follows it before the closing brace.
        appendJsonString(builder6, ic);
        tunnelSettings2.append('}');
        return tunnelSettings2.toString();
    }

    /**
     * Valid means 0 <= index < size. Example index 5, size 3 gives "index (5) must be less than
     * size (3)". With a negative size hx2.e is called, and if it returns no exception is thrown.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String str;
            if (index < 0) {
                str = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size >= 0) {
                str = com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                hx2.e("negative size: " + size);
                return;
            }
            throw new IndexOutOfBoundsException(str);
        }
    }


    /**
     * Valid means 0 <= start <= end <= size; a bad start is reported before a bad end. Example
     * start 4, end 2, size 5 gives "end index (2) must not be less than start index (4)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                    (start < 0 || start > size) ? badPositionIndex(start, size, "start index") :
                            (end < 0 || end > size) ? badPositionIndex(end, size, "end index") :
                                    com.google.common.base.Strings.lenientFormat(
                                            "end index (%s) must not be less than start index (%s)", end, start
                                    )
            );
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            hx2.e("negative size: " + size);
            // Only reached with a negative size, and only if hx2.e returns.
            return null;
        }
    }

    public void attachWindow(Window window) {
    }

    /**
     * Every concrete subclass must implement this, unlike attachWindow, whose empty default makes
     * overriding optional.
     */
    public abstract void applyLayout(SystemBarStyle layoutState, SystemBarStyle key, Window window, View view, boolean hasAvatar, boolean isShielded);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs. Callers write throw
        // sneakyThrow(...) so the compiler treats the call as the end of the method, although it
        // never returns.
        throw (T) thrown;
    }
}
