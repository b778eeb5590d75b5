/*
 * Kotlin one-argument callback tied to a MainScreenBinder, with kind picking the action and Unit
 * returned each time. Kind 0 launches the given Intent through the lazily obtained
 * PermissionDialogs launcher. Kind 1 pushes the ENABLED attribute into the binder's data. Other
 * kinds treat the argument as an integer state for the status banner.
 */
package unnamed;

import android.content.Intent;

public final class EventHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MainScreenBinder holder;

    public EventHandler(final MainScreenBinder binder, final int kind) {
        this.kind = kind;
        this.holder = binder;
    }

    @Override
    public final Object invoke(final Object arg) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainScreenBinder holder = this.holder;
        switch (kind) {
            case 0: {
                Intent intent = (Intent) arg;
                ((PermissionDialogs) holder.lazyBanner.getValue()).launcher.launch(intent);
                return unit;
            }
            case 1: {
                Attributes attributes = (Attributes) arg;
                holder.data.update((Boolean) attributes.get(AttrKey.ENABLED));
                return unit;
            }
            default: {
                int state = (Integer) arg;
                BannerViews banner = (BannerViews) holder.lazyStatus.getValue();
                // State -1 dismisses the banner, 0 expands its panel, and any other value does
                // nothing.
                if (state == -1) {
                    banner.dismiss();
                } else if (state == 0) {
                    banner.panel.expand();
                }
                return unit;
            }
        }
    }

}
