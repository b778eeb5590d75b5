package unnamed;

/** A response whose data is read whole and handed on (BackgroundTaskRunnable case 3). */
public final class ResponseHolder {
    public final ByteSource data;

    public ResponseHolder(ByteSource data) {
        this.data = data;
    }
}
