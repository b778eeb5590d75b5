package unnamed;

/** Told how loading the emoji font ended: its typeface and metadata, or the failure. */
public interface EmojiLoadCallback {
    void onLoaded(CardState metadata);

    void onFailed(Throwable throwable);
}
