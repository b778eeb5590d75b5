/*
 * Holds a TextPaint preset to text size 10 and a shared ThreadLocal slot.
 */
package unnamed;

import android.text.TextPaint;

public final class TextSizer {
    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final TextPaint textPaint = new TextPaint();

    public TextSizer() {
        this.textPaint.setTextSize(10.0f);
    }
}
