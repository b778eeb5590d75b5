/*
 * Base callback with empty attach and state hooks for subclasses to override.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCallback {

    public void onAttachedToRecyclerView(RecyclerView view) {
   }

    public void onStateChanged(int state) {
   }
}
