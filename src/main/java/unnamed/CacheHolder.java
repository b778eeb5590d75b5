/*
 * Holds one shared placeholder LoadPath typed Object to Object, whose single decode path has no
 * decoders and a unit transcoder. Each instance also carries an ArrayMap and an AtomicReference
 * whose contents its users manage.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheHolder {
    public static final LoadPath EMPTY_TYPE =
            new LoadPath(Object.class, Object.class, Object.class,
                    Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                            Collections.EMPTY_LIST, new UnitTranscoder(), null)),
                    null);
    public final ArrayMap counter = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();
}
