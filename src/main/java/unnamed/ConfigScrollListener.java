package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the config list's scroll position in the "scroll_position" preferences (first visible
 * item and its top offset) whenever the list comes to rest, for the dialog to restore next time.
 */
public final class ConfigScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ConfigDialog dialog;

    public ConfigScrollListener(int kind, ConfigDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int index = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View first = layoutManager.findViewByPosition(index);
        int offset = first == null ? 0 : first.getTop() - recyclerView.getPaddingTop();
        Context context = dialog.getContext();
        if (context == null || index < 0) {
            return;
        }
        context.getSharedPreferences("scroll_position", 0).edit()
                .putInt("scroll_position_index", index)
                .putInt("scroll_position_offset", offset)
                .apply();
    }
}
