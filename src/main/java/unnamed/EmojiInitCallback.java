/*
 * Ready observer that, when notified, schedules a task on the main looper 500 ms later and then
 * removes itself from the registry, so one registration fires only once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

/**
 * Posts a delayed task on the main thread and then unregisters itself.
 */
public final class EmojiInitCallback implements ReadyObserver {

    public final ObserverRegistry emojiReady;

    public EmojiInitCallback(
            EmojiCompatInitializer emojiCompatInitializer,
            ObserverRegistry registry) {
        this.emojiReady = registry;
    }

    @Override
    public final void onReady() {
        final Handler handler;
        // API 28 and up gets its handler from the AsyncHandlers.createAsync helper; older releases
        // use a plain main-looper Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlers.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        final IndexedRunnable task = new IndexedRunnable(1);
        handler.postDelayed(task, 500L);
        this.emojiReady.removeObserver(this);
    }

}
