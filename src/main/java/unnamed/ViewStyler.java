/*
 * Gathers static helpers for several jobs: turning typed entities and plain Java maps and lists
 * into Js value trees, writing length-prefixed fields into a Parcel, checking the content-URI
 * worker limit before work is enqueued, loading URLs into ImageViews with Glide, and styling view
 * backgrounds with colours, corner radii, focus tints and borders. The Parcel writers share one
 * pattern: writeSectionStart writes a header and a zero length, the payload follows, and
 * endParcelSection goes back to fill in the length, so the two calls must be paired around exactly
 * one payload. Image loading relies on a URL tag: setImageUrl records the URL on the view, and
 * loadImageInto proceeds only while the tag still matches. Borders keep their width and colour per
 * view in a weak map, so either one can change without losing the other.
 */
package unnamed;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import vpn.mz.app.br.R;

public abstract class ViewStyler {
    public static JsValue toJsonValue(TypedEntity entity) {
        if (entity == null) {
            return JsValue.EMPTY_OBJECT;
        }
        // Type numbers start at 1, and subtracting one gives the branch key: 2 is a string, 3 a
        // number, 4 a boolean and 5 a named command with children. Any other number, 1 included,
        // goes to the illegal-argument helper. A missing string becomes EMPTY_STRING, while a
        // missing number or boolean becomes a value that wraps null.
        int iOrdinal = entity.getTypeNumber() - 1;
        if (iOrdinal == 1) {
            return !entity.hasString() ? JsValue.EMPTY_STRING : new JsString(entity.getString());
        }
        if (iOrdinal == 2) {
            return !entity.hasNumber() ? new JsNumber(null) : new JsNumber(entity.getNumber());
        }
        if (iOrdinal == 3) {
            return !entity.hasBoolean() ? new JsBoolean(null) : new JsBoolean(entity.getBoolean());
        }
        if (iOrdinal != 4) {
            Preconditions.throwIllegalArgument("Unknown type found. Cannot convert entity");
            return null;
        }
        // Children are converted recursively, depth first, in their original order, so nested
        // commands become nested JsCommand lists.
        List children = entity.getChildren();
        ArrayList arrayList = new ArrayList();
        Iterator it = children.iterator();
        while (it.hasNext()) {
            arrayList.add(toJsonValue((TypedEntity) it.next()));
        }
        return new JsCommand(entity.getName(), arrayList);
    }

    // Patches the length placeholder written by writeSectionStart.
    public static void endParcelSection(Parcel parcel, int i) {
        // i is the payload start returned by writeSectionStart, so the zero placeholder sits four
        // bytes before it. Example: a payload from 100 to 140 writes 40 at position 96. The
        // position then returns to 140 so that later writes append.
        int iDataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }

