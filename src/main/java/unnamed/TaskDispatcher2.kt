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

/**
 * Holds one function per case number; caseId picks which body apply runs. Every case casts its
 * argument first, so a wrong input type throws ClassCastException before any work is done.
 */
class TaskDispatcher2(val caseId: Int) : ActionFunction {

    /**
     * The extra argument is ignored; only caseId decides the behaviour.
     */
    constructor(caseId: Int, extra: Any?) : this(caseId)

    override fun apply(o: Any?): Any? {
        // Picks the first alternative after splitting the captured group, so this case always
        // gives the same choice for the same input.
        val unit = UnitResult.INSTANCE
        when (caseId) {
            0 -> {
                val source = o as PairSource
                // Always throws, so callers must not rely on this case returning a value.
                val pair = EntryPair(source.first, source.second)
                return IdResponse(pair, null, null, null, 30)
            }
            1 -> {
                val featureBuilder = o as ModuleBuilder
                // Binding modes: 1 is used with SingleEntry and 2 with ProviderEntry throughout;
                // the number passed to each factory selects which constructor it runs.
                featureBuilder.add(SingleEntry(Binding(TypesJvm.classOf(CoreModule.Config::class.java), CoreFactories(0), 1)))
                featureBuilder.add(SingleEntry(Binding(TypesJvm.classOf(CoreRepository::class.java), CoreFactories(1), 1)))
                featureBuilder.add(ProviderEntry(Binding(TypesJvm.classOf(ChannelHandle::class.java), ProviderFactories(0), 2)))
                return unit
            }
            2 -> {
                val featureBuilder2 = o as ModuleBuilder
                featureBuilder2.add(SingleEntry(Binding(TypesJvm.classOf(StubSettings::class.java), CoreFactories(2), 1)))
                featureBuilder2.add(SingleEntry(Binding(TypesJvm.classOf(RemoteApi.BlockingStub::class.java), CoreFactories(3), 1)))
                featureBuilder2.add(SingleEntry(Binding(TypesJvm.classOf(ApiChannel::class.java), CoreFactories(4), 1)))
                return unit
            }
            3 -> {
                o as Throwable
                return unit
            }
            4 -> return TypeNames.describe(o as TypeRef)
            5 -> return TextUtils.htmlEncode(o as String)
            6 -> return (o as Throwable).cause
            7 -> {
                val e = o as Throwable
                var name = e.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the full class name is used
                // instead.
                if (name.length == 0) name = e.javaClass.name
                var message = e.message
                if (message == null || TextChecks.isBlank(message)) {
                    message = null
                }
                return if (message != null) StringJoin.concat(name, ": ", message) else name
            }
            8 -> {
                val featureBuilder3 = o as ModuleBuilder
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(MMKV::class.java), CoreFactories(16), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(PreferenceStore::class.java), CoreFactories(8), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(PreferenceCache::class.java), CoreFactories(20), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(LocaleStore::class.java), CoreFactories(26), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(AppConfig::class.java), CoreFactories(28), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(VersionInfo::class.java), CoreFactories(29), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(LaunchTracker::class.java), ServiceFactories(0), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(TrafficMonitor::class.java), ServiceFactories(1), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(ConnectionState::class.java), ServiceFactories(2), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(QuotaManager::class.java), ServiceFactories(3), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(UserChecker::class.java), CoreFactories(27), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(NotificationHelper::class.java), ServiceFactories(4), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(SyncWorkerFactory::class.java), ServiceFactories(5), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(CrashGuardian::class.java), ServiceFactories(6), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(CrashReportBuilder::class.java), ServiceFactories(7), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(DeviceInfo::class.java), ServiceFactories(8), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(DeviceIdentity::class.java), ServiceFactories(9), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(AnalyticsTracker::class.java), ServiceFactories(10), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(UsageLogger::class.java), CoreFactories(6), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(PrimeRunnable::class.java), CoreFactories(7), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(ServerListRepository::class.java), CoreFactories(9), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(ServerSelector::class.java), CoreFactories(10), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(RemoteSettings::class.java), CoreFactories(11), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(RemoteSettingsCache::class.java), CoreFactories(12), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(RemoteSettingsParser::class.java), CoreFactories(13), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(RemoteSettingsLoader::class.java), CoreFactories(14), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(ConfigFetcher::class.java), CoreFactories(15), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(FeatureSwitches::class.java), CoreFactories(17), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(OfferStore::class.java), CoreFactories(18), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(RatingPrompt::class.java), CoreFactories(19), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(AdsController::class.java), CoreFactories(21), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(CooldownStore::class.java), CoreFactories(22), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(VpnStarter::class.java), CoreFactories(23), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(BillingClientHolder::class.java), CoreFactories(24), 1)))
                featureBuilder3.add(SingleEntry(Binding(TypesJvm.classOf(VpnHost::class.java), CoreFactories(25), 1)))
                return unit
            }
            9 -> {
                val featureBuilder4 = o as ModuleBuilder
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionModule.Settings::class.java), ServiceFactories(13), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionStore::class.java), ServiceFactories(15), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionTimer::class.java), ServiceFactories(16), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionLogger::class.java), ServiceFactories(17), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(KeyPairHolder::class.java), ServiceFactories(18), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(ConfigBundleLoader::class.java), ServiceFactories(19), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(ProtocolSelector::class.java), ServiceFactories(20), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionState::class.java), ServiceFactories(21), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(RouteTable::class.java), ServiceFactories(11), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(TunnelConfig::class.java), ServiceFactories(12), 1)))
                featureBuilder4.add(SingleEntry(Binding(TypesJvm.classOf(SessionEvents::class.java), ServiceFactories(14), 1)))
                featureBuilder4.add(ProviderEntry(Binding(TypesJvm.classOf(SessionController::class.java), ProviderFactories(1), 2)))
                return unit
            }
            10 -> return ZipEntryMapper.map(o as ZipEntry)
            11 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // Arrays are expanded with Arrays.toString so the line shows the elements, not the
                // array's identity.
                return StringBuilder().append(key).append(" : ")
                    .append(if (value is Array<*>) Arrays.toString(value) else value).toString()
            }
            12 -> {
                val featureBuilder5 = o as ModuleBuilder
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(LogDirectory::class.java), ServiceFactories(26), 1)))
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(LogWriter::class.java), ServiceFactories(27), 1)))
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(LogSinkHolder::class.java), ServiceFactories(28), 1)))
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(LogUploader::class.java), ServiceFactories(29), 1)))
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(VpnSession::class.java), FeatureFactories(0), 1)))
                featureBuilder5.add(SingleEntry(Binding(TypesJvm.classOf(Bootstrapper::class.java), FeatureFactories(1), 1)))
                return unit
            }
            // Formats one byte as two lowercase hex digits, padded with zero.
            13 -> return String.format("%02x", *Arrays.copyOf(arrayOf<Any?>(o as Byte), 1))
            14 -> {
                // A corrupt session-config store is logged and replaced by the defaults, so
                // reading it never fails for this reason.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", o as DataCorruptionException)
                return SessionConfigDefaults.DEFAULT
            }
            15 -> return o
            16 -> {
                // Keeps only the entries marked for today and stores how many were kept.
                val mMKVMultiMap = o as MultiMapStore
                val snapshot = mMKVMultiMap.snapshot()
                val backingMap = mMKVMultiMap.backing
                var count = 0L
                for (entry in snapshot.entries) {
                    // Values that are not sets, the count entry among them, are left as they are.
                    if (entry.value !is Set<*>) {
                        continue
                    }
                    val key = entry.key as StoreKey
                    val value = entry.value as Set<*>
                    // The day key is recomputed for each entry, so a run that crosses midnight can
                    // judge later entries against the next day.
                    val today = DayKeys.format(System.currentTimeMillis())
                    // A set without today's key is dropped whole; a set with it is cut down to
                    // that single key.
                    if (!value.contains(today)) {
                        mMKVMultiMap.touch()
                        backingMap.remove(key)
                        continue
                    }
                    // The new set holds exactly one element, so the duplicate branch below can
                    // never be taken.
                    val set = HashSet<Any>(1)
                    val item: Any = Objects.requireNonNull(today)
                    if (!set.add(item)) {
                        Errors.illegalArgument(Texts.prefixed(item, "duplicate element: "))
                        return null
                    }
                    mMKVMultiMap.put(key, Collections.unmodifiableSet(set))
                    count += 1L
                }
                // The kept count goes under its own key; when nothing was kept the key is removed
                // instead of storing zero.
                val countKey = DayKeys.COUNT_KEY
                if (count == 0L) {
                    mMKVMultiMap.touch()
                    backingMap.remove(countKey)
                } else {
                    mMKVMultiMap.put(countKey, count)
                }
                return null
            }
            17 -> {
                val args = arrayOf<Any?>(o as String)
                val stringsFlagCode = HotSpotService.defaultCode
                val registry = StringsRegistry.INSTANCE
                val formatArgs = Arrays.copyOf(args, 1)
                val table = StringsRegistry.current()
                var textStringsWithValue = table.entries.get("LBL_HOTSPOT_NOTIFICATION_IP") as LocalizedText?
                if (textStringsWithValue == null) {
                    textStringsWithValue = LocalizedText("LBL_HOTSPOT_NOTIFICATION_IP", "IP: %s", null)
                }
                if (formatArgs.size != 0) {
                    textStringsWithValue = textStringsWithValue.format(*formatArgs)
                }
                val type = TypesJvm.classOf(String::class.java)
                // The target type is always String here, so only this first branch runs; the other
                // branches are never reached.
                if (type.equals(TypesJvm.classOf(String::class.java))) {
                    val formatted = textStringsWithValue.formatted
                    if (formatted != null) {
                        return formatted
                    }
                    // Reached only when the formatted text is null; the call is expected to throw.
                    Messages.failNull("null cannot be cast to non-null type kotlin.String")
                } else if (type.equals(TypesJvm.classOf(CharSequence::class.java))) {
                    val sequence = textStringsWithValue.asCharSequence()
                    if (sequence != null) {
                        return sequence as String
                    }
                    Messages.failNull("null cannot be cast to non-null type kotlin.String")
                } else {
                    Messages.failState(Texts.concat("Type ", TypesJvm.classOf(String::class.java), " not supported"))
                }
                return null
            }
            18 -> {
                val featureBuilder6 = o as ModuleBuilder
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(ScreenRouter::class.java), FeatureFactories(10), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(ActivityTracker::class.java), FeatureFactories(15), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(ThemeManager::class.java), FeatureFactories(16), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(DialogManager::class.java), FeatureFactories(17), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(MainStateHolder::class.java), FeatureFactories(18), 1)))
                featureBuilder6.add(ProviderEntry(Binding(TypesJvm.classOf(MainViewModel::class.java), FeatureFactories(5), 2)))
                featureBuilder6.add(ProviderEntry(Binding(TypesJvm.classOf(ServerViewModel::class.java), FeatureFactories(6), 2)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(MenuState::class.java), FeatureFactories(7), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(MenuActions::class.java), FeatureFactories(8), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(NavigationState::class.java), FeatureFactories(9), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(WebViewHelper::class.java), FeatureFactories(11), 1)))
                featureBuilder6.add(SingleEntry(Binding(TypesJvm.classOf(WebViewSettings::class.java), FeatureFactories(12), 1)))
                featureBuilder6.add(ProviderEntry(Binding(TypesJvm.classOf(OnboardingViewModel::class.java), FeatureFactories(13), 2)))
                featureBuilder6.add(ProviderEntry(Binding(TypesJvm.classOf(OnboardingPage::class.java), FeatureFactories(14), 2)))
                featureBuilder6.add(ProviderEntry(Binding(TypesJvm.classOf(PermissionViewModel::class.java), ProviderFactories(2), 2)))
                return unit
            }
            19 -> {
                val addresses: Enumeration<InetAddress> = (o as NetworkInterface).inetAddresses
                // Wraps the interface's address enumeration in a sequence that can be iterated
                // only once.
                return OnceSequence(IndexedAdapter(4, EnumerationIterator(addresses)))
            }
            20 -> return AddressParser.parse(o as String)
            21 -> {
                val id = o as String
                return IdResponse(null, null, null, id, 23)
            }
            22 -> {
                o as String
                return true
            }
            23 -> return !TextChecks.isBlank(o as String)
            24 -> {
                val path = ((o as RegexMatch).groupValues() as GroupValues).get(1) as CharSequence
                val pattern = PathPatterns.SPLITTER.split(path)
                val selectorDefault = SelectorDefaults.DEFAULT
                return ListPicks.first(pattern) as CharSequence
            }
            25 -> return (o as Throwable).cause
            26 -> return o as ByteArray
            27 -> return o as ByteArray
            28 -> {
                o as PendingOperation
                throw OperationNotImplemented()
            }
            else -> {
                val match = o as RegexMatch
                val matched = match.matcher.group()
                val group = (match.groupValues() as GroupValues).get(1) as CharSequence
                val pattern2 = RotatingPicker.SPLITTER.split(group)
                val concurrentHashMap: ConcurrentHashMap<String, AtomicInteger> = RotatingPicker.COUNTERS
                // computeIfAbsent builds the counter only once per key even when threads race, and
                // updateAndGet advances it atomically.
                val counterFactory = CounterFactory(0)
                return pattern2.get(
                    concurrentHashMap.computeIfAbsent(matched, FunctionAdapter(1, counterFactory))
                        .updateAndGet(NextIndex(pattern2))
                ) as CharSequence
            }
        }
    }
}
