/*
 * Produces a value for owner on demand, chosen by kind: kind 0 returns the c_2 field of the kt0
 * held in owner.j, and any other kind creates a new kt0 for the file supplied by owner.a. Creation
 * first registers the file's canonical absolute path in a shared set, so a second store on the
 * same file throws IllegalStateException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreFactory extends uf1 implements jz0 {
  public final int kind;
  public final Retrier owner;

  public DataStoreFactory(Retrier retrier, int i) {
    super(0);
    this.kind = i;
    this.owner = retrier;
  }

  @Override
  public final Object b() {
    try {
      switch (kind) {
        case 0:
          return ((kt0) owner.j.getValue()).c_2;
        default:
          ht0 ht0 = owner.a;
          File canonicalFile = ((File) ht0.c.b()).getCanonicalFile();
          // Check and add share one lock so two concurrent callers cannot both register the same
          // path.
          synchronized (ht0.e) {
            String absolutePath = canonicalFile.getAbsolutePath();
            Set set = ht0.d;
            if (set.contains(absolutePath)) {
              throw new IllegalStateException(
                  "There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).".toString());
            }
            set.add(absolutePath);
          }
          return new kt0(canonicalFile, ht0.a,
              (za1) ht0.b.i(canonicalFile),
              new gt0(0, canonicalFile));
      }
    } catch (IOException e) {
      throw sneakyThrow(e);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
