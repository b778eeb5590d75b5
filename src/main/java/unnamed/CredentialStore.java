/*
 * Bundles unrelated implementations behind one class: a preferences serializer that converts
 * between a parsed proto map and a typed key-value map (readFrom, writeTo, getDefaultValue), a
 * marshaller that percent-escapes and unescapes non-printable bytes, TLS socket matching by class
 * name, proto message info lookup, and pass-through or allocate-and-recycle stubs for menus,
 * bitmaps, transforms and byte copying. Static helpers prepare parent directories, locate native
 * binaries, start a process, build a file-backed data store, create typed entries and schedule
 * unique background work. Instances hold no state besides the final kind, and the static constants
 * are prebuilt instances. Checked exceptions in readFrom and several static helpers leave
 * unwrapped through the private rethrow helper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileAttribute;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * One object serves many interfaces; only createComponent and createLoader read kind, and every
 * other method behaves the same for all instances.
 */
public class CredentialStore implements androidx.appcompat.view.menu.MenuPresenter.Callback, SocketAdapterFactory, DataSerializer, AsciiMarshaller, Transformer, MessageInfoProvider, ComponentCreator, WebViewProviderSource, BitmapPool, LoaderFactory, ByteSource {
    /**
     * The constants differ only in kind; of those declared here only TYPE_5 takes the alternate
     * branch of createComponent, and none has kind 26 or 27, so each gets PassThroughLoader(1)
     * from createLoader.
     */
    public static final CredentialStore TYPE_2 = new CredentialStore(2);
    public static final CredentialStore TYPE_3 = new CredentialStore(3);
    public static final CredentialStore TYPE_4 = new CredentialStore(4);
    public static final CredentialStore TYPE_5 = new CredentialStore(5);
    public static final CredentialStore TYPE_6 = new CredentialStore(6);
    /**
     * Fixed at construction; any int is accepted, and values no switch names fall to that switch's
     * default branch.
     */
    public final int kind;

    public CredentialStore(int i) {
        this.kind = i;
    }

    /**
     * Returned by getSupportedFeatures; a zero-length array has no elements to change, so one
     * shared instance serves every call.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // Matching uses the runtime class's full name rather than instanceof, so no class from
        // that package has to be loadable for the check to run.
        String name = sSLSocket.getClass().getName();
        return StringUtils2.startsWithOptionalCase(name, "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public TlsSocketAdapter createSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class declaredMethod;
        Class<?> declaredMethod2 = sSLSocket.getClass();

        declaredMethod = declaredMethod2;
        // Climbs one superclass per step comparing simple names only, so a class with that simple
        // name in any package stops the walk; for example, a socket class whose parent's parent is
        // OpenSSLSocketImpl needs two steps.
        while (!declaredMethod.getSimpleName().equals("OpenSSLSocketImpl")) {
            declaredMethod = declaredMethod.getSuperclass();
            // Null means the walk passed Object without a match; declaredMethod2 still holds the
            // socket's own class for the message.
            if (declaredMethod == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + declaredMethod2);
            }
        }

        return new ReflectiveSocketAdapter(declaredMethod);
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean z) {
    }

    /**
     * This pool keeps no bitmaps, so there is nothing to release on trim or clear.
     */
    @Override
    public void trimMemory(int i) {
    }

    @Override
    public void clearPool() {
    }

