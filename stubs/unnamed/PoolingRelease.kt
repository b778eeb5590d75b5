package unnamed

/**
 * Stand-in for the release step of androidx.customview.poolingcontainer (not served), which
 * ClientUtils.attachPoolingListener runs for the last listener a released view holds. The step
 * is handed nothing: the app registers no pooling listener (nothing adds to
 * PoolingListenerHolder.listeners), so there is nothing for it to release.
 */
object PoolingRelease {
    @JvmStatic
    fun dispatch() {
    }
}
