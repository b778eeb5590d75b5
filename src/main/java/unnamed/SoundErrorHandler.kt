package unnamed

import android.media.MediaPlayer

/** Frees a sound's player when playing fails, as the completion listener does when it ends. */
class SoundErrorHandler(private val owner: SoundPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.release()
        return true
    }
}
