/*
 * Mixed static helpers: range checks, Bundle conversion and typed reads, hex and UTF-8 ByteString
 * building, a C-style byte escaper, coroutine-context key matching, and a short display label for
 * a VPN configuration. For Xray configs the label code Base64-decodes the text when it can, then
 * reads its URL scheme or recognises JSON. Two cached answers live in static fields: whether the
 * app runs as an instant app, keyed on the application context, and the result held in
 * hardwareCache for HARDWARE bitmap decoding on API 34. Instances are abstract type descriptors:
 * writeTo prepares a Statement named by getTypeName, lets writeValue bind the object, then
 * executes and closes it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import okio.ByteString;

public abstract class BitmapOptionsChecker {
    /**
     * The application context that instantAppCache was computed for; isInstantApp2 reuses the
     * cached answer only for this same context instance.
     */
    public static Context appContext;
    /**
     * Holds the answer isHardwareConfigSupported returns once the API level and config already
     * match.
     */
    public static final CacheHolder2 hardwareCache = new CacheHolder2(new Fail(9));
    public static Boolean instantAppCache;

    /**
     * OR-ing offset and byteCount yields a negative number when either one is negative, so a
     * single test rejects both. Comparing size - offset with byteCount avoids the overflow that
     * offset + byteCount could hit. Example: size 10, offset 4, byteCount 7 fails because 10 - 4 =
     * 6 < 7, while byteCount 6 passes.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Prefers bundle and falls back to fallback; when both are null it builds a wrapper over an
     * empty map, so callers always get a non-null BundleWrapper.
     */
    public static BundleWrapper fromBundles(Bundle bundle, Bundle fallback) {
        if (bundle == null) {
            bundle = fallback;
        }
        if (bundle == null) {
            BundleWrapper emptyWrapper = new BundleWrapper();
            new LinkedHashMap<>();
            emptyWrapper.state = new MapState(EmptyMap.INSTANCE);
            return emptyWrapper;
        }
        // The class loader is set before any value is read, so that get can restore parcelled app
        // classes stored in the bundle.
        bundle.setClassLoader(BundleWrapper.class.getClassLoader());
        int size = bundle.size();
        // Sized to the bundle's entry count; every key is copied with its raw value, then build
        // produces the map that the wrapper's MapState holds.
        ValueMap valueMap = new ValueMap(size);
        for (String key : bundle.keySet()) {
            valueMap.put(key, bundle.get(key));
        }
        ValueMap builtMap = valueMap.build();
        BundleWrapper bundleWrapper = new BundleWrapper();
        new LinkedHashMap<>();
        bundleWrapper.state = new MapState(builtMap);
        return bundleWrapper;
    }

    /**
     * Each output byte takes its high nibble from the even character and its low nibble from the
     * odd one: digit values 4 and 10 give (4 << 4) + 10 = 74. Odd-length input is rejected through
     * Intrinsics.throwIllegalArgument.
     */
    public static ByteString hexToBytes(String hex) {
        if (hex.length() % 2 == 0) {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((Compat.hexDigitValue(hex.charAt(i * 2)) << 4) + Compat.hexDigitValue(hex.charAt((i * 2) + 1)));
            }
            return new ByteString(bytes);
        }
        Intrinsics.throwIllegalArgument("Unexpected hex string: ".concat(hex));
        return null;
    }

    /**
     * Accumulates elements without allocating in the single-element case: null plus a gives a, a
     * plus b gives a new list [a, b], and a list plus c appends c to that same list and returns
     * it. A lone element that is itself an ArrayList is taken to be the list, so the next element
     * is appended to it instead of both being wrapped.
     */
    public static final Object addToList(Object obj, Object element) {
        if (obj == null) {
            return element;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(element);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(element);
        return arrayList;
    }

    /**
     * The label always starts with vpnConfig.mode; the suffix depends on the resolved connection
     * mode, and modes outside the listed ones go to Fail.noMatch.
     */
    public static final String describeEndpoint(VpnConfig vpnConfig) {
        String xrayConfig = vpnConfig.xrayConfig;
        String tlsVersion = vpnConfig.tlsVersion;
        String prefix = vpnConfig.mode;
        ConnectionMode connectionMode = vpnConfig.resolveMode();
        // Socket mode: a protocol other than TCP gives "mode - protocol"; TCP adds " - tlsVersion"
        // only when the SNI value is non-null and non-empty.
        if (connectionMode.equals(SocketMode.INSTANCE)) {
            String protocol = vpnConfig.dtProtocol;
            if (!ClientUtils.areEqualNullSafe(protocol, "TCP")) {
                return prefix + " - " + protocol;
            }
            String tcpSetting = vpnConfig.sni;
            if (tcpSetting != null && tcpSetting.length() != 0) {
                return prefix + " - " + protocol + " - " + tlsVersion;
            }
            return prefix + " - " + protocol;
        }
        if (connectionMode.equals(XrayVariant.XRAY)) {
            String scheme = "";
            Object result = scheme;
            // A null config is treated as empty, and surrounding whitespace is trimmed before
            // decoding is attempted.
            String xrayText = StringsKt.trim((CharSequence) (xrayConfig == null ? "" : xrayConfig)).toString();
            if (xrayText.length() != 0) {
                // Decode the config as Base64 (standard or URL-safe alphabet) when possible.
                byte[] alphabet = Base64Table.ALPHABET;
                int length;
                // Trailing padding and whitespace are dropped first, so length counts only
                // characters that can carry data.
                for (length = xrayText.length(); length > 0; length--) {
                    char last = xrayText.charAt(length - 1);
                    if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                        break;
                    }
                }
                // Six bits per character gives the upper bound on output size. Interior whitespace
                // is counted here but skipped below, which is why the buffer may be trimmed later.
                // Ten data characters give a capacity of 7.
                int capacity = (int) (length * 6L / 8L);
                byte[] decodedBytes = new byte[capacity];
                int index = 0;
                int symbolCount = 0;
                int word = 0;
                int outIndex = 0;
                while (true) {
                    invalid: {
                        if (index < length) {
                            int symbol = xrayText.charAt(index);
                            // A-Z map to 0-25, a-z to 26-51 (97 - 71 = 26) and 0-9 to 52-61 (48 +
                            // 4 = 52); '+' and '-' both become 62 and '/' and '_' both become 63,
                            // so the standard and URL-safe alphabets decode alike. Whitespace is
                            // skipped, and any other character ends the loop with decodedBytes set
                            // to null.
                            if (65 <= symbol && symbol < 91) {
                                symbol -= 65;
                            } else if (97 <= symbol && symbol < 123) {
                                symbol -= 71;
                            } else if (48 <= symbol && symbol < 58) {
                                symbol += 4;
                            } else if (symbol != 43 && symbol != 45) {
                                if (symbol != 47 && symbol != 95) {
                                    if (symbol != 10 && symbol != 13 && symbol != 32 && symbol != 9) {
                                        break invalid;
                                    }
                                    index++;
                                    continue;
                                }
                                symbol = 63;
                            } else {
                                symbol = 62;
                            }
                            // Each group of four symbols fills 24 bits of word, which are written
                            // out as three bytes; older bits shift beyond those 24 but are never
                            // read.
                            word = word << 6 | symbol;
                            symbolCount++;
                            if (symbolCount % 4 == 0) {
                                decodedBytes[outIndex] = (byte) (word >> 16);
                                int thirdIndex = outIndex + 2;
                                decodedBytes[outIndex + 1] = (byte) (word >> 8);
                                outIndex += 3;
                                decodedBytes[thirdIndex] = (byte) word;
                            }
                            index++;
                            continue;
                        }
                        // Symbols left after the last full group: one is invalid and gives null,
                        // two add one byte from the top 8 of their 12 bits, and three add two
                        // bytes from their 18 bits. Example: 10 symbols give 6 bytes plus 1 from
                        // the remaining 2, exactly the capacity of 7, so no copy is made.
                        int remainder = symbolCount % 4;
                        if (remainder != 1) {
                            int decodedLength;
                            if (remainder != 2) {
                                if (remainder == 3) {
                                    int shifted = word << 6;
                                    int secondIndex = outIndex + 1;
                                    decodedBytes[outIndex] = (byte) (shifted >> 16);
                                    outIndex += 2;
                                    decodedBytes[secondIndex] = (byte) (shifted >> 8);
                                }
                                decodedLength = outIndex;
                            } else {
                                decodedLength = outIndex + 1;
                                decodedBytes[outIndex] = (byte) (word << 12 >> 16);
                            }
                            if (decodedLength == capacity) {
                                break;
                            }
                            // Shrinks the buffer when interior whitespace made the decoded length
                            // smaller than the capacity.
                            decodedBytes = Arrays.copyOf(decodedBytes, decodedLength);
                            break;
                        }
                    }
                    decodedBytes = null;
                    break;
                }
                ByteString decoded;
                if (decodedBytes != null) {
                    decoded = new ByteString(decodedBytes);
                } else {
                    decoded = null;
                }
                String decodedText;
                if (decoded != null) {
                    decodedText = decoded.utf8();
                } else {
                    decodedText = null;
                }
                // The decoded UTF-8 text replaces the trimmed text only when decoding succeeded;
                // otherwise the trimmed text is used as it is.
                if (decodedText != null) {
                    xrayText = decodedText;
                }
            } else {
                xrayText = "";
            }
            if (xrayText.length() != 0) {
                List parts = StringsKt.split(xrayText, new String[]{"://"}, false, 2);
                if (parts.size() == 2) {
                    scheme = ((String) parts.get(0)).toUpperCase(Locale.ROOT);
                } else {
                    Object parsed;
                    try {
                        new JSONObject(xrayConfig == null ? "" : xrayConfig);
                        parsed = "JSON";
                    } catch (Throwable th) {
                        parsed = new kotlin.Result.Failure(th);
                    }
                    if (!(parsed instanceof kotlin.Result.Failure)) {
                        result = parsed;
                    }
                    scheme = (String) result;
                }
            }
            return prefix + "/XRAY - " + scheme;
        }
        // Hysteria labels append the protocol version, e.g. "mode - v2" when hyVersion is 2.
        if (connectionMode.equals(HysteriaProtocol.HYSTERIA)) {
            return prefix + " - v" + vpnConfig.hyVersion;
        }
        // The remaining known modes, including any CustomConnectionMode, share one rule: the TLS
        // version is appended only when the resolved mode uses TLS.
        if (!connectionMode.equals(SshDirectChannelType.INSTANCE) && !connectionMode.equals(SshProxyType.SSH_PROXY) && !connectionMode.equals(ProxyMode.INSTANCE) && !connectionMode.equals(DirectMode.INSTANCE) && !connectionMode.equals(SshSslMode.INSTANCE) && !connectionMode.equals(SslDirectMode.INSTANCE) && !connectionMode.equals(SslProxyMode.INSTANCE) && !(connectionMode instanceof CustomConnectionMode)) {
            Fail.noMatch();
            return null;
        }
        if (vpnConfig.resolveMode().usesTls()) {
            return prefix + " - " + tlsVersion;
        }
        return prefix;
    }

    /**
     * Synchronized so the two cache fields are read and written together. A cached answer is
     * reused only when appContext is the same instance as this call's application context;
     * otherwise it is recomputed and both fields are replaced.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = instantAppCache;
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        instantAppCache = null;
        Boolean result;
        // From Android O the PackageManager answers directly; earlier releases are detected by
        // whether the instant-apps runtime class loads through the caller's class loader.
        if (androidx.core.os.BuildCompat.isAtLeastO()) {
            result = applicationContext.getPackageManager().isInstantApp();
            instantAppCache = result;
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                result = Boolean.TRUE;
                instantAppCache = result;
            } catch (ClassNotFoundException e) {
                result = Boolean.FALSE;
                instantAppCache = result;
            }
        }
        appContext = applicationContext;
        return result;
    }

    /**
     * Returns false unless the device runs API level 34 and the options ask for a HARDWARE config;
     * only in that case is the cached answer consulted.
     */
    public static boolean isHardwareConfigSupported(BitmapFactory.Options options) {
        if (Build.VERSION.SDK_INT != 34 || options.inPreferredConfig != Bitmap.Config.HARDWARE) {
            return false;
        }
        return (Boolean) hardwareCache.get();
    }

    /** Whether a HARDWARE decode is supported for these options (as isHardwareConfigSupported). */
    public static boolean isSupported(BitmapFactory.Options options) {
        return isHardwareConfigSupported(options);
    }

    /**
     * Extracts the eight 4-bit nibbles from most to least significant and looks each one up in
     * Logger5.HEX_DIGITS, then drops leading '0' characters. Example: 0x1F has nibble indices 0,
     * 0, 0, 0, 0, 0, 1, 15.
     */
    public static final String toHex(int value) {
        if (value == 0) {
            return "0";
        }
        char[] digits = Logger5.HEX_DIGITS;
        char[] chars = new char[]{digits[(value >> 28) & 15], digits[(value >> 24) & 15], digits[(value >> 20) & 15], digits[(value >> 16) & 15], digits[(value >> 12) & 15], digits[(value >> 8) & 15], digits[(value >> 4) & 15], digits[value & 15]};
        // Skip leading zeros.
        int start = 0;
        for (; start < 8 && chars[start] == '0'; start++) {}
        // start stays between 0 and 8 after the loop, so both range checks pass and the result
        // holds 8 - start characters.
        if (start >= 0) {
            if (start <= 8) {
                return new String(chars, start, 8 - start);
            }
            Preconditions.throwIllegalArgument("startIndex: " + start + " > endIndex: 8");
            return null;
        }
        throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: 8, size: 8");
    }

    /**
     * Stores obj under the fixed key "value": Double and Long keep their numeric type, while
     * everything else, Integer included, is stored as its toString text. A null obj throws
     * NullPointerException.
     */
    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Number) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Number) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    /**
     * Returns defaultValue when the key is absent or maps to null, and returns the value when it
     * is an instance of type or a subclass. Any other value fails through
     * Intrinsics.throwIllegalState, with both class names in the message.
     */
    public static Object getTypedValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        String canonicalName = type.getCanonicalName();
        String actualName = value.getClass().getCanonicalName();
        Intrinsics.throwIllegalState("Invalid conditional user property field type. '" + key + "' expected [" + canonicalName + "] but was [" + actualName + "]");
        return null;
    }

    /**
     * Encodes the string as UTF-8 and records it as the ByteString's cached UTF-8 form, so a later
     * utf8() call can return it without decoding again.
     */
    public static ByteString toByteString(String str) {
        ByteString byteString = new ByteString(str.getBytes(Charsets.UTF_8));
        byteString.setUtf8$okio(str);
        return byteString;
    }

    /**
     * Escapes bytes C-style: double quote, single quote and backslash get a leading backslash,
     * bytes 7 to 13 get letter escapes, printable ASCII from 32 to 126 is copied as is, and every
     * other byte becomes a backslash followed by three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so values from 128 up arrive negative and land here
                        // along with 127. The masks take the byte's own bits from the widened int:
                        // -56 (0xC8, which is 200) gives the digits 3, 1 and 0, written as \310.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            sb.append((char) value);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the element when its key equals key and null otherwise, which is the lookup rule for
     * a context holding a single element.
     */
    public static kotlin.coroutines.CoroutineContext.Element matchKey(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        if (ClientUtils.areEqualNullSafe(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Removing key from a single element leaves the empty context when the key matches, or the
     * element unchanged when it does not.
     */
    public static kotlin.coroutines.CoroutineContext filterByKey(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
        return ClientUtils.areEqualNullSafe(element.getKey(), key) ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : element;
    }

    public abstract BitmapOptionsChecker asList();

    public abstract BitmapOptionsChecker asMap();

    public abstract BitmapOptionsChecker asSingle();

    public abstract Codec newCodec();

    public abstract String getTypeName();

    public abstract BitmapOptionsChecker withParams(Map map);

    /**
     * Binds obj into a statement prepared for getTypeName; writeTo calls this before execute.
     */
    public abstract void writeValue(Statement statement, Object obj) throws IOException;

    /**
     * A null value writes nothing. On any failure the statement is closed with the throwable
     * passed along and the throwable is rethrown, so the final close runs only on success and the
     * statement is closed exactly once either way.
     */
    public void writeTo(Database database, Object obj) throws IOException {
        if (obj == null) {
            return;
        }
        Statement statement = database.prepare(getTypeName());
        try {
            writeValue(statement, obj);
            statement.execute();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AppUtils3.closeQuietly(statement, th);
            }
        }
        AppUtils3.closeQuietly(statement, null);
    }
}
