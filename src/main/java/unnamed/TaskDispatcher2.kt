/*
 * Packs many small, unrelated functions into one Function1 whose caseId picks the body, so a
 * single class can stand in for many lambdas. Several cases fill a Koin Module with bindings
 * through indexPrimaryType, each under the root scope name with no qualifier of its own. The other
 * cases format text, read exceptions, regex matches, zip entries and network interfaces, or
 * rewrite a MultiMapStore in place. The dispatcher keeps no state between calls; shared state is
 * reached only through objects such as RotatingPicker.COUNTERS and the store passed in. A caller
 * must pair each caseId with the input type that its case casts to.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.core.hotspot.service.HotSpotService
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Arrays
import java.util.Collections
import java.util.Enumeration
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import androidx.datastore.core.CorruptionException

/**
 * Holds one function per case number; caseId picks which body invoke runs. Every case casts its
 * argument first, so a wrong input type throws ClassCastException before any work is done.
 */
@OptIn(KoinInternalApi::class)
class TaskDispatcher2(val caseId: Int) : Function1<Any?, Any?> {

    /**
     * The extra argument is accepted and dropped, so both constructors give the same behaviour for
     * a given caseId.
     */
    constructor(caseId: Int, extra: Any?) : this(caseId)

    /** The same as [invoke], under the name Java callers use (ArrayUtils2.joinToString). */
    fun apply(o: Any?): Any? = invoke(o)

