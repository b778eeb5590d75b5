/*
 * Abstract base that implements the platform Spannable interface and adds no members.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {
}
