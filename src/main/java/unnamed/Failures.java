/*
 * Gathers static helpers that each throw one exception type, building any message by plain
 * concatenation with no separators. An instance's index picks its behavior. As a ComponentCreator,
 * index 0 selects TransportRegistrar.c, 1 selects b and any other index selects a. As a
 * FileChannelFactory, open returns a read-write channel for the named file.
 */
package unnamed;

import com.google.firebase.datatransport.TransportRegistrar;
import com.jcraft.jsch.FileChannelFactory;
import com.jcraft.jsch.WindowsSSHAgentConnector;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.security.cert.CertificateParsingException;

import org.bouncycastle.crypto.DataLengthException;

public final class Failures implements ComponentCreator, FileChannelFactory {

    /**
     * Chooses the branch in createComponent; open gives the same result for any value.
     */
    public final int index;

    public Failures(int i){
        this.index = i;
    }

    /** A when over an enum met a value none of its branches names. */
    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Fails with message as an IOException (a failed write of stored data). */
    public static void raise(String message) throws java.io.IOException {
        throw new java.io.IOException(message);
    }

    /** Fails with message as an IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        switch (this.index){
            case 0:
                return TransportRegistrar.c(container);
            case 1:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public FileChannel open(String file) throws FileNotFoundException {
        switch (this.index){
            case 8:
                return new java.io.RandomAccessFile(file, "rw").getChannel();
            default:
                return new java.io.RandomAccessFile(file, "rw").getChannel();
        }
    }

    /**
     * Throws ParseFailure with no message.
     */
    public static void failDefault() throws ParseFailure {
        throw new ParseFailure();
    }

    /**
     * capacity only presizes the StringBuilder; a serialized value of -5 gives a message ending in
     * "was -5".
     */
    public static void failSerializedSize(int capacity, int serialized) {
        String str = new StringBuilder(capacity).append((Object) "serialized size must be non-negative, was ").append(serialized).toString();
        throw new IllegalStateException(str);
    }

    /**
     * Calls toString on message, so a null message throws NullPointerException instead.
     */
    public static void throwRuntime(Object message) {
        throw new RuntimeException(message.toString());
    }

    /**
     * CertificateParsingException is checked; passing it through sneakyThrow lets it escape
     * although the method declares no throws clause. The message is prefix followed by message.
     */
    public static void throwCertificateParsing(Object message, String prefix) {
        try {
            throw new CertificateParsingException(new StringBuilder(prefix).append(message).toString());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /** A list copy whose capacity is smaller than the list. */
    public static void invalidArgument() {
        throw new IllegalArgumentException();
    }

    /** A value outside its range: the message, then the range. */
    public static void invalidArgument(String message, Object range) {
        throw new IllegalArgumentException(message + range);
    }

    /** An illegal state: the prefix, then the value that made it. */
    public static void illegalStateWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A null value cast to a non-null type. */
    public static void nullCast(String message) {
        throw new NullPointerException(message);
    }

    /** An operation that is not supported. */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /** A type that a typed lookup does not support. */
    public static void unsupported(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The message is prefix, ref and message joined with nothing between them; the other detail
     * helpers below join their parts the same way.
     */
    public static void failIllegalArgumentWithDetail(String prefix, Object ref, Object message) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(ref).append(message).toString());
    }

    public static void failIllegalArgumentWithDetails(String prefix, Object ref, Object message, Object extra) {
        String str = new StringBuilder(prefix).append(ref).append(message).append(extra).toString();
        throw new IllegalArgumentException(str);
    }

    public static void failIllegalStateWithDetails(String prefix, Object a, Object b, Object c, Object d) {
        String str = new StringBuilder(prefix).append(a).append(b).append(c).append(d).toString();
        throw new IllegalStateException(str);
    }

    public static void failIllegalArgumentPrefixed(Object message, String prefix) {
        String str = new StringBuilder(prefix).append(message).toString();
        throw new IllegalArgumentException(str.toString());
    }

    /**
     * DataLengthException is unchecked, so no throws clause is needed.
     */
    public static void failDataLength(String message) {
        throw new DataLengthException(message);
    }

    public static void failIllegalArgumentWithContext(String prefix, Object ref, Object message) {
        String str = new StringBuilder(prefix).append(ref).append(message).toString();
        throw new IllegalArgumentException(str.toString());
    }

    /**
     * IoFailure is declared, so callers must catch or declare it.
     */
    public static void failWithCheckedException(String message) throws IoFailure {
        throw new IoFailure(message);
    }

    public static void failIllegalArgumentWithValues(String prefix, Object a, Object b) {
        String str = new StringBuilder(prefix).append(a).append(b).toString();
        throw new IllegalArgumentException(str);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
