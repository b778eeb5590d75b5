/*
 * Wraps a pooled NetworkCallback whose recycling can be held back by a lock. recycle marks the
 * wrapper as recycled; if it is unlocked, it also recycles the wrapped resource, drops it and
 * returns the wrapper to POOL. If it is locked, unlock performs the deferred recycle.
 */
package unnamed;

public final class PooledResource implements NetworkCallback, Recyclable {
    public static final ResponseBodyBytes POOL = ResourcePools.create(20, new ResourceFactory(5));
    public boolean locked;
    public boolean recycled;
    public NetworkCallback resource;
    public final DoNothingSequence stateVerifier = new DoNothingSequence();

    @Override
    public final DoNothingSequence getStateVerifier() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void recycle() {
        // Every state change first runs the state verifier.
        this.stateVerifier.verify();
        this.recycled = true;
        if (!this.locked) {
            // After this the resource is null, so get, getSize and getElementType are only valid
            // before the wrapper is recycled.
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final Class getElementType() {
        return this.resource.getElementType();
    }

    public final synchronized void unlock() {
        this.stateVerifier.verify();
        if (this.locked) {
            this.locked = false;
            // a recycle requested while locked happens now
            if (this.recycled) {
                recycle();
            }
        } else {
            // Calling unlock when not locked is treated as a state error rather than ignored.
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }
}
