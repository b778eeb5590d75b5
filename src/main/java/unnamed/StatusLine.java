/*
 * Serves as a multi-role holder whose fixed kind decides what payload, code and extra mean. With
 * an ImageView payload it applies tint from XML attributes and loads or clears a Glide image,
 * keeping the URL in extra. Kind 3 treats payload as a flat key/value array with code counting
 * pairs and builds a PackedImmutableMap. Kind 4 turns descriptors and indexes into a JSON-style
 * path, and kinds 5 and 6 hold an HTTP protocol, status code and message. Calling a method meant
 * for another kind fails with a ClassCastException on payload or extra.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import okhttp3.Protocol;

import vpn.mz.app.br.R;

public final class StatusLine {
    public final int kind;

    /**
     * By kind, payload holds the ImageView, the key/value or descriptor array, or the Protocol.
     * Code holds the status code, pair count or deepest path index, and extra holds tint info or a
     * URL, a pending duplicate, the index array or the message.
     */
    public Object payload;
    public int code;
    public Object extra;

    public StatusLine(ImageView imageView, int imageViewStuff) {
        this.kind = imageViewStuff;
        switch (kind) {
            case 1 -> payload = imageView;
            default -> {
                code = 0;
                payload = imageView;
            }
        }
    }

    public StatusLine(Component component) {
        this.kind = 2;
        // extra holds a pool from ObjectPools.threadSafe whose task is given this object.
        extra = ObjectPools.threadSafe(150, new IndexedTask(18, this));
        payload = component;
    }

    /**
     * Example: "HTTP/1.1 200 OK" has '1' at index 7, giving HTTP_1_1, and the code is read from
     * indexes 9 to 11. Index 12 must be a space, and the message is "OK". "ICY 200 OK" starts the
     * code at 4 and is treated as HTTP/1.0, while a line ending right after the code gets an empty
     * message.
     */
    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        int codeStart;
        Protocol protocol;
        if (statusLine.startsWith("HTTP/1.")) {
            codeStart = 9;
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Subtracting 48, the character code of '0', turns the digit into its value. Any digit
            // other than 0 or 1 is rejected.
            int httpMinorVersion = statusLine.charAt(7) - 48;
            protocol = switch (httpMinorVersion) {
                case 0 -> Protocol.HTTP_1_0;
                case 1 -> Protocol.HTTP_1_1;
                default -> throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            };
        } else if (statusLine.startsWith("ICY ")) {
            codeStart = 4;
            protocol = Protocol.HTTP_1_0;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }

        int statusCodeEndIndex = codeStart + 3;
        if (statusLine.length() < statusCodeEndIndex) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }

        int statusCode;
        try {
            statusCode = Integer.parseInt(statusLine.substring(codeStart, statusCodeEndIndex));
        } catch (NumberFormatException nfe) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }

        String message = "";
        if (statusLine.length() > statusCodeEndIndex) {
            if (statusLine.charAt(statusCodeEndIndex) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
        }

        return new StatusLine(protocol, statusCode, message, 6);
    }

    public StatusLine(Enum e, int i, String str, int kind) {
        this.kind = kind;
        payload = e;
        code = i;
        extra = str;
    }

    /**
     * The drawable goes through fixDrawable first. It is tinted only when extra holds a TintInfo,
     * using the view's current drawable state so state-dependent tint colors match.
     */
    public void applyImageTint() {
        ImageView imageView = (ImageView) payload;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintInfo tintInfo = (TintInfo) extra;
            if (tintInfo != null) {
                int[] drawableState = imageView.getDrawableState();
                PorterDuff.Mode defaultMode = TintDefaults.DEFAULT_MODE;
                TintApplier.tintDrawable(drawable, tintInfo, drawableState);
            }
        }
    }

    /**
     * When z is set, a duplicate recorded in extra is thrown instead of returning a map. extra is
     * read again after create because create is handed this builder.
     */
    public PackedImmutableMap build(boolean z) {
        if (z) {
            DuplicateKeyInfo duplicate = (DuplicateKeyInfo) extra;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        PackedImmutableMap map = PackedImmutableMap.create(code, (Object[]) payload, this);
        if (z) {
            DuplicateKeyInfo duplicate2 = (DuplicateKeyInfo) extra;
            if (duplicate2 != null) {
                throw duplicate2.toException();
            }
        }
        return map;
    }

    /**
     * After this reset, loadImage does nothing for any non-null URL until extra is set again. Any
     * error from cancelling the Glide request is ignored so the view is still emptied and hidden.
     */
    public void clearImage() {
        ImageView imageView = (ImageView) payload;
        extra = null;
        code = 0;
        try {
            Glide.with(imageView).clear(imageView);
        } catch (Throwable throwable) {
        }
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
    }

    public void loadImage(String str) {
        ImageView imageView = (ImageView) payload;
        // The load proceeds only when the requested URL equals the one stored in extra, so a call
        // for a URL that is no longer current does nothing.
        if (!ClientUtils.areEqualNullSafe((String) extra, str)) {
            return;
        }
        float f = imageView.getContext().getResources().getDisplayMetrics().density;
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable(f * 16.0f, 536870911, 1308622847);
        shimmerDrawable.start();
        RequestManager requestManager = Glide.with(imageView);
        requestManager.asDrawable().load(str).placeholder(shimmerDrawable).error(R.drawable.image_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new ImageTransformation())
                .listener(new ImageLoadListener(this, str, shimmerDrawable, 0))
                .into(imageView);
    }

    /**
     * Walks positions 0 through code. A list descriptor adds [index] unless its index is -1,
     * another descriptor adds .name for a non-negative index, and any other object except the
     * placeholder adds ['key']. Example: with code 1, a class descriptor whose element 2 is named
     * items with extra[0] 2, and a list descriptor with extra[1] 3, the result is "$.items[3]".
     */
    public String buildPath() {
        StringBuilder stringBuilder = new StringBuilder("$");
        for (int j = 0; j < code + 1; j++) {
            Object obj = ((Object[]) payload)[j];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) obj;
                if (ClientUtils.areEqualNullSafe(descriptor.getKind(), StructureKind.LIST.INSTANCE)) {
                    if (((int[]) extra)[j] != -1) {
                        stringBuilder.append("[");
                        stringBuilder.append(((int[]) extra)[j]);
                        stringBuilder.append("]");
                    }
                } else {
                    int i = ((int[]) extra)[j];
                    if (i >= 0) {
                        stringBuilder.append(".");
                        stringBuilder.append(descriptor.getElementName(i));
                    }
                }
            } else if (obj != ValueConverter.PLACEHOLDER) {
                stringBuilder.append("['");
                stringBuilder.append(obj);
                stringBuilder.append("']");
            }
        }
        return stringBuilder.toString();
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView view = (ImageView) this.payload;

        TintTypedArray v = TintTypedArray.obtainStyledAttributes(view.getContext(), attributeSet, androidx.appcompat.R.styleable.AppCompatImageView, defStyleAttr, 0);
        TypedArray arr = v.getWrappedTypeArray();
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), androidx.appcompat.R.styleable.AppCompatImageView, attributeSet, v.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            Drawable d = view.getDrawable();
            // Attribute index 1 is read as a resource id only when the view has no drawable yet,
            // with -1 meaning it is absent.
            if (d == null) {
                int i = arr.getResourceId(1, -1);
                if (i != -1) {
                    d = AppCompatResources.getDrawable(view.getContext(), i);
                    if (d != null) {
                        view.setImageDrawable(d);
                    }
                }
            }

            if (d != null) {
                DrawableFixes.fixDrawable(d);
            }

            if (arr.hasValue(2)) {
                view.setImageTintList(v.getColorStateList(2));
            }

            if (arr.hasValue(3)) {
                int i = arr.getInt(3, -1);
                // An absent tint mode reads as -1 and is passed to parseTintMode with a null
                // default.
                view.setImageTintMode(DrawableFixes.parseTintMode(i, null));
            }
        } finally {
            // Recycling in finally returns the typed array even when loading a drawable throws.
            v.recycle();
        }
    }

    /**
     * Capacity for one more pair is ensured before the null checks, so a rejected entry can still
     * leave the array grown. Example: with code 2 and length 4, newSize is 6 and the array grows
     * to expandedCapacity(4, 6). The pair then lands at indexes 4 and 5, and code becomes 3.
     */
    public void putEntry(Object key, Object value) {
        int newSize = (this.code + 1) * 2;
        Object[] elements = (Object[]) this.payload;
        if (newSize > elements.length) {
            elements = Arrays.copyOf(elements, CapacityMath.expandedCapacity(elements.length, newSize));
            this.payload = elements;
        }
        if (key == null) {
            Intrinsics.throwJavaNpe(ExceptionFactory.withPrefix(value, "null key in entry: null="));
            return;
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
        int i = this.code;
        elements[i * 2] = key;
        elements[(i * 2) + 1] = value;
        this.code = i + 1;
    }

    public void putAllEntries(Set entries) {
        if (entries != null) {
            // Space for all entries is reserved up front so the growth check in putEntry does not
            // copy the array once per entry.
            int reserved = (entries.size() + this.code) * 2;
            Object[] elements = (Object[]) this.payload;
            if (reserved > elements.length) {
                this.payload = Arrays.copyOf(elements, CapacityMath.expandedCapacity(elements.length, reserved));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            putEntry(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4 -> {
                return buildPath();
            }
            case 5 -> {
                StringBuilder result = new StringBuilder();
                // ICY lines, parsed as HTTP_1_0, are printed back as HTTP/1.0, and any protocol
                // other than HTTP_1_0 prints as HTTP/1.1.
                result.append(((Protocol) payload == Protocol.HTTP_1_0) ? "HTTP/1.0" : "HTTP/1.1");
                result.append(' ').append(code).append(' ');
                result.append((String) extra);
                return result.toString();
            }
            case 6 -> {
                String message = (String) extra;
                return (((Protocol) payload == Protocol.HTTP_1_0) ? "HTTP/1.0" : "HTTP/1.1") + ' ' +
                        code + ' ' +
                        message;
            }
            default -> {
                return super.toString();
            }
        }
    }

    public StatusLine() {
        // payload and extra start null and must be set to the descriptor and index arrays before
        // buildPath runs.
        kind = 4;
    }

    public StatusLine(int size) {
        kind = 3;
        // The array has room for size key/value pairs, at two slots each.
        payload = new Object[size * 2];
        code = 0;
    }
}
