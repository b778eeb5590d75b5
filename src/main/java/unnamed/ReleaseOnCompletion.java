package unnamed;

import android.media.MediaPlayer;

/** Frees a one-shot sound's player once it has finished, since nothing else keeps it to release. */
public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
