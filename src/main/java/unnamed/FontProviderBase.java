package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;

import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.quatanix.framework.sync.DeviceRegistrationWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FontProviderBase {
    public static volatile Maybe instance;
    public static final Object lock = new Object();

    // selects what toString() reports
    public final int style;

    public FontProviderBase() {
        this.style = 10;
        new ConcurrentHashMap<>();
    }

    public FontProviderBase(final int style) {
        this.style = style;
    }

    public static final boolean charsEqual(final char c, final char c2, final boolean b) {
        if (c == c2) {
            return true;
        }
        if (!b) {
            return false;
        }
        final char upperCase = Character.toUpperCase(c);
        final char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static void checkRadix(final int n) {
        if (2 <= n && n < 37) {
            return;
        }
        Failures.invalidArgument(Messages.wrapNumber(n, "radix ", " was not in valid range "), new IntSpan(2, 36, 1));
    }

    public static final void checkHeaderName(String s) {
        if (s.length() > 0) {
            for (int length = s.length(), i = 0; i < length; ++i) {
                final char char1 = s.charAt(i);
                if (!('!' <= char1 && char1 < '\u007f')) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Unexpected char 0x");
                    checkRadix(16);
                    String s2 = Integer.toString(char1, 16);
                    if (s2.length() < 2) {
                        s2 = "0".concat(s2);
                    }
                    sb.append(s2);
                    sb.append(" at ");
                    sb.append(i);
                    sb.append(" in header name: ");
                    sb.append(s);
                    s = sb.toString();
                    throw new IllegalArgumentException(s.toString());
                }
            }
            return;
        }
        ArgumentChecks.throwIllegalArgument("name is empty");
    }

    public static final void checkHeaderValue(final String s, final String s2) {
        for (int length = s.length(), i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (char1 == '\t' || (' ' <= char1 && char1 < '\u007f')) {
                continue;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Unexpected char 0x");
            checkRadix(16);
            String s3 = Integer.toString(char1, 16);
            if (s3.length() < 2) {
                s3 = "0".concat(s3);
            }
            sb.append(s3);
            sb.append(" at ");
            sb.append(i);
            sb.append(" in ");
            sb.append(s2);
            sb.append(" value");
            String concat;
            if (HeaderUtils.isSensitiveHeader(s2)) {
                concat = "";
            } else {
                concat = ": ".concat(s);
            }
            sb.append(concat);
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    public static final HeaderList buildHeaders(final ListHolder builder) {
        return new HeaderList((String[]) builder.items.toArray(new String[0]));
    }

    public static final String nameAt(final HeaderList headers, final int n) {
        final String s = (String) ArrayUtils2.getOrNull(n * 2, headers.namesAndValues);
        if (s != null) {
            return s;
        }
        throw new IndexOutOfBoundsException("name[" + n + "]");
    }

    public static final ListHolder toBuilder(final HeaderList headers) {
        final ListHolder builder = new ListHolder();
        final List list = Arrays.asList(headers.namesAndValues);
        builder.items.addAll(list);
        return builder;
    }

    public static final String valueAt(final HeaderList headers, final int n) {
        final String s = (String) ArrayUtils2.getOrNull(n * 2 + 1, headers.namesAndValues);
        if (s != null) {
            return s;
        }
        throw new IndexOutOfBoundsException("value[" + n + "]");
    }

    public static ViewModel createInstance(final Class clazz) {
        try {
            final Constructor declaredConstructor;
            try {
                declaredConstructor = clazz.getDeclaredConstructor();
            }
            catch (final NoSuchMethodException ex) {
                ErrorHelpers.failInstantiation("Cannot create an instance of ", clazz, ex);
                return null;
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + clazz);
            }
            try {
                return (ViewModel) declaredConstructor.newInstance();
            }
            catch (final InstantiationException ex2) {
                ErrorHelpers.failInstantiation("Cannot create an instance of ", clazz, ex2);
                return null;
            }
            catch (final IllegalAccessException ex3) {
                ErrorHelpers.failInstantiation("Cannot create an instance of ", clazz, ex3);
                return null;
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static FontEntry matchFont(final FontEntry[] fonts, final int n) {
        final int targetWeight = (n & 0x1) == 0x0 ? 400 : 700;
        final boolean italic = (n & 0x2) != 0x0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (final FontEntry font : fonts) {
            // a weight difference counts double against an italic mismatch
            final int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public static boolean isComparatorEqual(final Comparator comparator, final Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            if (comparator2 == null) {
                comparator2 = NaturalOrder.INSTANCE;
            }
        }
        else {
            if (!(collection instanceof SortedCollection)) {
                return false;
            }
            comparator2 = ((SortedCollection) collection).comparator;
        }
        return comparator.equals(comparator2);
    }

    public static boolean isFromSource(final MotionEvent motionEvent, final int n) {
        return (motionEvent.getSource() & n) == n;
    }

    public static boolean isWhitespaceOrSpace(final char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void registerDeviceIfNeeded(final Context context, final PreferenceStore settings, final DeviceDetails details) {
        if (ClientUtils.areEqualNullSafe(settings.get("DEVICE_REGISTRATION_SIGNATURE"), registrationSignature())) {
            return;
        }
        CredentialStore.scheduleWorker(context, DeviceRegistrationWorker.class, "DeviceRegistrationWorker", 2, null, 48);
    }

    /** The SHA-256 of this device's registration details, as DeviceRegistrationWorker records it once the server has them. */
    public static String registrationSignature() {
        try {
            final String deviceId = DeviceIdentity.deviceId;
            if (deviceId == null) {
                ClientUtils.throwUninitialized("deviceId");
                throw null;
            }
            final String joined = CollectionJoiner.join(ListUtils.listOf(new String[]{deviceId, "ANDROID", DeviceDetails.deviceDescription(), "5.0.0"}), "\u0000", null, null, null, 62);
            return ArrayUtils2.joinToString(MessageDigest.getInstance("SHA-256").digest(joined.getBytes(TextEncodings.UTF8)), "", new TaskDispatcher2(13), 30);
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean appendLocation(final int kind, final SourceLocation location, final StringBuilder builder) {
        if (kind - 1 != 0 || location == SourceLocation.NONE) {
            return false;
        }
        builder.append(location.className());
        builder.append('.');
        builder.append(location.methodName());
        builder.append(':');
        builder.append(location.lineNumber());
        return true;
    }

    public abstract Typeface createFromFontFamily(Context context, FontFamilyEntry entry, Resources resources, int flags);

    public abstract Typeface createFromFontFiles(Context context, FontEntry[] fonts, int flags);

    public Typeface createFromFontInfo(final Context context, final List list, final int n) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromResource(final Context context, final Resources resources, final int n, String s, final int n2) {
        final File tempFontFile = FontCompat.createTempFontFile(context);
        if (tempFontFile == null) {
            return null;
        }
        try {
            if (!FontCompat.copyRawResourceToFile(tempFontFile, resources, n)) {
                return null;
            }
			return Typeface.createFromFile(tempFontFile.getPath());
        }
        catch (final RuntimeException ex) {
            return null;
        }
        finally {
            tempFontFile.delete();
        }
    }


    public abstract Object getTypefaceInstance();

    @Override
    public String toString() {
        switch (this.style) {
            default: {
                return super.toString();
            }
            case 5: {
                return this.getTypefaceInstance().toString();
            }
        }
    }

    
    public static Maybe getOverridesFactory(final Context context) {
        Maybe instance = FontProviderBase.instance;
        if (instance != null) {
            return instance;
        }
        synchronized (FontProviderBase.class) {
            instance = FontProviderBase.instance;
            if (instance == null) {
                final String type = Build.TYPE;
                final String tags = Build.TAGS;
                final FlagRegistry registry = PhenotypeFlags.registry;
                // overrides are only read on debug builds signed with dev or test keys
                if (!type.equals("eng") && !type.equals("userdebug")
                        || !tags.contains("dev-keys") && !tags.contains("test-keys")) {
                    instance = AbsentMaybe.INSTANCE;
                }
                else {
                    final Context storageContext;
                    if (!context.isDeviceProtectedStorage()) {
                        storageContext = context.createDeviceProtectedStorageContext();
                    }
                    else {
                        storageContext = context;
                    }
                    final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File candidate;
                        try {
                            candidate = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
                        }
                        catch (final RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                            candidate = null;
                        }
                        final Maybe overridesFile;
                        if (candidate == null) {
                            overridesFile = AbsentMaybe.INSTANCE;
                        }
                        else if (candidate.exists()) {
                            overridesFile = new PresentMaybe(candidate);
                        }
                        else {
                            overridesFile = AbsentMaybe.INSTANCE;
                        }
                        if (!overridesFile.isPresent()) {
                            instance = AbsentMaybe.INSTANCE;
                        }
                        else {
                            final File file = (File) overridesFile.get();
                            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                final SimpleArrayMap flagsByPackage = new SimpleArrayMap(0);
                                final HashMap<String, String> decodedValues = new HashMap<>();
                                while (true) {
                                    final String line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    final String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        final int capacity = line.length() + 9;
                                        Log.e("HermeticFileOverrides",
                                                new StringBuilder(capacity).append("Invalid: ").append(line).toString());
                                        continue;
                                    }
                                    final String packageName = new String(parts[0]);
                                    final String flagName = Uri.decode(new String(parts[1]));
                                    String value = decodedValues.get(parts[2]);
                                    if (value == null) {
                                        final String raw = new String(parts[2]);
                                        value = Uri.decode(raw);
                                        // cache short values and those that needed no decoding
                                        if (value.length() < 1024 || value == raw) {
                                            decodedValues.put(raw, value);
                                        }
                                    }
                                    SimpleArrayMap flags = (SimpleArrayMap) flagsByPackage.get(packageName);
                                    if (flags == null) {
                                        flags = new SimpleArrayMap(0);
                                        flagsByPackage.put(packageName, flags);
                                    }
                                    flags.put(flagName, value);
                                }
                                final String path = file.toString();
                                final String appPackage = storageContext.getPackageName();
                                final int capacity = path.length() + 28 + String.valueOf(appPackage).length();
                                Log.w("HermeticFileOverrides",
                                        new StringBuilder(capacity).append("Parsed ").append(path)
                                        .append(" for Android package ").append(appPackage).toString());
                                instance = new PresentMaybe(new FileOverrides(flagsByPackage));
                            }
                            catch (final IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
                FontProviderBase.instance = instance;
            }
            return instance;
        }
    }

    public static void initNotificationDelegation(final Context context) {
        if (FontCompat.getMessagingPrefs(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean delegationEnabled = true;
        try {
            final Context applicationContext = context.getApplicationContext();
            final PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo != null) {
                    final BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            }
        }
        catch (final PackageManager.NameNotFoundException ex) {
            delegationEnabled = true;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            final TaskCompletionSource source = new TaskCompletionSource();
            new NotificationDelegateSetup(context, delegationEnabled, source).run();
            return;
        }
        LineFormatter.resultOf(null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
