/*
 * Builds objects for Koin definitions through one Function2 whose integer tag picks what to build.
 * Koin calls invoke with the resolving Scope and that call's ParametersHolder. Most branches pull
 * their constructor arguments out of that scope by class, so a branch succeeds only once every
 * type it asks for can be resolved. Several branches ask for types that other branches build, for
 * example the stub types from 0 and 3 in 1, 4 and 17, or LogProxy from 12 in 13. Branch 5 is the
 * exception: it joins two values into a string and never touches a scope.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import io.grpc.Channel;
import io.grpc.ClientInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.error.NoBeanDefFoundException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Each instance serves one definition. The index fixed at construction selects one of thirty
 * switch branches, so this one class can back many different lambdas.
 */
public final class DependencyFactory implements Function2 {
    /**
     * Read on every invoke. Values 0 to 28 hit named cases, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int index;

    /**
     * Nothing checks the range here. An out-of-range index only shows up at invoke time, when it
     * silently runs the default branch.
     */
    public DependencyFactory(int index) {
        this.index = index;
    }

    /**
     * The casts at the top of each branch run even when the value goes unused, so handing a branch
     * the wrong argument types throws ClassCastException. Each call resolves its dependencies from
     * the scope again; whether results are shared depends on how the definition is registered.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // Arguments resolve in statement order, so a missing Channel definition fails
                // before the interceptor is looked up.
                Channel channel = (Channel) scope.get(Reflection.getOrCreateKotlinClass(Channel.class), null, null);
                ClientInterceptor interceptor = (ClientInterceptor) scope.get(Reflection.getOrCreateKotlinClass(ClientInterceptor.class), null, null);
                // Validation happens before the stub is created, so a channel that fails
                // validation never gets a stub.
                ChannelValidator.INSTANCE.validate(channel);
                // withInterceptors yields a stub that routes every call through the resolved
                // interceptor, and the cast narrows it back to the blocking stub type.
                return (DeviceServiceGrpc.BlockingStub) DeviceServiceGrpc.newBlockingStub(channel).withInterceptors(interceptor);
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                // Java evaluates the four lookups left to right, and any missing definition aborts
                // the branch before ServiceRepository is constructed.
                return new ServiceRepository((DeviceServiceGrpc.BlockingStub) scope2.get(Reflection.getOrCreateKotlinClass(DeviceServiceGrpc.BlockingStub.class), null, null), (SettingsStore) scope2.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (PreferenceStore) scope2.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (NativeCrypto) scope2.get(Reflection.getOrCreateKotlinClass(NativeCrypto.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                // Both arguments are ignored, and each call returns a fresh NoOpListener.
                return new NoOpListener();
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Channel channel2 = (Channel) scope4.get(Reflection.getOrCreateKotlinClass(Channel.class), null, null);
                ClientInterceptor interceptor2 = (ClientInterceptor) scope4.get(Reflection.getOrCreateKotlinClass(ClientInterceptor.class), null, null);
                ChannelValidator.INSTANCE.validate(channel2);
                // Same steps as branch 0, but for the text service stub.
                return (TextServiceGrpc.BlockingStub) TextServiceGrpc.newBlockingStub(channel2).withInterceptors(interceptor2);
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                return new TextServiceClient((TextServiceGrpc.BlockingStub) scope5.get(Reflection.getOrCreateKotlinClass(TextServiceGrpc.BlockingStub.class), null, null), (SettingsStore) scope5.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (PreferenceStore) scope5.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), (ClientConfig) scope5.get(Reflection.getOrCreateKotlinClass(ClientConfig.class), null, null));
            case 5:
                String str = (String) obj;
                Describable described = (Describable) obj2;
                // Fold step that joins descriptions: an empty accumulator returns only the item's
                // text, so no leading separator appears. str must be non-null because length() is
                // called on it. Example: "" and an item printing "A" give "A"; then "A" and "B"
                // give "A, B".
                if (str.length() == 0) {
                    return described.toString();
                }
                return str + ", " + described;
            case 6:
                Scope single = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                return new CrashReporter();
            case 7:
                Scope single2 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                // Each handler bundles a receiver, its owning class, a method name and a JVM
                // signature: Schedulers.io, CrashReporter.initialize and ErrorRecorder.record. The
                // CrashReporter and ErrorRecorder receivers are resolved from the scope now, while
                // the task is built.
                return new RunnableTask(new ErrorHandler(1, Schedulers.INSTANCE, Schedulers.class, "io", "io(Lkotlin/jvm/functions/Function0;)V", 0, 2), new SwitchTask(0, single2.get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null), CrashReporter.class, "initialize", "initialize()V", 0, 1), new ErrorHandler(1, single2.get(Reflection.getOrCreateKotlinClass(ErrorRecorder.class), null, null), ErrorRecorder.class, "record", "record(Ljava/lang/Throwable;)V", 0, 3));
            case 8:
                Scope single3 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                return new AppLifecycle();
            case 9:
                Scope single4 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                return new VpnLifecycle((VpnHost) single4.get(Reflection.getOrCreateKotlinClass(VpnHost.class), null, null), (NotificationHelper) single4.get(Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, null), (SettingsStore) single4.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (ErrorRecorder) single4.get(Reflection.getOrCreateKotlinClass(ErrorRecorder.class), null, null));
            case 10:
                Scope single5 = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                return new SessionController((ConfigRepository) single5.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (VpnStarter) single5.get(Reflection.getOrCreateKotlinClass(VpnStarter.class), null, null));
            case 11:
                Scope single6 = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                return new PrefsStore((Context) single6.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 12:
                Scope single7 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                // LogProxy wraps a resolved Logger2, and branches 13 and 17 ask for the LogProxy
                // type in turn.
                return new LogProxy((Logger2) single7.get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null));
            case 13:
                Scope single8 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                return new LogFacade((LogProxy) single8.get(Reflection.getOrCreateKotlinClass(LogProxy.class), null, null));
            case 14:
                Scope single9 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                // The first argument is a fixed string literal. The last is a SwitchingFunction
                // with tag 4 that holds this scope, so the scope itself reaches AnalyticsClient.
                return new AnalyticsClient("5.0.0", (PrefsStore) single9.get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null), (LogFacade) single9.get(Reflection.getOrCreateKotlinClass(LogFacade.class), null, null), new SwitchingFunction(4, single9));
            case 15:
                Scope single10 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                ChannelValidator channelValidator = ChannelValidator.INSTANCE;
                Context context = null;
                try {
                    // get() may throw this checked exception without declaring it
                    if (false) {
                        throw (NoBeanDefFoundException) null;
                    }
                    // Only this lookup sits inside the try, so only its failure is turned into the
                    // setup hint below.
                    context = (Context) single10.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                } catch (NoBeanDefFoundException e) {
                    // Only a NoBeanDefFoundException from get becomes this setup hint. Other
                    // exceptions, and any from resolve below, pass through unchanged.
                    throw new LightweightException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 1);
                }
                // Reached only after the lookup succeeds, so resolve always receives the Context
                // the scope returned and never the initial null.
                return channelValidator.resolve(context);
            case 16:
                Scope single11 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                // Returns the result of the MMKV library call directly, with no scope lookups.
                return MMKV.g();
            case 17:
                Scope single12 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                // Needs Channel and ClientInterceptor, the same two types branches 0 and 3
                // resolve, plus the store and both logging types.
                return new CacheStore((Channel) single12.get(Reflection.getOrCreateKotlinClass(Channel.class), null, null), (ClientInterceptor) single12.get(Reflection.getOrCreateKotlinClass(ClientInterceptor.class), null, null), (PrefsStore) single12.get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null), (LogFacade) single12.get(Reflection.getOrCreateKotlinClass(LogFacade.class), null, null), (LogProxy) single12.get(Reflection.getOrCreateKotlinClass(LogProxy.class), null, null));
            case 18:
                Scope single13 = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                return new CacheRepository((CacheStore) single13.get(Reflection.getOrCreateKotlinClass(CacheStore.class), null, null), (ErrorRecorder) single13.get(Reflection.getOrCreateKotlinClass(ErrorRecorder.class), null, null));
            case 19:
                Scope single14 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                return new NativeCrypto();
            case 20:
                Scope single15 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                return new AppLifecycleListener((Context) single15.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppLifecycle) single15.get(Reflection.getOrCreateKotlinClass(AppLifecycle.class), null, null));
            case 21:
                Scope scope6 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                ConcurrentHashMap providers = AdRegistry.providers;
                AdNetwork network = AdNetwork.AppOdeal;
                // Reads the provider registered under the fixed network constant from the shared
                // concurrent map. An absent key yields null.
                AdsProvider provider = AdRegistry.providers.get(network);
                // A null lookup becomes EmptyAdProvider.INSTANCE, so this branch never returns
                // null.
                return provider == null ? EmptyAdProvider.INSTANCE : provider;
            case 22:
                Scope scope7 = (Scope) obj;
                ParametersHolder it22 = (ParametersHolder) obj2;
                return new AdsTimerConfig();
            case 23:
                Scope single16 = (Scope) obj;
                ParametersHolder it23 = (ParametersHolder) obj2;
                // Four lookups run left to right. Branches 10, 24 and 25 ask for the VpnStarter
                // type this branch builds.
                return new VpnStarter((ConfigRepository) single16.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (EndpointRepository) single16.get(Reflection.getOrCreateKotlinClass(EndpointRepository.class), null, null), (UserRepository) single16.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (Logger2) single16.get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null));
            case 24:
                Scope scope8 = (Scope) obj;
                ParametersHolder it24 = (ParametersHolder) obj2;
                return new Binding((SettingsStore) scope8.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (VpnStarter) scope8.get(Reflection.getOrCreateKotlinClass(VpnStarter.class), null, null), (VpnSession) scope8.get(Reflection.getOrCreateKotlinClass(VpnSession.class), null, null));
            case 25:
                Scope scope9 = (Scope) obj;
                ParametersHolder params = (ParametersHolder) obj2;
                // The first three results are held in locals, but all ten lookups still finish
                // before VpnHost is constructed, so any missing one aborts with nothing built.
                Object obj3 = scope9.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                Object obj4 = scope9.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null);
                Object obj5 = scope9.get(Reflection.getOrCreateKotlinClass(RemoteSettings.class), null, null);
                return new VpnHost((Context) obj3, (ServiceRepository) obj4, (RemoteSettings) obj5, (AnalyticsTracker) scope9.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (SessionState) scope9.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null), (WorkerFactory) scope9.get(Reflection.getOrCreateKotlinClass(WorkerFactory.class), null, null), (ConnectionMonitor) scope9.get(Reflection.getOrCreateKotlinClass(ConnectionMonitor.class), null, null), (VpnStarter) scope9.get(Reflection.getOrCreateKotlinClass(VpnStarter.class), null, null), (Logger2) scope9.get(Reflection.getOrCreateKotlinClass(Logger2.class), null, null), (CrashReporter) scope9.get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null));
            case 26:
                Scope scope10 = (Scope) obj;
                ParametersHolder it25 = (ParametersHolder) obj2;
                // Needs an MMKV definition in scope, which is the type branch 16 returns.
                return new MmkvStore((MMKV) scope10.get(Reflection.getOrCreateKotlinClass(MMKV.class), null, null));
            case 27:
                Scope single17 = (Scope) obj;
                ParametersHolder it26 = (ParametersHolder) obj2;
                // UserChecker takes only the two resolved collaborators, an HttpFetcher and a
                // UserQuery.
                return new UserChecker((HttpFetcher) single17.get(Reflection.getOrCreateKotlinClass(HttpFetcher.class), null, null), (UserQuery) single17.get(Reflection.getOrCreateKotlinClass(UserQuery.class), null, null));
            case 28:
                Scope single18 = (Scope) obj;
                ParametersHolder it27 = (ParametersHolder) obj2;
                // Like branch 11, this builds a store from the resolved Context and nothing else.
                return new PreferenceStore((Context) single18.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            // Catch-all for index 29 and for any value outside 0 to 28.
            default:
                Scope single19 = (Scope) obj;
                ParametersHolder params2 = (ParametersHolder) obj2;
                // Uses the same ServiceRepository type branch 1 builds, and records errors through
                // the resolved ErrorRecorder.
                return new HeartbeatScheduler((ServiceRepository) single19.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null), (ErrorRecorder) single19.get(Reflection.getOrCreateKotlinClass(ErrorRecorder.class), null, null));
        }
    }
}