    /**
     * Returning false tells the menu code that this callback does not take over showing the
     * submenu.
     */
    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        return false;
    }

    @Override
    public String[] getSupportedFeatures() {
        return EMPTY_STRINGS;
    }

    /**
     * Identity transform: the same handle comes back and options are ignored.
     */
    @Override
    public ResourceHandle transform(ResourceHandle resource, LoadOptions options) {
        return resource;
    }

    /**
     * Parse failures become StoreCorruptionException; every throwable, including that one, is then
     * passed on unchanged by rethrow, so callers see the original exception type.
     */
    @Override
    public Object readFrom(FileInputStream FileInputStream) {
        try {
            PreferenceMapProto obj;
            try {
                obj = PreferenceMapProto.parseFrom(FileInputStream);
            } catch (ProtoParseException e) {
                throw new StoreCorruptionException("Unable to parse preferences proto.", e);
            }
            PrefPair[] pairs = new PrefPair[0];
            MutablePrefs mutablePreferences = new MutablePrefs(false);
            PrefPair[] pairsCopy = Arrays.copyOf(pairs, 0);
            mutablePreferences.checkNotFrozen();
            if (pairsCopy.length > 0) {
                PrefPair pair = pairsCopy[0];
                throw null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) obj.getPreferencesMap().entrySet()) {
                String str = (String) entry.getKey();
                PrefValueProto valueProto = (PrefValueProto) entry.getValue();
                // Value case 0 never indexes SWITCH_MAP; it maps to -1 and is reported as
                // corruption, and any other case is translated by its ordinal.
                switch (valueProto.getValueCase() == 0 ? -1 : PrefValueCases.SWITCH_MAP[EnumSupport.ordinalOf(valueProto.getValueCase())]) {
                    case -1:
                        throw new StoreCorruptionException("Value case is null.", null);
                    case 1:
                        mutablePreferences.set(new Preferences.Key(str), Boolean.valueOf(valueProto.getBoolean()));
                        break;
                    case 2:
                        mutablePreferences.set(new Preferences.Key(str), Float.valueOf(valueProto.getFloat()));
                        break;
                    case 3:
                        mutablePreferences.set(new Preferences.Key(str), Double.valueOf(valueProto.getDouble()));
                        break;
                    case 4:
                        mutablePreferences.set(new Preferences.Key(str), Integer.valueOf(valueProto.getInteger()));
                        break;
                    case 5:
                        mutablePreferences.set(new Preferences.Key(str), Long.valueOf(valueProto.getLong()));
                        break;
                    case 6:
                        mutablePreferences.set(new Preferences.Key(str), valueProto.getString());
                        break;
                    case 7:
                        // The stored list becomes a set, so duplicate strings in it collapse to
                        // one entry.
                        mutablePreferences.set(new Preferences.Key(str), kotlin.collections.CollectionsKt.toSet(valueProto.getStringSet().getStringsList()));
                        break;
                    case 8: {
                        Preferences.Key key = new Preferences.Key(str);
                        ByteStringValue bytesValue = valueProto.getBytes();
                        int size = bytesValue.size();
                        byte[] bytes;
                        // Empty values share one empty array instead of allocating; for example,
                        // size 0 gives EMPTY_BYTE_ARRAY, while size 5 gives a new 5-byte array
                        // filled by copyTo.
                        if (size == 0) {
                            bytes = ProtoInternal.EMPTY_BYTE_ARRAY;
                        } else {
                            bytes = new byte[size];
                            bytesValue.copyTo(size, bytes);
                        }
                        mutablePreferences.set(key, bytes);
                        break;
                    }
                    case 9:
                        throw new StoreCorruptionException("Value not set.", null);
                    default:
                        // A mapped case outside those listed goes to Fail.noMatch, and null is
                        // returned if that call comes back normally.
                        Fail.noMatch();
                        return null;
                }
            }
            // The map handed to the returned object is a new LinkedHashMap, not the one inside
            // mutablePreferences, and it keeps the entry order in which the entries were set.
            Map preferencesMap = mutablePreferences.asMap();
            LinkedHashMap copy = new LinkedHashMap<>(preferencesMap);
            return new MutablePrefs(copy, true);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each value's runtime class picks the proto field, mirroring the cases readFrom accepts;
     * entries go into the proto map under key.getName(), so two keys with the same name leave only
     * the later value.
     */
    @Override
    public void writeTo(Object obj, WriteStream output) throws IOException {
        Map preferences = ((MutablePrefs) obj).asMap();
        MessageBuilder builder = PreferenceMapProto.newBuilder();
        for (Map.Entry entry2 : (Set<Map.Entry>) preferences.entrySet()) {
            Preferences.Key key = (Preferences.Key) entry2.getKey();
            Object value = entry2.getValue();
            String str = key.getName();
            PrefValueProto valueProto;
            if (value instanceof Boolean) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                boolean booleanValue = ((Boolean) value).booleanValue();
                // Every direct write to a builder's instance is preceded by copyOnWrite; any new
                // branch should keep that pairing.
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setBoolean(booleanValue);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof Float) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                float floatValue = ((Float) value).floatValue();
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setFloat(floatValue);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof Double) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                double doubleValue = ((Double) value).doubleValue();
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setDouble(doubleValue);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof Integer) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setInteger(intValue);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof Long) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setLong(longValue);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof String) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                String str2 = (String) value;
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setString(str2);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof Set) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                MessageBuilder setBuilder = StringSetProto.newBuilder();
                setBuilder.copyOnWrite();
                ((StringSetProto) setBuilder.instance).addAllStrings((Set) value);
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setStringSet((StringSetProto) setBuilder.build());
                valueProto = (PrefValueProto) valueBuilder.build();
            } else if (value instanceof byte[]) {
                MessageBuilder valueBuilder = PrefValueProto.newBuilder();
                byte[] bytes = (byte[]) value;
                // Copies the whole array from offset 0; an empty array yields an empty value,
                // which readFrom turns back into the shared empty array.
                ByteStringValue g = ByteStringValue.copyFrom(0, bytes.length, bytes);
                valueBuilder.copyOnWrite();
                ((PrefValueProto) valueBuilder.instance).setBytes(g);
                valueProto = (PrefValueProto) valueBuilder.build();
            } else {
                // Any other type (for example a Short or a List) calls fail and returns before
                // anything is written, because output is only touched after the loop.
                ErrorThrower.fail(TypeMessages.describe(value, "PreferencesSerializer does not support type: "));
                return;
            }
            builder.copyOnWrite();
            ((PreferenceMapProto) builder.instance).getMutablePreferencesMap().put(str, valueProto);
        }
        ProtoMessageBase message = (PreferenceMapProto) builder.build();
        int a = message.getSerializedSize(null);
        Logger logger = ProtoOutput.LOGGER;
        // Buffer size is the serialized size capped at 4096; for example, 300 bytes gives 300 and
        // 10000 gives 4096.
        int i = a > 4096 ? 4096 : a;
        ProtoOutput codedOutput = new ProtoOutput(output, i);
        message.writeTo(codedOutput);
        // Flushing happens only when codedOutput.position is above zero, and the output stream
        // itself is not closed here.
        if (codedOutput.position > 0) {
            codedOutput.flush();
        }
    }

    /**
     * A first pass scans without allocating, and the input is decoded only once a byte fails the
     * check.
     */
    @Override
    public Object parseAsciiBytes(byte[] source) {
        int i = 0;
        while (i < source.length) {
            byte b = source[i];
            // Bytes 32 to 125 pass, and '%' passes only when fewer than two bytes follow it; for
            // example, in a 4-byte input a '%' at index 2 passes, but one at index 1 does not.
            if (b >= 32 && b < 126 && (b != 37 || i + 2 >= source.length)) {
                i++;
                continue;
            }
            // Decoding restarts at index 0; a buffer of the source length is enough because each
            // escape turns three bytes into one.
            ByteBuffer allocate = ByteBuffer.allocate(source.length);
            int limitUnsigned = 0;
            while (limitUnsigned < source.length) {
                if (source[limitUnsigned] == 37 && limitUnsigned + 2 < source.length) {
                    try {
                        // The two bytes after '%' are parsed as base 16; for example, the bytes
                        // '%','4','1' put the byte 65 and advance the index by 3.
                        allocate.put((byte) Integer.parseInt(new String(source, limitUnsigned + 1, 2, StandardCharsets.US_ASCII), 16));
                        limitUnsigned += 3;
                        continue;
                    } catch (NumberFormatException e) {
                        // not a valid hex escape, the '%' is copied as is
                    }
                }
                allocate.put(source[limitUnsigned]);
                limitUnsigned++;
            }
            // Only the filled part of the buffer, up to position, is read as UTF-8.
            return new String(allocate.array(), 0, allocate.position(), StandardCharsets.UTF_8);
        }
        // No byte needed decoding; the hibyte constructor with 0 maps each byte to the char of the
        // same value.
        return new String(source, 0);
    }

    @Override
    public byte[] toAsciiBytes(Object obj) {
        byte[] headerValueUnquoted = ((String) obj).getBytes(StandardCharsets.UTF_8);
        int i3 = 0;
        while (true) {
            if (i3 < headerValueUnquoted.length) {
                byte b = headerValueUnquoted[i3];
                // UTF-8 bytes above 127 are negative as Java bytes, so they fall under b < 32 and
                // are escaped.
                if (!(b < 32 || b >= 126 || b == 37)) {
                    i3++;
                } else {
                    // percent-encode every byte that is not printable ASCII, and '%' itself
                    byte[] bArr = new byte[TextUtil.expandedSize(headerValueUnquoted.length, i3, 3, i3)];
                    if (i3 != 0) {
                        // Bytes before the first one that needs escaping are copied unchanged.
                        System.arraycopy(headerValueUnquoted, 0, bArr, 0, i3);
                    }
                    int i4 = i3;
                    while (i3 < headerValueUnquoted.length) {
                        byte b2 = headerValueUnquoted[i3];
                        if (b2 < 32 || b2 >= 126 || b2 == 37) {
                            bArr[i4] = 37;
                            // The mask keeps the high nibble within 0 to 15 even for negative
                            // bytes; for example, byte -61 gives indices 12 and 3 into HEX_DIGITS.
                            bArr[i4 + 1] = HEX_DIGITS[(b2 >> 4) & 15];
                            bArr[i4 + 2] = HEX_DIGITS[b2 & 15];
                            i4 = i4 + 3;
                        } else {
                            bArr[i4] = b2;
                            i4++;
                        }
                        i3++;
                    }
                    headerValueUnquoted = Arrays.copyOf(bArr, i4);
                    break;
                }
            } else {
                break;
            }
        }
        return headerValueUnquoted;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Both WebView boundary getters throw on every call and never return a value.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public ProtoMessageInfo messageInfoFor(Class cls) {
        if (ProtoMessage.class.isAssignableFrom(cls)) {
            try {
                // Reads the info from the type's default instance through dynamicMethod(3); any
                // exception there, a failed cast included, goes to failWithCause with the class
                // name.
                return (ProtoMessageInfo) ProtoMessage.getDefaultInstance(cls.asSubclass(ProtoMessage.class)).dynamicMethod(3);
            } catch (Exception e) {
                ErrorThrower.failWithCause("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
        } else {
            // isSupported applies the same check, so a caller that asks it first never reaches
            // this branch.
            Preconditions.rejectArgument("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
    }

    @Override
    public boolean isSupported(Class cls) {
        return ProtoMessage.class.isAssignableFrom(cls);
    }

    public static final IntOption FIRST_INSTANCE = new IntOption(1);
    public static final IntOption ZERO_INSTANCE = new IntOption(0);

    @Override
    public Object getDefaultValue() {
        // Each call builds a new object rather than returning a shared one.
        return new MutablePrefs(true);
    }

    /**
     * A file with no parent is left alone; otherwise the parent must end up as a directory, and
     * checked IOExceptions leave unwrapped through rethrow.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // Only a plain file with the name in this check is deleted; a non-directory parent
                // with any other name stays, and directory creation below is attempted over it.
                if (parentFile.exists() && !parentFile.isDirectory() && ClientUtils.areEqualNullSafe(parentFile.getName(), "firebaseSessions")) {
                    if (!parentFile.delete()) {
                        FileErrors.raise(parentFile, "Failed to delete conflicting file: ");
                        return;
                    }
                }
                if (!parentFile.isDirectory()) {
                    // From API 26, Files.createDirectories is used, and its failures are wrapped
                    // in an IOException that names the path.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            java.nio.file.Files.createDirectories(parentFile.toPath(), new FileAttribute[0]);
                        } catch (Exception e) {
                            throw new IOException("Failed to create directory: " + parentFile, e);
                        }
                    } else if (!parentFile.mkdirs() && !parentFile.isDirectory()) {
                        FileErrors.raise(parentFile, "Failed to create directory: ");
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Indexed by nibble values 0 to 15 when toAsciiBytes writes an escape.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
    public static final CredentialStore TYPE_9 = new CredentialStore(9);
    public static final CredentialStore TYPE_10 = new CredentialStore(10);
    public static final CredentialStore TYPE_12 = new CredentialStore(12);
    public static final CredentialStore TYPE_16 = new CredentialStore(16);
    public static final CredentialStore TYPE_17 = new CredentialStore(17);
    public static final CredentialStore TYPE_18 = new CredentialStore(18);

    public static File findNativeBinary(Context context, String str) {
        try {
            // Looks only in the app's native library directory, with str taken as a name relative
            // to it.
            File file = new File(context.getApplicationInfo().nativeLibraryDir, str);
            if (file.exists()) {
                return file;
            }
            // The checked FileNotFoundException is thrown undeclared, through rethrow.
            throw new FileNotFoundException(TextUtil.concat("Binary file not found: ", file.getAbsolutePath()));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static RunningProcess startProcess(Context context, List list, String str, String str2) {
        ProcessBuilder redirectErrorStream;
        try {
            File filesDir = context.getFilesDir();
            RunnableAdapter runnableAdapter = new RunnableAdapter(22);
            // Error output is merged into standard output, so one stream carries both.
            redirectErrorStream = new ProcessBuilder(list).redirectErrorStream(true);
            // When filesDir is null, the child keeps the current process's working directory.
            if (filesDir != null) {
                redirectErrorStream.directory(filesDir);
            }
            Process start = redirectErrorStream.start();
            // The process is already running before Checks.startThread is called; the result pairs
            // the Process with the value that call returns for the DeferredTask built around it.
            return new RunningProcess(start, Checks.startThread(false, str2, new DeferredTask(start, str, str2, new OutputLineHandler(str, 7), runnableAdapter, 2), 20));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        switch (this.kind) {
            case 5:
                // Both branches wrap an executor from the container as a coroutine dispatcher;
                // they differ only in the qualifier used for the lookup.
                return kotlinx.coroutines.ExecutorsKt.from((Executor) container.get(new QualifiedType(AlternateExecutorQualifier.class, Executor.class)));
            default:
                return kotlinx.coroutines.ExecutorsKt.from((Executor) container.get(new QualifiedType(DefaultExecutorQualifier.class, Executor.class)));
        }
    }

    /**
     * Both paths use the same serializer, file supplier, corruption policy, scope and empty
     * migration list; they differ only in whether the storage gets a CoordinatorFactory.
     */
    public static FileDataStore createRetrier(DataSerializer serializer, CorruptionPolicy corruptionPolicy, TaskScope scope, FileSupplier fileSupplier) {
        List migrations = kotlin.collections.EmptyList.INSTANCE;
        try {
            // Only UnsatisfiedLinkError and SecurityException fall back; any other error from
            // loadLibrary propagates.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException unused) {
            // the shared counter library is unavailable, so no cross-process coordinator is used
            FileBackedStorage storage = new FileBackedStorage(serializer, fileSupplier);
            List singletonList = Collections.singletonList(new MigrationInitializer(migrations, null, 6));
            return new FileDataStore(storage, singletonList, corruptionPolicy, scope);
        }
        return new FileDataStore(new FileBackedStorage(serializer, new CoordinatorFactory(2, scope), fileSupplier), Collections.singletonList(new MigrationInitializer(migrations, null, 6)), corruptionPolicy, scope);
    }

    /**
     * Entry factories share one shape, name, type tag, boxed value, with tags 2, 1 and 4 for int,
     * boolean and string.
     */
    public static TypedEntry newIntEntry(int i, String str) {
        return new TypedEntry(str, 2, Integer.valueOf(i));
    }

    public static void schedule(Context context, Class cls, String str, int i, androidx.work.Data inputData, boolean z) {
        WorkRequestBuilder builder = new WorkRequestBuilder(cls, 0);
        builder.tags.add(str);
        WorkSpecRecord spec = builder.workSpec;
        spec.input = inputData;
        builder.backoffCriteriaSet = true;
        spec.backoffPolicy = 1;
        // 60000 lies inside 10000..18000000, so coerceIn leaves it unchanged and the backoff delay
        // is 60000.
        spec.backoffDelayDuration = kotlin.ranges.RangesKt.coerceIn(60000L, 10000L, 18000000L);
        // Constraints are set only when z is true; otherwise the builder's existing constraints
        // are kept.
        if (z) {
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
            Set triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);
            builder.workSpec.constraints = new WorkConstraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggers);
        }
        androidx.work.impl.WorkManagerImpl scheduler = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // A single request is enqueued under the unique name str, the same string used as its tag.
        List requests = Collections.singletonList(builder.build());
        new UniqueWorkContinuation(scheduler, str, i, requests, 0).enqueue();
    }

    public static void scheduleWorker(Context context, Class cls, String str, int i, androidx.work.Data inputData, int i2) {
        // Bit 16 of i2 replaces the given data with Data.EMPTY; for example, i2 = 17 gives EMPTY
        // and i2 = 1 keeps inputData.
        if ((i2 & 16) != 0) {
            inputData = androidx.work.Data.EMPTY;
        }
        // Always passes true, so work scheduled through this path always gets the constraints.
        schedule(context, cls, str, i, inputData, true);
    }

    public static TypedEntry newBooleanEntry(String str, boolean z) {
        return new TypedEntry(str, 1, Boolean.valueOf(z));
    }

    /**
     * Numbers convert directly; null and other types give 0.0f.
     */
    public static float toFloat(Object obj) {
        Float f = null;
        if (obj instanceof Number) {
            return ((Number) obj).floatValue();
        } else if (obj instanceof String) {
            String str = (String) obj;
            try {
                // A string is parsed only if isValidFloat accepts it, and NumberFormatException is
                // caught, so rejected or malformed text yields 0.0f; for example, "2.5" gives 2.5f
                // and "abc" gives 0.0f.
                if (StringChecks.isValidFloat(str)) {
                    f = Float.valueOf(Float.parseFloat(str));
                }
            } catch (NumberFormatException unused) {
            }
            if (f != null) {
                return f.floatValue();
            }
            return 0.0f;
        } else {
            return 0.0f;
        }
    }

    public static TypedEntry newStringEntry(String str, String str2) {
        return new TypedEntry(str, 4, str2);
    }

    @Override
    public DataLoader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 26:
                // Both special kinds build an OptionLoader that differs only in the LoaderOption
                // value.
                return new OptionLoader(0, new LoaderOption(25));
            case 27:
                return new OptionLoader(0, new LoaderOption(26));
            default:
                return new PassThroughLoader(1);
        }
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        // Nothing is pooled: a returned bitmap is recycled at once and must not be used
        // afterwards.
        bitmap.recycle();
    }

    @Override
    public Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        // Both getters allocate a new bitmap on every call, so the dirty variant behaves the same
        // as the clean one.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap getDirtyBitmap(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public byte[] readBytes(int i, int i2, byte[] bArr) {
        // i is the start offset and i2 the length; for example, i = 2 and i2 = 3 copy indices 2 to
        // 4. If i + i2 passes the array end, copyOfRange pads with zeros.
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; callers write throw
        // rethrow(x) so the compiler sees that path end, though this method never returns.
        throw (T) thrown;
    }
}