    /**
     * Counts queued work with content URI triggers and reports when that count plus those already
     * enqueued exceeds the configured limit.
     */
    public static final void checkContentUriWorkerLimit(WorkDatabase workDatabase, Configuration settings, WorkContinuationImpl continuation) {
        // Walks the continuation and all its ancestors using a LIFO stack, and sums the requests
        // whose constraints carry content URI triggers.
        ArrayList pending = CollectionsKt.arrayListOf(new WorkContinuationImpl[]{continuation});
        int i = 0;
        while (true) {
            if (!(!pending.isEmpty())) {
                break;
            }
            WorkContinuationImpl current = (WorkContinuationImpl) CollectionsKt.removeLast(pending);
            List<? extends WorkRequest> list = current.getWork();
            int i2 = 0;
            if (!list.isEmpty()) {
                for (WorkRequest queuedWork : list) {
                    // The increment sits inside the condition, so only triggered requests are
                    // counted. A wrap below zero throws instead of slipping past the limit check.
                    if (!queuedWork.getWorkSpec().constraints.getContentUriTriggers().isEmpty() && (i2 = i2 + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            i += i2;
            List<WorkContinuationImpl> parents = current.getParents();
            if (parents != null) {
                pending.addAll(parents);
            }
        }
        // When no triggered work is found, the database query is skipped entirely.
        if (i == 0) {
            return;
        }
        int iIntValue = workDatabase.workSpecDao().countNonFinishedContentUriTriggerWorkers();
        int limit = settings.getContentUriTriggerWorkersLimit();
        // Example with a limit of 8: 6 already enqueued plus 3 new gives 9, which is over the
        // limit and is reported. 5 plus 3 passes.
        if (iIntValue + i <= limit) {
            return;
        }
        MessageHelper.report("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit + ";\nalready enqueued count: ",
                iIntValue, ";\ncurrent enqueue operation count: ", i,
                ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.");
    }

    public static Clock createClock() {
        // When PrimaryClock.instance is null, a fresh PrimaryClock is returned; otherwise a
        // FallbackClock built with 0 is returned.
        return PrimaryClock.instance == null ? new PrimaryClock() : new FallbackClock(0);
    }

    public static final Flow wrapIfNeeded(Flow stream) {
        // StateFlow instances and already wrapped streams come back unchanged, so repeated calls
        // never nest DistinctStream wrappers.
        if (stream instanceof StateFlow) {
            return stream;
        }
        if (stream instanceof DistinctStream) {
            return stream;
        }
        return new DistinctStream(stream);
    }

    /**
     * Builds C-style escaped text. Quote, apostrophe and backslash get a backslash, and the
     * control bytes listed get their letter escapes. Other bytes outside printable 32 to 126
     * become three octal digits, and printable bytes pass through as characters.
     */
    public static String escapeBytes(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (byte b : bArr) {
            if (b == 34) {
                sb.append("\\\"");
            } else if (b != 39) {
                if (b == 92) {
                    sb.append("\\\\");
                } else if (b == 7) {
                    sb.append("\\a");
                } else if (b != 8) {
                    if (b == 9) {
                        sb.append("\\t");
                    } else if (b == 10) {
                        sb.append("\\n");
                    } else if (b == 11) {
                        sb.append("\\v");
                    } else if (b == 12) {
                        sb.append("\\f");
                    } else if (b != 13) {
                        // Masking with 255 turns negative bytes into 128 to 255, so they take the
                        // octal branch. Example: byte -1 gives 255, which becomes the digits 3, 7,
                        // 7 and the text backslash 377. Byte 0 gives backslash 000.
                        int i = b & 255;
                        if (i < 32 || i > 126) {
                            // Three-digit octal escape
                            sb.append('\\');
                            // For 0 to 255, (i << 1) >>> 7 equals i >>> 6, which is the top two
                            // bits. Adding 48 turns each digit into its character.
                            sb.append((char) ((((i << 1) >>> 7) & 3) + 48));
                            sb.append((char) (((i >>> 3) & 7) + 48));
                            sb.append((char) ((i & 7) + 48));
                        } else {
                            sb.append((char) b);
                        }
                    } else {
                        sb.append("\\r");
                    }
                } else {
                    sb.append("\\b");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }

    public static void loadImageInto(ImageView imageView, String str, Drawable drawable) {
        // Drops the call unless the view's URL tag still equals str. A late or retried load for a
        // view that has since been rebound or cleared therefore does nothing.
        if (!ClientUtils.areEqualNullSafe(imageView.getTag(R.id.image_loader_url_tag), str)) {
            return;
        }
        // An animated placeholder is started here so that it plays while Glide fetches.
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null) {
            animatable.start();
        }
        RequestManager imageRequest = Glide.with(imageView);
        RequestBuilder<Drawable> builder = imageRequest.asDrawable().load(str).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false));
        RequestBuilder<Drawable> request = builder.transition(transitionOptions).listener(new ImageLoadListener(imageView, str, drawable, 1));
        // A null placeholder is not passed to the request.
        if (drawable != null) {
            request.placeholder(drawable);
        }
        request.into(imageView);
    }

    public static void setImageUrl(ImageView imageView, String str, ShimmerDrawable placeholder, int i) {
        // i is a bit mask: when bit 4 is set, the given placeholder is ignored and null is used
        // instead.
        ShimmerDrawable placeholderDrawable = (i & 4) != 0 ? null : placeholder;
        // The URL is trimmed and null is treated as empty, so blank input takes the clearing
        // branch.
        String url = str != null ? StringsKt.trim((CharSequence) str).toString() : null;
        if (url == null) {
            url = "";
        }
        if (url.length() == 0) {
            // Any failure while cancelling the Glide request is swallowed, so the view is still
            // hidden and reset.
            try {
                RequestManager imageRequest = Glide.with(imageView);
                imageRequest.clear(imageView);
            } catch (Throwable unused) {
            }
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
            // With both tags cleared, a later call with any URL, even the previous one, loads
            // afresh. A pending loadImageInto for the old URL is also dropped by its tag check.
            imageView.setTag(R.id.image_loader_url_tag, null);
            imageView.setTag(R.id.image_loader_retry_count_tag, null);
            return;
        }
        // A visible view already tagged with the same URL is left alone, so binding the same URL
        // again does not reload it. A hidden view with that URL is reloaded.
        if (imageView.getVisibility() == 0 && ClientUtils.areEqualNullSafe(imageView.getTag(R.id.image_loader_url_tag), url)) {
            return;
        }
        // The tag is set before loadImageInto, whose first check compares against it. The retry
        // count restarts at 0 for each new URL.
        imageView.setTag(R.id.image_loader_url_tag, url);
        imageView.setTag(R.id.image_loader_retry_count_tag, 0);
        imageView.setVisibility(View.VISIBLE);
        loadImageInto(imageView, url, placeholderDrawable);
    }

    public static CoroutineContext foldContext(CoroutineContext context, CoroutineContext other) {
        // An empty other leaves context as it is; otherwise the elements of other are folded onto
        // context one by one through ContextMerger.
        if (other == EmptyCoroutineContext.INSTANCE) {
            return context;
        }
        return (CoroutineContext) other.fold(context, new ContextMerger(22));
    }

    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Starts the buffer at available() or 8192, whichever is larger. Reads of zero bytes keep
        // the loop going; only the end-of-stream -1 stops it. The whole stream ends up held in
        // memory.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        byte[] bArr = new byte[8192];
        for (int i2 = inputStream.read(bArr); i2 >= 0; i2 = inputStream.read(bArr)) {
            byteArrayOutputStream.write(bArr, 0, i2);
        }
        return byteArrayOutputStream.toByteArray();
    }

    // Binary search over the segment directory; a miss yields the insertion point.
    public static final int findIndex(SegmentedBytes bytes, int i) {
        int[] iArr = bytes.directory;
        // Searches for i + 1 among the first segments.length entries, so the result is the first
        // index whose entry is greater than i. Example with directory 10, 25, 40: i = 12 misses
        // and ends with i4 = -2, giving 1. i = 24 hits 25 at index 1. i = 50 gives 3, one past the
        // last segment.
        int i2 = i + 1;
        int length = bytes.segments.length - 1;
        int i3 = 0;
        int i4;
        while (true) {
            if (i3 > length) {
                i4 = -i3 - 1;
                break;
            }
            i4 = (i3 + length) >>> 1;
            int i5 = iArr[i4];
            if (i5 < i2) {
                i3 = i4 + 1;
                continue;
            }
            if (i5 <= i2) {
                break;
            }
            length = i4 - 1;
        }
        if (i4 >= 0) {
            return i4;
        }
        // ~i4 equals -i4 - 1, which turns the encoded miss back into the plain insertion point.
        return ~i4;
    }

    public static final void setCornerRadiusDp(View view, float f) {
        // Zero or negative radii are ignored, leaving any current rounding in place.
        if (f <= 0.0f) {
            return;
        }
        // Converts dp to pixels, so 8dp at density 2.0 gives 16px. A CardView with a shaped
        // background gets both the drawable radius and the card radius set.
        float f2 = view.getContext().getResources().getDisplayMetrics().density * f;
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setCornerRadius(f2);
        }
        if (view instanceof CardView) {
            ((CardView) view).setRadius(f2);
        }
    }

    public static final void setBackgroundColorValue(View view, int i) {
        // A shaped background is recoloured in place, keeping its corners and stroke. Any other
        // background, or none, is replaced by a plain colour.
        Drawable background = view.getBackground();
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        if (gradientDrawable == null) {
            view.setBackgroundColor(i);
        } else {
            gradientDrawable.setColor(i);
        }
    }

    public static final void setFocusTint(View view) {
        // Each branch captures the resting colour now and gives FocusColorListener the target to
        // recolour, with red as the focus colour. The last argument tells the branches apart: 2
        // for a CardView, 1 for an ImageView, 0 for other views.
        int defaultColor;
        if (view instanceof CardView) {
            CardView cardView = (CardView) view;
            int iParseColor = Color.parseColor("#FF0000");
            // The card's resting colour is taken once, as passed to the listener; colour changes
            // made later are not seen by it.
            int defaultColor2 = cardView.getCardBackgroundColor().getDefaultColor();
            cardView.setOnFocusChangeListener(new FocusColorListener(cardView, iParseColor, defaultColor2, 2));
            return;
        }
        if (view instanceof ImageView) {
            View view2 = (ImageView) view;
            int iParseColor2 = Color.parseColor("#FF0000");
            Drawable background = view2.getBackground();
            // mutate gives this view its own drawable state, so a focus tint does not recolour
            // other views that share the same background resource.
            Drawable drawableMutate = background != null ? background.mutate() : null;
            GradientDrawable gradientDrawable = drawableMutate instanceof GradientDrawable ? (GradientDrawable) drawableMutate : null;
            if (gradientDrawable == null) {
                gradientDrawable = new GradientDrawable();
            }
            ColorStateList color = gradientDrawable.getColor();
            // With no fill colour, the resting colour is 0, which is fully transparent.
            int iIntValue = (color == null || (defaultColor = color.getDefaultColor()) == 0) ? 0 : defaultColor;
            // A view without any background gets the new shape, so the focus colour has something
            // to fill.
            if (view2.getBackground() == null) {
                view2.setBackground(gradientDrawable);
            }
            view2.setOnFocusChangeListener(new FocusColorListener(gradientDrawable, iParseColor2, iIntValue, 1));
            return;
        }
        int iParseColor3 = Color.parseColor("#FF0000");
        Drawable background2 = view.getBackground();
        Drawable drawableMutate2 = background2 != null ? background2.mutate() : null;
        GradientDrawable gradientDrawable2 = drawableMutate2 instanceof GradientDrawable ? (GradientDrawable) drawableMutate2 : null;
        // Other views without a shaped background get no focus listener at all.
        if (gradientDrawable2 == null) {
            return;
        }
        ColorStateList color2 = gradientDrawable2.getColor();
        int defaultColor3 = color2 != null ? color2.getDefaultColor() : 0;
        view.setOnFocusChangeListener(new FocusColorListener(gradientDrawable2, iParseColor3, defaultColor3, 0));
    }

    public static final void setTint(ImageView imageView, int i) {
        // A single colour covers every state, so pressed or disabled states show the same tint.
        imageView.setImageTintList(ColorStateList.valueOf(i));
    }

    /** Fills the view's background with the colour, keeping a shaped background's shape. */
    public static final void applyFill(View view, int color) {
        setBackgroundColorValue(view, color);
    }

    /**
     * Draws a 3dp stroke of the colour around the view. Only a shaped (GradientDrawable) background
     * can take a stroke; a view with another background gets none.
     */
    public static final void applyStroke(View view, int color) {
        Drawable background = view.getBackground();
        // The width is truncated to whole pixels: at density 2.75, 3dp is 8.25 and becomes 8px.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setStroke((int) (3.0f * view.getContext().getResources().getDisplayMetrics().density), color);
        }
    }

    /** Styles one of the screen's focusable views: it shows red while it has the focus. */
    public static final void applyStyle(View view) {
        setFocusTint(view);
    }

    /** Tints the image with the colour. */
    public static final void applyTint(ImageView imageView, int color) {
        setTint(imageView, color);
    }

    /** Each view's border as last set: its width in dp and its colour. */
    private static final java.util.WeakHashMap<View, Border> BORDERS = new java.util.WeakHashMap<>();

    /**
     * Both fields start at 0. A colour set before any width therefore gives a zero-width stroke,
     * and a width set before any colour draws with colour 0, which is transparent.
     */
    private static final class Border {
        float widthDp;
        int color;
    }

    /** Sets the colour of the view's border; its width stays as last set. */
    public static final void applyBorderColor(View view, int color) {
        Border border = border(view);
        border.color = color;
        drawBorder(view, border);
    }

    /** Sets the width of the view's border, in dp (0 for none); its colour stays as last set. */
    public static final void applyBorderWidth(View view, float widthDp) {
        Border border = border(view);
        border.widthDp = widthDp;
        drawBorder(view, border);
    }

    private static Border border(View view) {
        // Creates and stores a zero border on first use, so both setters always find a record to
        // update.
        Border border = BORDERS.get(view);
        if (border == null) {
            border = new Border();
            BORDERS.put(view, border);
        }
        return border;
    }

    /** Draws the border as the stroke of the view's shaped background, giving it one when it has none. */
    private static void drawBorder(View view, Border border) {
        Drawable background = view.getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else if (background == null) {
            shape = new GradientDrawable();
            view.setBackground(shape);
        } else {
            // Backgrounds of any other drawable type are left untouched, and no border is drawn.
            return;
        }
        // Widths below one pixel truncate to 0: 0.2dp at density 2.0 gives no visible stroke.
        shape.setStroke((int) (border.widthDp * view.getContext().getResources().getDisplayMetrics().density), border.color);
    }

    /**
     * Names every required field that is absent from the seen mask and throws
     * MissingFieldException; it never returns normally.
     */
    public static final void throwMissingFields(int i, int i2, SerialDescriptor enumDescriptor) {
        ArrayList arrayList = new ArrayList();
        // i marks the fields seen and i2 the fields required, so (~i) & i2 keeps the required bits
        // that were not seen. Example: seen 0b101 and required 0b111 give 0b010, which names
        // element 1.
        int i3 = (~i) & i2;
        for (int i4 = 0; i4 < 32; i4++) {
            if ((i3 & 1) != 0) {
                arrayList.add(enumDescriptor.getElementName(i4));
            }
            i3 >>>= 1;
        }
        String serialName = enumDescriptor.getSerialName();
        int size = arrayList.size();
        // Exactly one missing field gets the singular message; any other count prints the list in
        // the plural form.
        String string = size != 1
                ? "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing"
                : StringBuilders.concat(new StringBuilder("Field '"), (String) arrayList.get(0), "' is required for type with serial name '",
                serialName, "', but it was missing");
        throw new MissingFieldException(arrayList, string, null);
    }

    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        // A null value writes nothing, so the field is simply absent from the parcel. The same
        // holds for every field writer below.
        if (bundle == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcel.writeBundle(bundle);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcel.writeByteArray(bArr);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeByteArrayFields(Parcel parcel, int i, byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        int length = bArr.length;
        // The count goes first and each array follows in Parcel's own length-prefixed array
        // format.
        parcel.writeInt(length);
        for (int i2 = 0; i2 < length; i2++) {
            parcel.writeByteArray(bArr[i2]);
        }
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcel.writeStrongBinder(iBinder);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcel.writeIntArray(iArr);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        parcel.writeString(str);
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            // Each element gets one int slot: 0 for null, or else first 1 and then, once the
            // element is written, its byte size written back over the 1. Example: an element of 24
            // bytes leaves 24 in the slot, followed by its bytes.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int iDataPosition3 = parcel.dataPosition();
                // Rewinding and then restoring the position keeps later writes appending after the
                // element.
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static void writeParcelableList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int iWriteSectionStart = writeSectionStart(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int iDataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int iDataPosition2 = parcel.dataPosition();
                // Unlike writeParcelableArray, elements here are always written with flags 0.
                parcelable.writeToParcel(parcel, 0);
                int iDataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(iDataPosition);
                parcel.writeInt(iDataPosition3 - iDataPosition2);
                parcel.setDataPosition(iDataPosition3);
            }
        }
        endParcelSection(parcel, iWriteSectionStart);
    }

    public static JsValue convertObject(Object obj) {
        if (obj == null) {
            // Null becomes UNDEFINED here, unlike toJsonValue, where a null entity becomes
            // EMPTY_OBJECT.
            return JsValue.UNDEFINED;
        }
        if (obj instanceof String) {
            return new JsString((String) obj);
        }
        if (obj instanceof Double) {
            return new JsNumber((Double) obj);
        }
        // Longs and Integers become doubles, so longs beyond 2^53 lose precision.
        if (obj instanceof Long) {
            return new JsNumber(((Long) obj).doubleValue());
        }
        if (obj instanceof Integer) {
            return new JsNumber(((Integer) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new JsBoolean((Boolean) obj);
        }
        if (obj instanceof Map) {
            JsObject jsObject = new JsObject();
            Map map = (Map) obj;
            for (Object obj2 : map.keySet()) {
                // The value is converted before the key is checked, so a null key's value is still
                // converted and then dropped. Non-string keys are turned into strings with
                // toString.
                JsValue jsValueConvertObject = convertObject(map.get(obj2));
                if (obj2 != null) {
                    if (!(obj2 instanceof String)) {
                        obj2 = obj2.toString();
                    }
                    jsObject.put((String) obj2, jsValueConvertObject);
                }
            }
            return jsObject;
        }
        // Any other type, including arrays and sets, goes to the illegal-argument helper.
        if (!(obj instanceof List)) {
            Preconditions.throwIllegalArgument("Invalid value type");
            return null;
        }
        JsArray jsArray = new JsArray();
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            JsValue jsValue = convertObject(it.next());
            // Setting at the current length appends, which keeps the list order.
            jsArray.set(jsArray.length(), jsValue);
        }
        return jsArray;
    }

    public static void writeHeaderPair(Parcel parcel, int i, int i2) {
        // The first value takes the low 16 bits and the second the high 16: 3 with 4 gives
        // 0x00040003.
        parcel.writeInt(i | (i2 << 16));
    }

    // Writes the field header and a length placeholder; returns the start of the payload.
    public static int writeSectionStart(Parcel parcel, int i) {
        // -65536 is 0xFFFF0000, so the header carries the id in its low 16 bits with all high bits
        // set. The zero written after it is the placeholder that endParcelSection later
        // overwrites.
        parcel.writeInt(i | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
