/*
 * Adapts the platform ScrollFeedbackProvider to the ScrollFeedbackImpl interface for a
 * NestedScrollView. The provider is created once for the view, and scroll-limit and
 * scroll-progress events are forwarded with their arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackImpl {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int axes, int directions, int source, boolean isAtLimit) {
        this.provider.onScrollLimit(axes, directions, source, isAtLimit);
    }

    @Override
    public final void onScrollProgress(int axes, int directions, int source, int deltaInPixels) {
        this.provider.onScrollProgress(axes, directions, source, deltaInPixels);
    }
}
