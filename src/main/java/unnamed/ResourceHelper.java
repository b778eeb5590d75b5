/*
 * Serves many small interfaces from one class, and the int kind given to the constructor picks the
 * behaviour in release, get, toString and writeTo. The other methods ignore kind and each does one
 * fixed job: parsing and formatting timeout strings in nanoseconds, decoding base64 image data
 * URLs, cross-fading drawables into an ImageView, writing GIF bytes to a file, wrapping component
 * factories, and building executors or database helpers. The only state is the final kind field
 * and a static per-thread value, and no call order is needed between methods.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ResourceHelper implements ByteSource, ResourceEncoder, Pool, Releaser, Resetter, Factory, AppFileLocations, SettingsParser, CacheFileStore, ActivityRegistrar, Transition, Cache, Decoder, Closer, Streamer, Lookup, ReadOperation, ValueProvider {
    /**
     * Kind values that release, get, toString or writeTo do not match fall to that method's
     * default branch.
     */
    public final int kind;

    public ResourceHelper(int i) {
        this.kind = i;
    }

    private final void discard(Object obj) {
    }

    /** Per-thread scratch value for resource lookups. */
    public static final ThreadLocal<android.util.TypedValue> threadLocal = new ThreadLocal<>();

    public static BackoffPolicy createDefaultCache(AppSupport appSupport) {
        // Expiry is one hour (3600000 ms) after the current wall-clock time; the other arguments
        // are the same on every call.
        return new BackoffPolicy(System.currentTimeMillis() + 3600000, new Logger6(8), new PolicyConfig(true, false, false), 10.0d, 1.2d, 60);
    }

    /**
     * Returns a stream over the decoded bytes only when the header before the first comma ends in
     * ;base64, as in "data:image/png;base64,..."; any other input is reported through Diagnostics
     * and gives null.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (str.startsWith("data:image")) {
            // Only the first comma separates the header from the payload, so everything after it
            // is decoded.
            int indexOf = str.indexOf(44);
            if (indexOf == -1) {
                Diagnostics.reportError("Missing comma in data URL.");
                return null;
            } else if (str.substring(0, indexOf).endsWith(";base64")) {
                // Flag 0 is Base64.DEFAULT; a malformed payload makes decode throw
                // IllegalArgumentException instead of returning null.
                return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
            } else {
                Diagnostics.reportError("Not a base64 image data URL.");
                return null;
            }
        } else {
            Diagnostics.reportError("Not a valid image data URL.");
            return null;
        }
    }

    @Override
    public BackoffPolicy parse(AppSupport appSupport, JSONObject jSONObject) {
        // The JSON is not read, so the result is the same fixed policy that createDefaultCache
        // builds.
        return createDefaultCache(appSupport);
    }

    @Override
    public void save(CacheKey cacheKey, ImageHeaderReader imageHeaderReader) {
    }

    @Override
    public File getCacheDir() {
        return null;
    }

    @Override
    public File getDataDir() {
        return null;
    }

    @Override
    public File getExternalDir() {
        return null;
    }

    @Override
    public File getLogDir() {
        return null;
    }

    @Override
    public File getNoBackupDir() {
        return null;
    }

    // Replaces each named component with a copy whose factory is wrapped.
    public List getComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component component = (Component) it.next();
            String str = component.name;
            // Components without a name pass through as they are; named ones keep every other
            // field and only get a NamedComponentCreator, holding the name and the original
            // component, as their factory. The list keeps the registrar's order.
            if (str != null) {
                component = new Component(str, component.providedInterfaces, component.dependencies, component.instantiation, component.type, new NamedComponentCreator(0, str, component), component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public File getTempDir() {
        return null;
    }

    @Override
    public byte[] readBytes(int i, int i2, byte[] bArr) {
        // Copies i2 bytes starting at offset i; negative values or i + i2 past the end make
        // arraycopy throw, e.g. i=2, i2=3 on a 4-byte array.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public String toString() {
        // Kind 26 reports the fixed name; every other kind uses Object's default class@hash text.
        return this.kind == 26 ? "grpc-default-executor" : super.toString();
    }

    @Override
    public Object openFileStream(File file) throws FileNotFoundException {
        // Returns an open stream that the caller must close, e.g. through release on a kind-21
        // instance.
        return new FileInputStream(file);
    }

    @Override
    public void release(Object obj) {
        // Kind 21 treats obj as an InputStream and closes it; every other kind casts obj to
        // ExecutorService, so an Executor of another type fails with ClassCastException.
        int i = this.kind;
        try {
            if (i == 21) {
                ((InputStream) obj).close();
            } else {
                ((ExecutorService) ((Executor) obj)).shutdown();
            }
        } catch (Throwable thrown) {
            // close can throw IOException, which release cannot declare, so it is rethrown
            // unchecked with its original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object parseTimeout(String str) {
        // The input is a decimal count followed by one unit letter, 9 characters at most, so the
        // count has at most 8 digits and fits a long; e.g. "5S" gives 5 and 'S' and returns
        // 5000000000 ns.
        Checks.checkArgumentMessage("empty timeout", str.length() > 0);
        Checks.checkArgumentMessage("bad timeout format", str.length() <= 9);
        // A one-character string leaves an empty count, and a non-digit count throws
        // NumberFormatException.
        long parseLong = Long.parseLong(str.substring(0, str.length() - 1));
        char charAt = str.charAt(str.length() - 1);
        // Units are case-sensitive: upper M is minutes, lower m is milliseconds.
        if (charAt == 'H') {
            return TimeUnit.HOURS.toNanos(parseLong);
        } else if (charAt == 'M') {
            return TimeUnit.MINUTES.toNanos(parseLong);
        } else if (charAt == 'S') {
            return TimeUnit.SECONDS.toNanos(parseLong);
        } else if (charAt == 'u') {
            return TimeUnit.MICROSECONDS.toNanos(parseLong);
        } else if (charAt == 'm') {
            return TimeUnit.MILLISECONDS.toNanos(parseLong);
        } else if (charAt == 'n') {
            // n means the count is already in nanoseconds.
            return parseLong;
        }
        throw new IllegalArgumentException("Invalid timeout unit: " + charAt);
    }

    @Override
    public Object get() {
        // Kind 22 returns a shared singleton, kind 18 a new holder around a fresh single-thread
        // executor, and any other kind a new DefaultImpl on each call.
        int i = this.kind;
        if (i == 22) {
            return Defaults.INSTANCE;
        }
        if (i != 18) {
            return new DefaultImpl();
        }
        return new ExecutorHolder(1, Executors.newSingleThreadExecutor());
    }

    @Override
    public SupportSQLiteOpenHelper createDecoder(SupportSQLiteOpenHelper.Configuration callSpec) {
        // Copies the five configuration fields unchanged into a new DbConfig, so each call builds
        // its own helper.
        return new DbConfig(callSpec.context, callSpec.name, callSpec.callback, callSpec.useNoBackupDirectory, callSpec.allowDataLossOnRecovery);
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }

    @Override
    public boolean crossFadeInto(Object obj, ImageTarget target) {
        Drawable drawable = (Drawable) obj;
        View view = target.view;
        // The target's view must be an ImageView, or the cast throws.
        Drawable drawable2 = ((ImageView) view).getDrawable();
        // With no current image, a fully transparent ColorDrawable becomes the first layer,
        // because the transition needs two layers.
        if (drawable2 == null) {
            drawable2 = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
        // With cross-fade off, the old layer stays fully drawn while the new one fades in over it
        // for 300 ms.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        ((ImageView) view).setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public Object newThreadPool() {
        // Each call makes a new cached pool whose threads are named from this pattern by
        // ThreadUtil's factory.
        return Executors.newCachedThreadPool(ThreadUtil.newThreadFactory("grpc-default-executor-%d"));
    }

    @Override
    public void onActivityAttached(Activity activity) {
    }

    @Override
    public boolean encodeToFile(Object obj, File file, Options encodeOptions) {
        // obj must be a Resource holding a GifDrawable, and its raw GIF buffer is written to the
        // file as it is.
        GifDrawable gifDrawable = (GifDrawable) ((Resource) obj).get();
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the failure is logged only when that tag allows warnings;
            // false tells the caller the file was not written.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public int getEncodeStrategy(Options encodeOptions) {
        return 1;
    }

    @Override
    public String formatDuration(Object obj) {
        // Zero or negative durations are raised to 1 ns, and the finest unit that keeps the count
        // under 100000000 is chosen, so the output fits parseTimeout's 9-character limit; e.g.
        // 150000000 ns is not below 1e8 but is below 1e11, so it becomes 150000 with u. Division
        // truncates toward zero.
        long max = Math.max(1L, ((Long) obj).longValue());
        if (max < 100000000) {
            return max + "n";
        } else if (max < 100000000000L) {
            return (max / 1000) + "u";
        } else {
            if (max < 100000000000000L) {
                return (max / 1000000) + "m";
            } else if (max < 100000000000000000L) {
                return (max / 1000000000L) + "S";
            } else {
                // At 6e18 ns the minute count would reach 1e8, so larger values switch to hours;
                // Long.MAX_VALUE gives 2562047 H.
                if (max < 6000000000000000000L) {
                    return (max / 60000000000L) + "M";
                }
                return (max / 3600000000000L) + "H";
            }
        }
    }

    @Override
    public int writeTo(ByteBuffer2 byteBuffer2, int i, Object obj, int i2) throws IOException {
        // Kind 3 only calls seek with i and ignores obj; other kinds pass obj, which must be an
        // OutputStream, and i to the buffer's writeTo. Both paths return 0, and i2 is not used.
        if (this.kind != 3) {
            byteBuffer2.writeTo((OutputStream) obj, i);
            return 0;
        }
        byteBuffer2.seek(i);
        return 0;
    }

    @Override
    public StorageInfo getStorageInfo() {
        return null;
    }

    @Override
    public File getFile(CacheKey cacheKey) {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does nothing, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
