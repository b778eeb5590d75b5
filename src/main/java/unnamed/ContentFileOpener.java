/*
 * Wraps ContentResolver.openAssetFileDescriptor without a CancellationSignal. The caller must
 * close the returned descriptor, and a provider that can't open the uri raises
 * FileNotFoundException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;

public abstract class ContentFileOpener {

   /**
    * Opens the uri read-only through the ContentResolver.
    */
   public static AssetFileDescriptor openAssetFd(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
      return contentResolver.openAssetFileDescriptor(uri, "r", null);
   }
}
