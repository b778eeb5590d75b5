/*
 * Handles an incoming Parcel transaction carrying upload batches. b accepts only code 2, reads an
 * sy3 from the parcel and passes it to t. t stores it in the shared AtomicReference and wakes any
 * threads waiting on that reference.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class gw3 extends am3 implements hq3 {
    public final AtomicReference c;
    public final jx3 d;

    @Override
    public final boolean b(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        sy3 batches = (sy3) bm3.a(parcel, sy3.CREATOR);
        bm3.d(parcel);
        t(batches);
        return true;
    }

    @Override
    public final void t(sy3 batches) {
        AtomicReference reference = this.c;
        // The set and the notifyAll happen under the reference's own monitor, which notifyAll
        // requires; a waiting thread must lock the same object to be woken.
        synchronized (reference) {
            yq3 log = ((ss3) this.d.a).f;
            ss3.l(log);
            log.p.b(batches.a.size(), "[sgtm] Got upload batches from service. count");
            reference.set(batches);
            reference.notifyAll();
        }
    }

    public gw3(jx3 owner, AtomicReference reference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.c = reference;
        this.d = owner;
    }
}
