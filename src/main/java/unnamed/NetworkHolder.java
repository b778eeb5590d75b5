package unnamed;

/**
 * Two values whose meaning the kind gives. Kind 11 is the item_logger row binding: textView is
 * the row's root and content the view showing the line (the same TextView, the layout being one
 * TextView).
 */
public final class NetworkHolder {
    public final int kind;
    public final Object textView;
    public final Object content;

    public NetworkHolder(int kind, Object textView, Object content) {
        this.kind = kind;
        this.textView = textView;
        this.content = content;
    }

    /** Kind 15, the main screen's ads start: calls the initializer reference (textView) with its done callback (content). */
    public final void run() {
        ((kotlin.jvm.functions.Function1) textView).invoke(content);
    }
}