    /**
     * The result type depends on the case: Unit for module registrations, a String, Boolean,
     * Sequence or response object for the others, and null for case 16 and for some fall-through
     * paths.
     */
    override fun invoke(o: Any?): Any? {
        // One Unit value is kept for the return of every registration and no-op case, so those
        // calls all return the same object.
        val unit = Unit
        // Any caseId outside 0 to 28, negatives included, falls to the else branch and is treated
        // as a regex match.
        when (caseId) {
            // The source's first and second values are wrapped in an EntryPair, and the pair
            // becomes the first IdResponse argument with the next three left null.
            0 -> {
                val source = o as PairSource
                val pair = EntryPair(source.first, source.second)
                // The last argument is passed on unchanged; case 21 builds the same type with 23
                // there and the id in the fourth slot.
                return IdResponse(pair, null, null, null, 30)
            }
            1 -> {
                // The StringQualifier "_root_" is passed as the scope qualifier, which is the name
                // Koin uses for its root scope, and the null after the class means the binding has
                // no qualifier of its own.
                val featureBuilder = o as Module
                // Binding kinds: Singleton is used with SingleInstanceFactory and Factory with FactoryInstanceFactory;
                // the number passed to each factory selects which constructor it runs.
                featureBuilder.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(CoreModule.Config::class.java), null, DependencyFactory(0), Kind.Singleton)))
                // indexPrimaryType stores the factory in the module under a key built from the
                // primary type, the qualifier and the scope, so lookups by class alone find it.
                featureBuilder.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(CoreRepository::class.java), null, DependencyFactory(1), Kind.Singleton)))
                // A FactoryInstanceFactory builds a new instance on every lookup, while
                // SingleInstanceFactory keeps the first one it builds; that is why ChannelHandle
                // differs from the two bindings above.
                featureBuilder.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ChannelHandle::class.java), null, ProviderFactories(0), Kind.Factory)))
                return unit
            }
            2 -> {
                // Registers three root-scope singletons; the order of the calls does not set the
                // order of creation, since a singleton is built on its first lookup.
                val featureBuilder2 = o as Module
                featureBuilder2.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(StubSettings::class.java), null, DependencyFactory(2), Kind.Singleton)))
                featureBuilder2.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RemoteApi.BlockingStub::class.java), null, DependencyFactory(3), Kind.Singleton)))
                featureBuilder2.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ApiChannel::class.java), null, DependencyFactory(4), Kind.Singleton)))
                return unit
            }
            3 -> {
                // The throwable is only cast and then ignored, so this case accepts any Throwable
                // and does nothing with it; a non-Throwable still throws ClassCastException.
                o as Throwable
                return unit
            }
            // The TypeRef is handed to TypeNames.describe, and its result is returned unchanged.
            4 -> return TypeNames.describe(o as TypeRef)
            // TextUtils.htmlEncode escapes the characters that are special in HTML, for example
            // "a<b" becomes "a&lt;b".
            5 -> return TextUtils.htmlEncode(o as String)
            // Returns the direct cause only, which is null when the throwable has none; case 25
            // has the same body.
            6 -> return (o as Throwable).cause
            7 -> {
                val e = o as Throwable
                // simpleName is empty for anonymous classes, so in that case the fully qualified
                // class name is used instead.
                var name = e.javaClass.simpleName
                if (name.length == 0) name = e.javaClass.name
                var message = e.message
                // A message made only of whitespace counts as missing, just like null.
                if (message == null || message.isBlank()) {
                    message = null
                }
                // With IOException("disk full") the pieces are "IOException", ": " and "disk
                // full"; with a blank message only "IOException" is returned.
                return if (message != null) ExceptionFactory.concat(name, ": ", message) else name
            }
            8 -> {
                // Every binding here is a root-scope singleton with no qualifier; the numbers
                // given to the factory classes are not in order and are passed through as they
                // stand.
                val featureBuilder3 = o as Module
                // MMKV is bound as a singleton, so every lookup gets the same store instance that
                // DependencyFactory(16) created.
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(MMKV::class.java), null, DependencyFactory(16), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(PreferenceStore::class.java), null, DependencyFactory(8), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(PreferenceCache::class.java), null, DependencyFactory(20), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LocaleStore::class.java), null, DependencyFactory(26), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(AppConfig::class.java), null, DependencyFactory(28), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(VersionInfo::class.java), null, DependencyFactory(29), Kind.Singleton)))
                // Registrations from here switch between ServiceFactories and DependencyFactory,
                // and each binding keeps the factory and number it was given.
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LaunchTracker::class.java), null, ServiceFactories(0), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(TrafficMonitor::class.java), null, ServiceFactories(1), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ConnectionState::class.java), null, ServiceFactories(2), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(QuotaManager::class.java), null, ServiceFactories(3), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(UserChecker::class.java), null, DependencyFactory(27), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(NotificationHelper::class.java), null, ServiceFactories(4), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SyncWorkerFactory::class.java), null, ServiceFactories(5), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(CrashGuardian::class.java), null, ServiceFactories(6), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(CrashReportBuilder::class.java), null, ServiceFactories(7), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(DeviceInfo::class.java), null, ServiceFactories(8), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(DeviceIdentity::class.java), null, ServiceFactories(9), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null, ServiceFactories(10), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(UsageLogger::class.java), null, DependencyFactory(6), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(PrimeRunnable::class.java), null, DependencyFactory(7), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ServerListRepository::class.java), null, DependencyFactory(9), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ServerSelector::class.java), null, DependencyFactory(10), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RemoteSettings::class.java), null, DependencyFactory(11), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RemoteSettingsCache::class.java), null, DependencyFactory(12), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RemoteSettingsParser::class.java), null, DependencyFactory(13), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RemoteSettingsLoader::class.java), null, DependencyFactory(14), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ConfigFetcher::class.java), null, DependencyFactory(15), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(FeatureSwitches::class.java), null, DependencyFactory(17), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(OfferStore::class.java), null, DependencyFactory(18), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RatingPrompt::class.java), null, DependencyFactory(19), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(AdsController::class.java), null, DependencyFactory(21), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(CooldownStore::class.java), null, DependencyFactory(22), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(VpnStarter::class.java), null, DependencyFactory(23), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(BillingClientHolder::class.java), null, DependencyFactory(24), Kind.Singleton)))
                featureBuilder3.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(VpnHost::class.java), null, DependencyFactory(25), Kind.Singleton)))
                // Nothing is returned apart from Unit; the registrations themselves are the
                // effect.
                return unit
            }
            9 -> {
                val featureBuilder4 = o as Module
                // All these bindings are singletons except SessionController, which is registered
                // last as a factory.
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionModule.Settings::class.java), null, ServiceFactories(13), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionStore::class.java), null, ServiceFactories(15), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionTimer::class.java), null, ServiceFactories(16), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(AppLogger::class.java), null, ServiceFactories(17), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(KeyPairHolder::class.java), null, ServiceFactories(18), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ConfigBundleLoader::class.java), null, ServiceFactories(19), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ProtocolSelector::class.java), null, ServiceFactories(20), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionState::class.java), null, ServiceFactories(21), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(RouteTable::class.java), null, ServiceFactories(11), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(TunnelConfig::class.java), null, ServiceFactories(12), Kind.Singleton)))
                featureBuilder4.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionEvents::class.java), null, ServiceFactories(14), Kind.Singleton)))
                // SessionController is created again on every lookup because it uses
                // FactoryInstanceFactory with Kind.Factory.
                featureBuilder4.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(SessionController::class.java), null, ProviderFactories(1), Kind.Factory)))
                return unit
            }
            // The ZipEntry is passed to ZipEntryMapper.map, and its result is returned as is.
            10 -> return ZipEntryMapper.map(o as ZipEntry)
            11 -> {
                // The entry's key must be a String or the cast throws ClassCastException; the
                // value may be anything, including null.
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // Object arrays are printed through Arrays.toString, so a key "tags" with value
                // arrayOf("a", "b") gives "tags : [a, b]"; primitive arrays such as IntArray do
                // not match Array<*> and are appended directly, and a null value is written as
                // "null".
                return StringBuilder().append(key).append(" : ")
                    .append(if (value is Array<*>) Arrays.toString(value) else value).toString()
            }
            12 -> {
                val featureBuilder5 = o as Module
                // Four logging bindings come from ServiceFactories, and the last two bindings come
                // from FeatureFactories; all six are singletons.
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LogDirectory::class.java), null, ServiceFactories(26), Kind.Singleton)))
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LogWriter::class.java), null, ServiceFactories(27), Kind.Singleton)))
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LogSinkHolder::class.java), null, ServiceFactories(28), Kind.Singleton)))
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(LogUploader::class.java), null, ServiceFactories(29), Kind.Singleton)))
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(VpnSession::class.java), null, FeatureFactories(0), Kind.Singleton)))
                featureBuilder5.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(Bootstrapper::class.java), null, FeatureFactories(1), Kind.Singleton)))
                return unit
            }
            // %02x prints a byte as two lowercase hex digits, and a negative byte is formatted as
            // its unsigned value, so 10 gives "0a" and -1 gives "ff".
            13 -> return String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(o as Byte), 1))
            14 -> {
                // The exception is logged as a warning under the tag FirebaseSessions, together
                // with its stack trace.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", o as CorruptionException)
                // The fixed defaults are returned to be used in place of the data that could not
                // be read.
                return SessionConfigDefaults.DEFAULT
            }
            // The input is returned unchanged, whatever its type.
            15 -> return o
            16 -> {
                // Keeps only the entries marked for today and stores how many were kept.
                val mMKVMultiMap = o as MultiMapStore
                // The loop walks the snapshot's entries, while every removal and put goes to the
                // store itself.
                val snapshot = mMKVMultiMap.snapshot()
                // backing is read once here, and the loop and the count step remove keys from it
                // directly.
                val backingMap = mMKVMultiMap.backing
                var count = 0L
                for (entry in snapshot.entries) {
                    // Values that are not sets are skipped, so the stored count, which is a Long,
                    // is never checked or removed by the loop.
                    if (entry.value !is Set<*>) {
                        continue
                    }
                    val key = entry.key as StoreKey
                    val value = entry.value as Set<*>
                    // The current day key is recomputed for each entry from the system clock.
                    val today = DayKeys.format(System.currentTimeMillis())
                    // A set without today's key is dropped entirely: touch() is called first, then
                    // the key is removed from backing, and it is not counted.
                    if (!value.contains(today)) {
                        mMKVMultiMap.touch()
                        backingMap.remove(key)
                        continue
                    }
                    // A set that holds today is replaced by a new one-element set, so {"old",
                    // today} becomes {today}.
                    val set = HashSet<Any>(1)
                    val item: Any = Objects.requireNonNull(today)
                    if (!set.add(item)) {
                        Errors.illegalArgument(Texts.prefixed(item, "duplicate element: "))
                        return null
                    }
                    // The stored set is wrapped as unmodifiable, so later code cannot add to it
                    // through this reference.
                    mMKVMultiMap.put(key, Collections.unmodifiableSet(set))
                    // Only kept entries are counted; for example, three set entries of which two
                    // hold today give a count of 2.
                    count += 1L
                }
                val countKey = DayKeys.COUNT_KEY
                // A count of zero removes the count key instead of storing 0, using the same
                // touch-then-remove order as the loop.
                if (count == 0L) {
                    mMKVMultiMap.touch()
                    backingMap.remove(countKey)
                } else {
                    mMKVMultiMap.put(countKey, count)
                }
                // Case 16 always returns null; its result is the rewritten store.
                return null
            }
            17 -> {
                val args = arrayOf<Any?>(o as String)
                // Only the caller's string is used as a format argument; the code and registry
                // read here are not used further.
                val stringsFlagCode = HotSpotService.defaultCode
                val registry = Strings
                val formatArgs = Arrays.copyOf(args, 1)
                val table = Strings.current()
                // The label is looked up by key in the current string table, and the cast allows a
                // missing entry to come back as null.
                var textStringsWithValue = table.entries.get("LBL_HOTSPOT_NOTIFICATION_IP") as LocalizedText?
                if (textStringsWithValue == null) {
                    // When the table has no entry, a built-in template "IP: %s" is used, with one
                    // slot for the string passed in.
                    textStringsWithValue = LocalizedText("LBL_HOTSPOT_NOTIFICATION_IP", "IP: %s", null)
                }
                // formatArgs always holds exactly one element here, so the text is always
                // formatted with the caller's string.
                if (formatArgs.size != 0) {
                    textStringsWithValue = textStringsWithValue.format(*formatArgs)
                }
                val type = Reflection.getOrCreateKotlinClass(String::class.java)
                // The requested type is String, so the text field is what gets returned, and a
                // null text raises a NullPointerException with the cast message.
                if (type.equals(Reflection.getOrCreateKotlinClass(String::class.java))) {
                    val formatted = textStringsWithValue.text
                    if (formatted != null) {
                        return formatted
                    }
                    Intrinsics.throwJavaNpe("null cannot be cast to non-null type kotlin.String")
                } else if (type.equals(Reflection.getOrCreateKotlinClass(CharSequence::class.java))) {
                    // The CharSequence path casts the sequence to String, which throws if it is
                    // some other CharSequence.
                    val sequence = textStringsWithValue.asCharSequence()
                    if (sequence != null) {
                        return sequence as String
                    }
                    Intrinsics.throwJavaNpe("null cannot be cast to non-null type kotlin.String")
                } else {
                    // Fail.illegalState receives the built message; when the call returns, control
                    // reaches the null return below.
                    Fail.illegalState(ExceptionFactory.concat("Type ", Reflection.getOrCreateKotlinClass(String::class.java), " not supported"))
                }
                return null
            }
            18 -> {
                // View models and onboarding pages are factories, so each lookup makes a new one;
                // routers, trackers, managers and state holders are shared singletons.
                val featureBuilder6 = o as Module
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ScreenRouter::class.java), null, FeatureFactories(10), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ActivityTracker::class.java), null, FeatureFactories(15), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ThemeManager::class.java), null, FeatureFactories(16), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(DialogManager::class.java), null, FeatureFactories(17), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(MainStateHolder::class.java), null, FeatureFactories(18), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(VpnViewModel::class.java), null, FeatureFactories(5), Kind.Factory)))
                featureBuilder6.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(ServerViewModel::class.java), null, FeatureFactories(6), Kind.Factory)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(MenuState::class.java), null, FeatureFactories(7), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(MenuActions::class.java), null, FeatureFactories(8), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(NavigationState::class.java), null, FeatureFactories(9), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(WebViewHelper::class.java), null, FeatureFactories(11), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(SingleInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(WebViewSettings::class.java), null, FeatureFactories(12), Kind.Singleton)))
                featureBuilder6.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(OnboardingViewModel::class.java), null, FeatureFactories(13), Kind.Factory)))
                featureBuilder6.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(OnboardingPage::class.java), null, FeatureFactories(14), Kind.Factory)))
                // PermissionViewModel is the only binding in this case that uses ProviderFactories
                // rather than FeatureFactories.
                featureBuilder6.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(StringQualifier("_root_"), Reflection.getOrCreateKotlinClass(PermissionViewModel::class.java), null, ProviderFactories(2), Kind.Factory)))
                return unit
            }
            19 -> {
                // The addresses are read from the interface once, when this case runs.
                val addresses: Enumeration<InetAddress> = (o as NetworkInterface).inetAddresses
                // The Enumeration is wrapped lazily, and a Sequence built from an iterator can be
                // iterated only once; a second pass throws IllegalStateException.
                return addresses.iterator().asSequence()
            }
            // The string is handed to AddressParser.parse, and its result is returned unchanged.
            20 -> return AddressParser.parse(o as String)
            21 -> {
                val id = o as String
                // Only the fourth slot is filled, with the given id, and the other three are null.
                return IdResponse(null, null, null, id, 23)
            }
            22 -> {
                // The cast is the only check, so any String gives true and any other input throws
                // ClassCastException.
                o as String
                return true
            }
            // isBlank treats an empty string and whitespace alike, so "" and "  " give false and
            // "a" gives true.
            23 -> return !(o as String).isBlank()
            24 -> {
                // Group 1 is the first capture group; Kotlin uses index 0 for the whole match,
                // gives an empty string for a group that did not take part, and a regex with no
                // groups makes get(1) throw.
                val path = ((o as MatchResult).groupValues as List<*>).get(1) as CharSequence
                // The captured text is split by PathPatterns.SPLITTER, and the pieces are passed
                // on to ListPicks.first.
                val pattern = PathPatterns.SPLITTER.split(path)
                val selectorDefault = SelectorDefaults.DEFAULT
                // The selector default read above does not take part in the result; only the split
                // pieces and ListPicks.first do.
                return ListPicks.first(pattern) as CharSequence
            }
            // Same body as case 6: the direct cause or null.
            25 -> return (o as Throwable).cause
            // Only the cast takes place, so a ByteArray comes back as the same reference and
            // anything else throws; case 27 is identical.
            26 -> return o as ByteArray
            27 -> return o as ByteArray
            28 -> {
                o as PendingOperation
                throw NotImplementedError()
            }
            else -> {
                // The whole matched text becomes the counter key, so every match with the same
                // text shares one counter across calls and threads.
                val match = o as MatchResult
                val matched = match.value
                // As in case 24, group 1 must exist in the regex, and its text is split into the
                // choices for this match.
                val group = (match.groupValues as List<*>).get(1) as CharSequence
                val pattern2 = RotatingPicker.SPLITTER.split(group)
                // computeIfAbsent on a ConcurrentHashMap creates at most one counter per key even
                // when calls run at the same time.
                val concurrentHashMap: ConcurrentHashMap<String, AtomicInteger> = RotatingPicker.COUNTERS
                val counterFactory = CounterFactory(0)
                // The counter is changed atomically by NextIndex, built from the current choices,
                // and the new value is used as the index; a value outside the list's bounds makes
                // get throw IndexOutOfBoundsException.
                return pattern2.get(
                    concurrentHashMap.computeIfAbsent(matched, FunctionAdapter(1, counterFactory))
                        .updateAndGet(NextIndex(pattern2))
                ) as CharSequence
            }
        }
    }
}
