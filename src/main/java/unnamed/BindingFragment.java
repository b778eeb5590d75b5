package unnamed;

public final class BindingFragment extends BaseFragment {
   public final LazyValue viewModel;

   /**
    * The view model is created only on the first getValue call.
    */
   public BindingFragment() {
      ComponentProvider owner = new ComponentProvider(10, this);
      this.viewModel = AbstractCodec.lazy(3, new ComponentProvider(this, owner, 11));
   }

   @Override
   public final void configureDialog(AlertDialogHolder builder) {
      // The lifecycle registration and the observer callback share this one flag.
      BoolRef active = new BoolRef();
      active.value = true;
      Shared shared = SharedHolder.INSTANCE;
      CloseUtils.register(this.getViewLifecycleOwner(), new RefCallback(active, 0));
      // create() runs before controller.contentView is touched.
      builder.create();
      // 8 is View.GONE: the default content view is removed from layout.
      builder.controller.contentView.setVisibility(8);
      Dispatcher2 source = ((VpnViewModel)this.viewModel.getValue()).notificationSource.state;
      ComponentLifecycleOwner owner = this.getViewLifecycleOwner();
      DispatchLambda2 callback = new DispatchLambda2(3, active, builder);
      // The observer is bound to the view's lifecycle, not the fragment's.
      source.observe(owner, new ObserverAdapter(callback, 2));
   }
}
