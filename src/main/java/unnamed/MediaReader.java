/*
 * Two callbacks that take a MediaExtractor or a MediaMetadataRetriever with an untyped source;
 * only readSampleData declares IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaReader {
   void readSampleData(MediaExtractor extractor, Object source) throws IOException;

   void extractMetadata(MediaMetadataRetriever retriever, Object source);
}
