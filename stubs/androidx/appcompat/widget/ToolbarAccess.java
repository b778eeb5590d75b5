package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuHostHelper;

import java.lang.reflect.Field;

/**
 * Not part of AppCompat: an accessor in its package for the package-private listener fields of
 * ActionMenuView (mOnMenuItemClickListener, mMenuBuilderCallback) and Toolbar (mMenuHostHelper,
 * mOnMenuItemClickListener), and for the toolbar that owns an action menu view's item listener.
 */
public final class ToolbarAccess {
    private ToolbarAccess() {
    }

    public static ActionMenuView.OnMenuItemClickListener menuItemClickListener(ActionMenuView menuView) {
        return menuView.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView menuView) {
        return menuView.mMenuBuilderCallback;
    }

    public static MenuHostHelper menuHostHelper(Toolbar toolbar) {
        return toolbar.mMenuHostHelper;
    }

    public static Toolbar.OnMenuItemClickListener menuItemClickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }

    /**
     * The toolbar whose own item listener (the inner class instance that Toolbar gives its menu
     * view) this is: its enclosing instance. Any other listener throws ClassCastException.
     */
    public static Toolbar toolbarOf(ActionMenuView.OnMenuItemClickListener listener) {
        try {
            Field outer = listener.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return (Toolbar) outer.get(listener);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new ClassCastException(listener.getClass().getName() + " is not a Toolbar's menu item listener");
        }
    }
}
