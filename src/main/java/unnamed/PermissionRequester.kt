package unnamed

import android.content.Context

/** Asks the user for a permission and tells [PermissionCallback] the answer. */
interface PermissionRequester {
    val context: Context

    fun request(type: PermissionType, callback: PermissionCallback)
}
