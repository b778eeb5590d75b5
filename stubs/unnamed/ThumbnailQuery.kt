package unnamed

import android.database.Cursor
import android.net.Uri

/**
 * Replacement for the image loader's package-private media-store thumbnail query (Glide's
 * ThumbnailQuery): the cursor of a media item's thumbnail.
 */
interface ThumbnailQuery {
    fun query(uri: Uri): Cursor?
}
