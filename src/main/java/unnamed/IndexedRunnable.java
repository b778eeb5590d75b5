package unnamed;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

/**
 * A Runnable whose work is picked by kind: kind 1 is emoji2's load step, run once the app is up
 * (EmojiInitCallback posts it); kind 23 is one tick of a connection's keep-alive loop (target, a
 * KeepAliveTask), run on the "update-last-seen" thread.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind) {
        this(kind, null);
    }

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Only an EmojiCompat that the app configured is loaded; none is made here.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            default:
                ((KeepAliveTask) this.target).tick();
        }
    }
}
