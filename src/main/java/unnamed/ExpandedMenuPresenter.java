/*
 * Shows a menu as a list through a lazily created MenuItemsAdapter, passing each clicked item to
 * the menu model's performItemAction. Choosing a submenu with visible items opens a dialog. The
 * dialog holds a second presenter of this class, whose callback is the dialog helper, so close
 * events reach that helper. initForMenu and updateMenuView refresh the list. Collapse, expand and
 * action flagging always report false.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    public MenuModel menuBuilder;
    public ExpandedMenuView menuView;
    public MenuPresenterCallback callback;
    public MenuItemsAdapter adapter;

    public ExpandedMenuPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final boolean collapseItem(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean expandItem(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        // The context is replaced only when one is already set. An inflater is created only when
        // missing, so the constructor's inflater is kept.
        Context current = this.context;
        if (current != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menu;
        MenuItemsAdapter adapter = this.adapter;
        // The adapter stays null until a submenu dialog creates it, so this refresh is skipped
        // before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeAll) {
        MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onMenuClosed(menu, closeAll);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Needs both menuBuilder and adapter to be set; the list position picks the adapter item,
        // with flags 0.
        this.menuBuilder.performItemAction(this.adapter.getItem(position), this, 0);
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items opens nothing and returns false.
        if (subMenu.hasVisibleItems()) {
            Context context = subMenu.context;
            SubMenuDialogHelper dialogHelper = new SubMenuDialogHelper();
            dialogHelper.menu = subMenu;
            DialogBuilder builder = new DialogBuilder(context);
            DialogParams params = (DialogParams) builder.params;
            // Built on the dialog params' context; its callback is the helper, so menu-close
            // events reach the dialog helper.
            ExpandedMenuPresenter expandedMenuPresenter = new ExpandedMenuPresenter(params.context);
            dialogHelper.presenter = expandedMenuPresenter;
            expandedMenuPresenter.callback = dialogHelper;
            subMenu.addPresenter(expandedMenuPresenter, context);
            ExpandedMenuPresenter expansion = dialogHelper.presenter;
            MenuItemsAdapter adapter = expansion.adapter;
            if (adapter == null) {
                adapter = new MenuItemsAdapter(expansion);
                expansion.adapter = adapter;
            }
            params.adapter = adapter;
            params.clickListener = dialogHelper;
            View view = subMenu.headerView;
            if (view != null) {
                params.customTitleView = view;
            } else {
                params.icon = subMenu.headerIcon;
                params.title = subMenu.headerTitle;
            }
            params.keyListener = dialogHelper;
            (dialogHelper.dialog = builder.create()).setOnDismissListener(dialogHelper);
            WindowManager.LayoutParams attributes = dialogHelper.dialog.getWindow().getAttributes();
            // 1003 is TYPE_APPLICATION_ATTACHED_DIALOG; 0x20000 is FLAG_ALT_FOCUSABLE_IM.
            attributes.type = 1003;
            attributes.flags |= 0x20000;
            dialogHelper.dialog.show();
            MenuPresenterCallback callback = this.callback;
            // Returns true whether or not a callback is set.
            if (callback != null) {
                callback.onSubMenuOpened(subMenu);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setCallback(MenuPresenterCallback callback) {
        throw null;
    }

    @Override
    public final void updateMenuView() {
        MenuItemsAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
