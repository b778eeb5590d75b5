package unnamed

import android.content.Context

/**
 * Plays the app's short sounds (raw resources), each once on its own player; DispatchLambda kind 3
 * is the playing.
 */
class SoundPlayer(@JvmField val context: Context)
