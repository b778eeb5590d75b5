/*
 * Forwards an action provider's visibility changes to a menu presenter once menuItemRef is set.
 * Each callback marks the presenter's visible items stale and asks it to refresh. Before
 * menuItemRef is set, changes are dropped.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderVisibilityListener implements ActionProvider.VisibilityListener {

    public final ActionProvider provider;
    public MenuItemHolder menuItemRef;

    public ActionProviderVisibilityListener(MenuHost menuHost, ActionProvider actionProvider) {
        provider = actionProvider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        MenuItemHolder menuItemHolder = menuItemRef;
        if (menuItemHolder != null) {
            MenuPresenter menuPresenter = ((PresenterHolder) menuItemHolder.target).presenter;
            // Set first, so the flag is already true when onItemsChanged(true) runs.
            menuPresenter.visibleItemsStale = true;
            menuPresenter.onItemsChanged(true);
        }
    }
}
