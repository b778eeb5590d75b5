package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class ContentFileOpener {

   /**
    * Opens the uri read-only through MediaStore.
    */
   public static AssetFileDescriptor openAssetFd(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
      return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
   }
}
