/*
 * Forms the base for observers attached to a LiveData dispatcher; each holds a value provider, a
 * slot index that starts at -1 and an active flag. setActive keeps the dispatcher's activeCount in
 * step with that flag and asks the dispatcher to deliver a value when the observer becomes active.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class ObserverBase {
  public final LiveData dispatcher;
  public int slot;
  public boolean active;
  public final ValueProvider provider;

  public ObserverBase(LiveData dispatcher, ValueProvider provider) {
    this.dispatcher = dispatcher;
    slot = -1;
    this.provider = provider;
  }

  public abstract boolean isReady();

  public final void setActive(boolean active) {
    if (active != this.active) {
      this.active = active;
      // The count moves by one only when the flag actually changes, so repeated calls with the
      // same value leave it untouched.
      int delta = active ? 1 : -1;
      LiveData dispatcher = this.dispatcher;
      int version = dispatcher.activeCount;
      dispatcher.activeCount = version + delta;
      // A nested call made while the flag is set skips this block; the flag is cleared on both
      // normal and exceptional exit.
      if (!dispatcher.changingActiveState) {
        dispatcher.changingActiveState = true;
        try {
          // spin until the count stops changing underneath us
          while (true) {
            int newVersion = dispatcher.activeCount;
            if (version != newVersion) {
              version = newVersion;
              continue;
            }
            break;
          }
          dispatcher.changingActiveState = false;
        } catch (Throwable e) {
          dispatcher.changingActiveState = false;
          throw e;
        }
      }
      if (this.active) {
        dispatcher.dispatchValue(this);
      }
    }
  }

  /**
   * No-op by default; subclasses override it.
   */
  public void onChanged() {
  }

  public boolean handleEvent(SourceProvider sourceProvider) {
    return false;
  }
}
