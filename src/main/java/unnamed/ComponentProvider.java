package unnamed;

import org.koin.core.qualifier.Qualifier;

/**
 * Supplies values on demand according to a numeric kind chosen at construction, with payload
 * holding whatever that kind reads. Even kinds 0 to 12, 16 and 20 cast payload to an owner
 * producer and return its ViewModelStoreOwner. Odd kinds 1 to 13, 17 and 21 expect payload to be
 * another ComponentProvider whose payload is that same producer type. Kinds 14, 15, 18 and 19 read
 * a producer field from a holder. All the odd kinds and 14, 15, 18 and 19 then resolve a ViewModel
 * through Koin against that owner's store. Any other kind allocates an array.
 */
public final class ComponentProvider implements ValueFactory {
    /**
     * Selects the branch of invoke; nothing checks it against the payload type, so a mismatch
     * fails with ClassCastException at invoke time.
     */
    public final int kind;
    /**
     * Typed per kind: an owner producer, a nested ComponentProvider, a holder with a producer
     * field, or a SourceEntry array for the default branch.
     */
    public final Object payload;

    public ComponentProvider(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Each call asks the producer for its owner again. For ViewModel kinds the owner's
     * ViewModelStore keeps the created instance, so repeated calls with the same owner get the
     * same ViewModel back.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 only unwraps the owner; kind 1 takes such a provider as its payload to
                // reach the same producer.
                return ((NoArgInstance) this.payload).getOwner();
            case 1: {
                // The cast to HasDefaultViewModelProviderFactory requires the owner to supply
                // default creation extras; an owner without it throws ClassCastException here.
                androidx.lifecycle.ViewModelStoreOwner owner = ((NoArgInstance) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                // Koin's global context must already be started, otherwise GlobalContext.get
                // throws IllegalStateException. The ViewModel is resolved in the root scope with
                // no key, qualifier or parameters.
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                // Kinds 1, 3, 11, 13, 15, 17 and 19 resolve VpnViewModel; kinds 5, 14, 18 and 21
                // resolve EventBus; kinds 7 and 9 resolve SessionController.
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 2:
                // Kind 2 is the owner-only counterpart of kind 3, which reaches a VpnOwnerProducer
                // through a nested provider.
                return ((VpnOwnerProducer) this.payload).getOwner();
            case 3: {
                // Same resolution as kind 1, with a VpnOwnerProducer supplying the owner.
                androidx.lifecycle.ViewModelStoreOwner owner = ((VpnOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 4:
                // Kind 4 returns the owner that kind 5 uses to resolve EventBus.
                return ((EventBusOwnerProducer) this.payload).getOwner();
            case 5: {
                // EventBus is resolved through the same Koin path as VpnViewModel above, scoped to
                // this owner's store.
                androidx.lifecycle.ViewModelStoreOwner owner = ((EventBusOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventBus.class), store, null, extras, null, scope, null);
            }
            case 6:
                // Kinds 6 and 8 return owners from two different producer types. Kinds 7 and 9
                // both resolve SessionController from them, so each gets the instance held by its
                // own owner's store.
                return ((ConfigOwnerProducer) this.payload).getOwner();
            case 7: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((ConfigOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionController.class), store, null, extras, null, scope, null);
            }
            case 8:
                return ((ConfigStateOwnerProducer) this.payload).getOwner();
            case 9: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((ConfigStateOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionController.class), store, null, extras, null, scope, null);
            }
            case 10:
                // Kind 10 returns a VpnStateOwnerProducer's owner; kind 11 resolves VpnViewModel
                // through a provider wrapping that producer.
                return ((VpnStateOwnerProducer) this.payload).getOwner();
            case 11: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((VpnStateOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 12:
                // Kinds 12 and 13 follow the same owner and VpnViewModel pairing, using a
                // VpnScreenOwnerProducer.
                return ((VpnScreenOwnerProducer) this.payload).getOwner();
            case 13: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((VpnScreenOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 14: {
                // Kinds 14 and 15 read producer straight from a SharedOwnerHolder rather than
                // through a nested provider. They resolve EventBus and VpnViewModel respectively.
                androidx.lifecycle.ViewModelStoreOwner owner = ((SharedOwnerHolder) this.payload).producer.getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventBus.class), store, null, extras, null, scope, null);
            }
            case 15: {
                // Shares kind 14's owner source, so both ViewModels come from one ViewModelStore
                // when the producer returns the same owner.
                androidx.lifecycle.ViewModelStoreOwner owner = ((SharedOwnerHolder) this.payload).producer.getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 16:
                // Kind 16 returns the owner of a VpnDetailsOwnerProducer, which kind 17 uses for
                // VpnViewModel.
                return ((VpnDetailsOwnerProducer) this.payload).getOwner();
            case 17: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((VpnDetailsOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 18: {
                // Kinds 18 and 19 mirror 14 and 15, using a DualOwnerHolder's producer field.
                androidx.lifecycle.ViewModelStoreOwner owner = ((DualOwnerHolder) this.payload).producer.getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventBus.class), store, null, extras, null, scope, null);
            }
            case 19: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((DualOwnerHolder) this.payload).producer.getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VpnViewModel.class), store, null, extras, null, scope, null);
            }
            case 20:
                // Kind 20 returns the owner of an EventOwnerProducer; kind 21 resolves EventBus
                // through a provider wrapping it.
                return ((EventOwnerProducer) this.payload).getOwner();
            case 21: {
                androidx.lifecycle.ViewModelStoreOwner owner = ((EventOwnerProducer) ((ComponentProvider) this.payload).payload).getOwner();
                androidx.lifecycle.ViewModelStore store = owner.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras extras = ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventBus.class), store, null, extras, null, scope, null);
            }
            default:
                // Any kind not listed, including negative values and values above 21, returns a
                // new ResultEntry array as long as the SourceEntry array payload. Every slot is
                // null; no entries are copied or converted.
                return new ResultEntry[((SourceEntry[]) this.payload).length];
        }
    }

    /**
     * Stores factory as the payload and i as the kind; the qualifier is not kept. For odd kinds 1
     * to 13, 17 and 21, factory must be a ComponentProvider, since invoke casts payload to one.
     */
    public ComponentProvider(Qualifier qualifier, ValueFactory factory, int i) {
        this.kind = i;
        this.payload = factory;
    }
}
