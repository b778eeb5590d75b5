/*
 * Static Android helpers: building and establishing a VPN tunnel from a TunSetup, parsing
 * font-family XML into provider-backed or file-backed font families, reading the address part of a
 * SOCKS5 reply, mapping protocol strings and serial descriptors to enum values, and running a task
 * only once the user's storage is unlocked. parseFontFamily walks the XML with skipSubtree and
 * loads certificate lists through readBase64Arrays. runWhenUserUnlocked relies on isUserReady,
 * which shares the cached userManager and the one-way directBootUnlocked latch across threads
 * under the class monitor. Subclasses supply isMatchingChar, which countMatchingChars applies to
 * each character of a string.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AndroidUtils {
    public static Method isUserUnlockedMethod;
    public static final Object lock = new Object();
    /**
     * Cached by isUserReady and set back to null after a failed check or once the user is ready,
     * so it is only kept while readiness is still pending.
     */
    public static UserManager userManager;
    /**
     * One-way latch written only by isUserReady and only to true; volatile so the unlocked fast
     * path can read it without taking the class lock.
     */
    public static volatile boolean directBootUnlocked;
    /**
     * watchFeature and cnFeature are filled lazily on the first isWatchDevice call and reused
     * afterwards, so each system feature lookup happens at most once per process while they stay
     * non-null.
     */
    public static Boolean watchFeature;
    public static boolean watchChecked;
    public static Boolean cnFeature;
    public static Boolean sessionFlag;
    public static Boolean connectionFlag;
    /**
     * Follows element 0 recursively while a() is true and the kind is not pi2.c, returning the
     * first descriptor that stops the descent; a pi2.c descriptor is passed to e31.g before being
     * returned as is.
     */
    public static final ni2 unwrapNullable(final ni2 enumKind) {
        if (bc1.a(enumKind.f(), pi2.c)) {
            e31.g(enumKind);
            return enumKind;
        } else {
            return enumKind.a() ? unwrapNullable(enumKind.j(0)) : enumKind;
        }
    }

    /**
     * Builds a new Builder on every call, so nothing carries over between tunnels; addresses,
     * routes, DNS servers and excluded packages are added in that order, and each list is expected
     * to hold only TunnelRoute or String items, since the casts throw otherwise.
     */
    public static ParcelFileDescriptor configureVpnBuilder(final VpnService serv, final TunSetup config) {
        final VpnService.Builder builder = serv.new Builder();
        // setMetered only exists from API 29, so on older releases the metered flag is ignored, as
        // it is when left null.
        if (Build.VERSION.SDK_INT >= 29) {
            final Boolean metered = config.metered;
            if (metered != null) {
                ApiCompat.setMetered(builder, metered);
            }
        }

        if (config.session != null) {
            builder.setSession(config.session);
        }

        builder.setMtu(config.mtu);
        Iterator iterator = config.addresses.iterator();

        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            TunnelRoute route = (TunnelRoute)item;
            builder.addAddress(route.address, route.prefixLength);
        }

        iterator = config.routes.iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            final TunnelRoute route = (TunnelRoute)item;
            builder.addRoute(route.address, route.prefixLength);
        }

        iterator = config.dnsServers.iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            final String dnsServer = (String)item;
            builder.addDnsServer(dnsServer);
        }

        // addDisallowedApplication throws PackageManager.NameNotFoundException for a package that
        // is not installed; catching per package lets the rest of the list still apply.
        iterator = config.disallowedApplications.iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            final String packageName = (String)item;

            try {
                builder.addDisallowedApplication(packageName);
            } catch (final Throwable ignored) {
                // Packages that cannot be excluded are skipped.
            }
        }

        // establish returns null when the app has not been prepared through VpnService.prepare, so
        // callers must handle a null descriptor.
        return builder.establish();
    }

    /**
     * Exact, case-sensitive matches come first; any other string starting with "h3", such as
     * "h3-29", maps to HTTP_3. Unknown strings are passed to wt0.h and, if that returns, the
     * result is null.
     */
    public static u52 parseProtocol(final String protocol) {
        u52 result;
        if (protocol.equals("http/1.0")) {
            result = u52.HTTP_1_0;
        } else if (protocol.equals("http/1.1")) {
            result = u52.HTTP_1_1;
        } else if (protocol.equals("h2_prior_knowledge")) {
            result = u52.H2_PRIOR_KNOWLEDGE;
        } else if (protocol.equals("h2")) {
            result = u52.HTTP_2;
        } else if (protocol.equals("spdy/3.1")) {
            result = u52.SPDY_3;
        } else if (protocol.equals("quic")) {
            result = u52.QUIC;
        } else if (StringsKt.startsWith(protocol, "h3", false)) {
            result = u52.HTTP_3;
        } else {
            wt0.h("Unexpected protocol: ".concat(protocol));
            result = null;
        }

        return result;
    }

    /**
     * AppCompatResources also inflates vector drawables on platform versions without native
     * support, unlike Context.getDrawable.
     */
    public static Drawable drawable(final Context context, final int x) {
        return AppCompatResources.getDrawable(context, x);
    }

    /**
     * Reference types come back unchanged; primitives map by name to their box, e.g. "int" gives
     * Integer.class and "void" gives Void.class.
     */
    public static final Class toWrapperClass(final nr kClass) {
        final Class javaClass = kClass.a;
        if (!javaClass.isPrimitive()) {
            return javaClass;
        } else {
            Class wrapper;
            switch(javaClass.getName()) {
                case "double":
                    wrapper = Double.class;
                    break;
                case "int":
                    wrapper = Integer.class;
                    break;
                case "byte":
                    wrapper = Byte.class;
                    break;
                case "char":
                    wrapper = Character.class;
                    break;
                case "long":
                    wrapper = Long.class;
                    break;
                case "void":
                    wrapper = Void.class;
                    break;
                case "boolean":
                    wrapper = Boolean.class;
                    break;
                case "float":
                    wrapper = Float.class;
                    break;
                case "short":
                    wrapper = Short.class;
                    break;
                default:
                    wrapper = javaClass;
            }

            return wrapper;
        }
    }

    /**
     * Both feature flags are cached, but the result depends only on the "cn.google" feature: true
     * when it is present and either g31.x() is false or the API level is 30 or higher. For
     * example, feature present, API 29 and g31.x() true gives false.
     */
    public static boolean isWatchDevice(final Context context) {
        PackageManager pm = context.getPackageManager();
        if (watchFeature == null) {
            watchFeature = pm.hasSystemFeature("android.hardware.type.watch");
        }
        if (cnFeature == null) {
            PackageManager packageManager = context.getPackageManager();
            cnFeature = packageManager.hasSystemFeature("cn.google");
        }
        if (cnFeature) {
            boolean platformFlag = g31.x();
            if (!platformFlag || Build.VERSION.SDK_INT >= 30) {
                return true;
            }
        }

        return false;
    }

    public static pw0 parseFontFamily(final XmlResourceParser parser, final Resources resources) throws IOException, XmlPullParserException {
        int eventType;
        // Event 2 is START_TAG and 1 is END_DOCUMENT, so this skips prolog events up to the first
        // element or the end of the input.
        do {
            eventType = parser.next();
        } while (eventType != 2 && eventType != 1);

        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            parser.require(2, (String)null, "font-family");
            if (!parser.getName().equals("font-family")) {
                skipSubtree(parser);
                return null;
            } else {
                // The attributes are copied into locals and the TypedArray is recycled before any
                // further parsing. strategy defaults to 1 and timeoutMs to 500 when absent.
                final TypedArray family = resources.obtainAttributes(Xml.asAttributeSet(parser), b72.b);
                String authority = family.getString(0);
                String providerPackage = family.getString(5);
                String query = family.getString(6);
                String unquotedQuery = family.getString(2);
                final int certsId = family.getResourceId(1, 0);
                int strategy = family.getInteger(3, 1);
                int timeoutMs = family.getInteger(4, 500);
                String varId = family.getString(7);
                family.recycle();
                // A provider family needs both the string at index 0 and the one at index 5;
                // without either, the element is read as a list of local font entries instead.
                if (authority != null && providerPackage != null) {
                    final List certs = readBase64Arrays(resources, certsId);
                    final List familyList2 = new ArrayList();

                    // Reads children until the END_TAG (3) that closes font-family; non-start
                    // events are ignored and unknown elements are skipped whole.
                    while(parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("fallback")) {
                                final AttributeSet attrs = Xml.asAttributeSet(parser);
                                final TypedArray fallback = resources.obtainAttributes(attrs, b72.d);

                                iw0 fallbackObj;
                                try {
                                    final String nullableFallbackQuery = fallback.getString(0);
                                    final String nullableFallbackFamily = fallback.getString(1);
                                    final String nullableFallbackVarOn = fallback.getString(2);
                                    if (nullableFallbackQuery == null) {
                                        throw new XmlPullParserException("query attribute must be set in fallback element");
                                    }

                                    // Drains any content nested inside the fallback element so the
                                    // outer loop resumes after its end tag.
                                    while(parser.next() != 3) {
                                        skipSubtree(parser);
                                    }

                                    fallbackObj = new iw0(authority, providerPackage, nullableFallbackQuery, certs, nullableFallbackFamily, nullableFallbackVarOn);
                                } finally {
                                    // The finally block recycles the attributes even when a
                                    // missing query throws.
                                    fallback.recycle();
                                }

                                familyList2.add(fallbackObj);
                            } else {
                                skipSubtree(parser);
                            }
                        }
                    }

                    // Fallback children take precedence: when any exist, the query attributes on
                    // font-family itself are not used.
                    if (!familyList2.isEmpty()) {
                        return new sw0(familyList2, strategy, timeoutMs, varId);
                    } else {
                        if (query != null) {
                            // Without fallbacks the main query goes first, followed by the second
                            // query string when it is set, giving one or two entries.
                            familyList2.add(new iw0(authority, providerPackage, query, certs, (String)null, (String)null));
                            if (unquotedQuery != null) {
                                familyList2.add(new iw0(authority, providerPackage, unquotedQuery, certs, (String)null, (String)null));
                            }

                            return new sw0(familyList2, strategy, timeoutMs, varId);
                        } else {
                            hx2.e("The provider font XML requires query attribute or fallback children.");
                            return null;
                        }
                    }
                } else {
                    final List fonts = new ArrayList();

                    while(parser.next() != 3) {
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("font")) {
                                final TypedArray font = resources.obtainAttributes(Xml.asAttributeSet(parser), b72.c);
                                // Each attribute is read from its newer index when present and
                                // from the older one otherwise; weight defaults to 400 and italic
                                // is true only when the value is exactly 1.
                                int weight = font.getInt(font.hasValue(8) ? 8 : 1, 400);
                                boolean isItalic = 1 == font.getInt(font.hasValue(6) ? 6 : 2, 0);
                                int ttcIndex = font.getInt(font.hasValue(9) ? 9 : 3, 0);
                                String file = font.getString(font.hasValue(7) ? 7 : 4);
                                String variationSettings = font.getString(font.hasValue(5) ? 5 : 0);
                                // The resource id is taken from the same index as
                                // variationSettings.
                                int resourceId = font.getResourceId(font.hasValue(5) ? 5 : 0, 0);
                                font.recycle();

                                while(parser.next() != 3) {
                                    skipSubtree(parser);
                                }

                                fonts.add(new rw0(variationSettings, weight, isItalic, file, ttcIndex, resourceId));
                            } else {
                                skipSubtree(parser);
                            }
                        }
                    }

                    // A family with no font children yields null rather than an empty array.
                    return fonts.isEmpty() ? null : new qw0((rw0[])fonts.toArray(new rw0[0]));
                }
            }
        }
    }

    /**
     * Returns a list of lists of decoded byte arrays; resource id 0 or an empty array gives the
     * shared immutable empty list, which callers must not modify.
     */
    public static List readBase64Arrays(Resources resources, int resource) {
        if (resource == 0) {
            return Collections.EMPTY_LIST;
        } else {
            TypedArray typedArray = resources.obtainTypedArray(resource);

            List result;
            try {
                if (typedArray.length() == 0) {
                    return Collections.EMPTY_LIST;
                }

                result = new ArrayList();
                // Either an array of string-array references or a single string array.
                if (typedArray.getType(0) == 1) {
                    for (int i = 0; i < typedArray.length(); ++i) {
                        int arrayId = typedArray.getResourceId(i, 0);
                        if (arrayId != 0) {
                            String[] encoded = resources.getStringArray(arrayId);
                            List decoded = new ArrayList();

                            for (String value : encoded) {
                                // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
                                // IllegalArgumentException.
                                decoded.add(Base64.decode(value, 0));
                            }

                            result.add(decoded);
                        }
                    }
                } else {
                    String[] encoded = resources.getStringArray(resource);
                    List decoded = new ArrayList();

                    for (String value : encoded) {
                        decoded.add(Base64.decode(value, 0));
                    }

                    result.add(decoded);
                }
            } finally {
                // The finally block also runs on the early empty return, so the TypedArray is
                // always recycled.
                typedArray.recycle();
            }

            return result;
        }
    }

    public static SocksRequest readSocksAddress(InputStream source) throws IOException {
        DataInputStream input = new DataInputStream(source);
        int version = input.readUnsignedByte();
        if (version != 5) {
            throw new SocksException(8);
        } else {
            int rep = input.readUnsignedByte();
            int rsv = input.readUnsignedByte();
            if (rsv != 0) {
                throw new SocksException(1);
            } else {
                String address = null;
                // Type 1 reads 4 bytes, 3 reads a length-prefixed ASCII name, and 4 reads 16
                // bytes; type 2 and any other value throw.
                switch(input.readUnsignedByte()) {
                    case 1:
                        final byte[] byteAddress = new byte[4];
                        input.readFully(byteAddress);
                        address = InetAddress.getByAddress(byteAddress).getHostAddress();
                        if (address == null) {
                            throw new SocksException(8);
                        }
                        break;
                    case 2:
                    default:
                        throw new SocksException(8);
                    case 3:
                        byte[] domainNameBytes = new byte[input.readUnsignedByte()];
                        input.readFully(domainNameBytes);
                        final Charset charset = StandardCharsets.US_ASCII;
                        address = new String(domainNameBytes, charset);
                        // A zero-length domain name is rejected the same way as an unknown type.
                        if (address.length() <= 0) {
                            address = null;
                        }

                        if (address == null) {
                            throw new SocksException(8);
                        }
                        break;
                    case 4:
                        byte[] ipv6Bytes = new byte[16];
                        input.readFully(ipv6Bytes);
                        address = InetAddress.getByAddress(ipv6Bytes).getHostAddress();
                        if (address == null) {
                            throw new SocksException(8);
                        }
                }

                // readUnsignedShort reads the port big-endian, so 0x01BB gives 443.
                int port = input.readUnsignedShort();
                return new SocksRequest(rep, port, address);
            }
        }
    }

    /**
     * Expects to be positioned on a start tag and returns after its matching end tag. For
     * <a><b/></a> starting at <a>: <b> raises depth to 2, </b> lowers it to 1 and </a> to 0, so
     * the loop stops. Text and other events leave the depth unchanged.
     */
    public static void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event != 2) {
                if (event == 3) {
                    --depth;
                }
            } else {
                ++depth;
            }
        }

    }

    /**
     * The checks run in order: an m22 kind gives POLY_OBJ before the dr2.d list and dr2.e map
     * checks, and every other kind is OBJ.
     */
    public static final xa3 getSerialKind(vd1 json, ni2 desc) {
        qz2 kind = desc.f();
        if (kind instanceof m22) {
            return xa3.POLY_OBJ;
        }
        if (bc1.a(kind, dr2.d)) {
            return xa3.LIST;
        }
        if (bc1.a(kind, dr2.e)) {
            // The key descriptor goes through unwrapNullable before its kind is checked. Only y32
            // kinds or pi2.d are map keys; any other kind is a list when the json allows
            // structured map keys, else it throws.
            ni2 keyDesc = unwrapNullable(desc.j(0));
            qz2 keyKind = keyDesc.f();
            if (!(keyKind instanceof y32) && !bc1.a(keyKind, pi2.d)) {
                if (json.allowStructuredMapKeys) {
                    return xa3.LIST;
                }
                throw new fe1("Value of type '" + keyDesc.b()
                        + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                        + keyDesc.f()
                        + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
            }
            // Reached only when the unwrapped key kind is a y32 or pi2.d.
            return xa3.MAP;
        }
        return xa3.OBJ;
    }

    /**
     * getClass throws NullPointerException for null; a java.util.ArrayList value gives the name
     * "ArrayList".
     */
    public static tf0 wrapClassName(final Object value) {
        Class valueClass = value.getClass();
        return new tf0(valueClass.getSimpleName());
    }

    /**
     * Returns index + 1 for index 0 to 5, e.g. 3 gives 4; any other index, including negatives,
     * returns 1.
     */
    public static int mapIndex(int index) {
        final int[] values = new int[]{1, 2, 3, 4, 5, 6};

        for(int position = 0; position < 6; ++position) {
            int element = values[position];
            int candidate = element;
            if (element == 0) {
                throw null;
            }

            if (element - 1 == index) {
                return candidate;
            }
        }

        return 1;
    }

    /**
     * Runs the callable on the executor right away when the user is already ready; otherwise the
     * work waits for a USER_UNLOCKED broadcast delivered to wu3.
     */
    public static ListenableFuture runWhenUserUnlocked(Context context,
                                         Callable callable,
                                         Executor executor) {
        wl2 airplaneModeState = new wl2(callable);
        if (isUserReady(context)) {
            ay2 settableFailure = new ay2();
            settableFailure.j = new zx2(settableFailure, airplaneModeState);
            executor.execute(settableFailure);
            return settableFailure;
        }
        zk2 settableFuture = new zk2();
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        wu3 broadcastReceiver = new wu3(atomicBoolean, context, settableFuture, airplaneModeState, executor);
        context.registerReceiver(broadcastReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // Checks again after registering, in case the unlock happened between the first check and
        // registration and its broadcast was missed. compareAndSet lets only one of this path and
        // the receiver, which shares the flag, start the work.
        if (isUserReady(context) && atomicBoolean.compareAndSet(false, true)) {
            try {
                // The receiver is no longer needed here; an IllegalArgumentException from a
                // receiver that is already unregistered is logged instead of failing the call.
                context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            ay2 settableFailure2 = new ay2();
            settableFailure2.j = new zx2(settableFailure2, airplaneModeState);
            executor.execute(settableFailure2);
            // The running task is handed to the returned future through o, so the caller still
            // gets the settableFuture instance.
            settableFuture.o(settableFailure2);
            return settableFuture;
        }
        // The listener p gets the same flag, context and receiver, and runs on whichever thread
        // completes the future, because of directExecutor.
        settableFuture.addListener(new p(settableFuture, atomicBoolean, context, broadcastReceiver, 10, false), com.google.common.util.concurrent.MoreExecutors.directExecutor());
        return settableFuture;
    }

    /**
     * Double-checked: the volatile fast path avoids locking once unlocked, and the second read
     * under the lock stops threads that were waiting from repeating the lookup.
     */
    public static boolean isUserReady(Context context) {
        if (directBootUnlocked) {
            return true;
        }
        synchronized (AndroidUtils.class) {
            if (directBootUnlocked) {
                return true;
            }
            int i = 1;
            boolean userReady;
            // Makes at most two attempts; a NullPointerException from UserManager drops the cached
            // instance and retries, and two failures report not ready.
            while (true) {
                if (i > 2) {
                    userReady = false;
                    break;
                }
                UserManager userManager2 = AndroidUtils.userManager;
                if (userManager2 == null) {
                    userManager2 = context.getSystemService(UserManager.class);
                    userManager = userManager2;
                }
                if (userManager2 == null) {
                    // With no UserManager service available, the user is treated as ready.
                    userReady = true;
                    break;
                }
                try {
                    UserHandle user = android.os.Process.myUserHandle();
                    // A user that is not running is also reported ready, as is an unlocked one.
                    userReady = userManager2.isUserUnlocked() || !userManager2.isUserRunning(user);
                } catch (NullPointerException e) {
                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                    userManager = null;
                    i++;
                    continue;
                }
                if (userReady) {
                    // Once ready, the cached manager is released because the latch below makes
                    // later lookups unnecessary.
                    userManager = null;
                }
                break;
            }
            if (userReady) {
                directBootUnlocked = true;
            }
            return userReady;
        }

    }

    /**
     * Tests each UTF-16 char on its own, so a surrogate pair is checked as two chars; an empty
     * string gives 0.
     */
    public int countMatchingChars(String str) {
        int matchingChars = 0;
        for (int i = 0; i < str.length(); i++) {
            if (isMatchingChar(str.charAt(i))) {
                matchingChars++;
            }
        }
        return matchingChars;
    }

    public abstract boolean isMatchingChar(char c);
}
