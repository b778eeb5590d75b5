package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Ref;

public final class BindingFragment extends BaseDialogFragment implements VpnStateOwnerProducer {
   public final kotlin.Lazy viewModel;

   /**
    * The view model is created only on the first getValue call.
    */
   public BindingFragment() {
      ComponentProvider owner = new ComponentProvider(10, this);
      this.viewModel = Lazies.lazy(3, new ComponentProvider(null, owner, 11));
   }

   /** The view model is the activity's, shared with the main screen. */
   @Override
   public final ViewModelStoreOwner getOwner() {
      return requireActivity();
   }

   @Override
   public final void configureDialog(AlertDialogHolder builder) {
      // The lifecycle registration and the observer callback share this one flag.
      Ref.BooleanRef active = new Ref.BooleanRef();
      active.element = true;
      CloseUtils.register(this.lifecycleOwner(), new RefCallback(active, 0));
      // create() runs before binding.contentView is touched.
      builder.create();
      // 8 is View.GONE: the default content view is removed from layout.
      builder.binding.contentView.setVisibility(View.GONE);
      MutableLiveData source = ((VpnViewModel)this.viewModel.getValue()).notificationSource.state;
      LifecycleOwner owner = this.lifecycleOwner();
      DispatchLambda2 callback = new DispatchLambda2(3, active, builder);
      // The observer is bound to the dialog fragment's lifecycle (it has no view of its own).
      source.observe(owner, new ObserverAdapter(callback, 2));
   }
}
