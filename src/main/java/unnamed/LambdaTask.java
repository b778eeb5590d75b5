package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A page bridge's job for the main thread, picked by kind: 13 puts the page's text on the
 * clipboard (DtCopyToClipboard).
 */
public final class LambdaTask implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public LambdaTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        if (kind == 13) {
            CopyToClipboardFunction bridge = (CopyToClipboardFunction) owner;
            ClipboardManager clipboard = (ClipboardManager) bridge.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", (String) argument));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Unknown task kind " + kind);
    }
}
