package unnamed;

/** Receives a scrolling view's edge and progress events to give scroll feedback (haptics). */
public interface ScrollFeedbackImpl {
    void onScrollLimit(int axes, int directions, int source, boolean isAtLimit);

    void onScrollProgress(int axes, int directions, int source, int deltaInPixels);
}
