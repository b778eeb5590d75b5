package unnamed

/**
 * The pooling-container listeners registered on one view, kept under the view's
 * pooling_container_listener_holder_tag; the last registered is told first when the view is released.
 */
class PoolingListenerHolder {
    @JvmField
    val listeners = ArrayList<Any?>()
}
