/*
 * Ties a TextView to an EmojiTextViewHelper. loadFromAttributes reads one boolean from the view's
 * AppCompatTextView styled attributes and passes it to the helper's setEnabled; setAllCaps
 * forwards directly to the helper.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class TextViewHelper {
    public final EmojiTextViewHelper helper;
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new EmojiTextViewHelper(textView);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Index 14 defaults to true when the attribute is absent. The TypedArray is recycled in
        // finally even if reading throws, and only afterwards is the value applied.
        TypedArray attributes = this.textView.getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = attributes.hasValue(14) ? attributes.getBoolean(14, true) : true;
        } finally {
            attributes.recycle();
        }
        setAutoSizeEnabled(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        this.helper.setAllCaps(allCaps);
    }

    public final void setAutoSizeEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }
}
