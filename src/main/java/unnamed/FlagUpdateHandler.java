/*
 * Callback that either logs a failed flag commit or writes a flag snapshot to disk, depending on
 * kind. Kind 0 treats the argument as a Throwable and the target as a FlagConfig. Any other kind
 * treats them as a FlagSnapshot and a FlagFileStore, and writes the primary part and then the
 * secondary part, each under its own static lock. Disk writes are permitted on the calling thread
 * only for the duration of those writes.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;

public final class FlagUpdateHandler
        implements ValueFunction {
    public final int kind;
    public final Object target;

    public FlagUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        Object lock;
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) object;
                // A null config name is logged as the text null, because String.valueOf turns it
                // into that text.
                Log.w("FlagStore", "Failed to commit to updated flags for ".concat(String.valueOf(((FlagConfig) this.target).configName)), throwable);
                return null;
            }
            default: {
                FlagFileStore store = (FlagFileStore) this.target;
                FlagSnapshot snapshot = (FlagSnapshot) object;
                // The same StorageOp built with 17 is nested into both the primary write and the
                // secondary write.
                StorageOp baseOp = new StorageOp(17);
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                // Builds on the current policy, so only the disk-write check is relaxed and every
                // other rule the thread had stays in force.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                try {
                    lock = FlagFileStore.PRIMARY_LOCK;
                    synchronized (lock) {
                        FileStorage storage = (FileStorage) store.storage.get();
                        Uri primaryUri = store.primaryUri;
                        StorageOp primaryOp = new StorageOp(snapshot.primary());
                        primaryOp.nested = new StorageOp[]{baseOp};
                        storage.write(primaryUri, primaryOp);
                        // The cached primary data changes only after its write returns, so a
                        // failed write leaves the cache as it was.
                        store.primaryData = snapshot.primary();
                    }
                    lock = FlagFileStore.SECONDARY_LOCK;
                    synchronized (lock) {
                        FileStorage storage = (FileStorage) store.storage.get();
                        Uri secondaryUri = store.secondaryUri;
                        StorageOp secondaryOp = new StorageOp(snapshot.secondary());
                        secondaryOp.nested = new StorageOp[]{baseOp};
                        storage.write(secondaryUri, secondaryOp);
                        snapshot.secondary();
                    }
                }
                catch (IOException iOException) {
                    // Wrapped unchecked because apply declares no checked exceptions; when the
                    // primary write fails, the secondary file is not written at all.
                    throw new RuntimeException(iOException);
                }
                finally {
                    // Runs on success and on failure alike, so the caller's thread policy is never
                    // left relaxed.
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                return null;
            }
        }
    }
}
