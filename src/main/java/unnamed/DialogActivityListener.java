/*
 * Dialog cancel listener that also exposes an Activity, supplied by each subclass.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public abstract class DialogActivityListener implements DialogInterface.OnCancelListener {
    public abstract Activity getActivity();
}
