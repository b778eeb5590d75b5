package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Replacement for Glide's DataRewinderRegistry.DefaultRewinder (package-private in glide 4.16.0),
 * built as case 13 of a merged holder: hands back the data it holds as it is, since it cannot be
 * rewound, and has nothing to clean up.
 */
public final class PayloadHolder implements DataRewinder<Object> {
    public final int kind;
    public final Object payload;

    public PayloadHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @NonNull
    @Override
    public Object rewindAndGet() {
        return payload;
    }

    @Override
    public void cleanup() {
        // Nothing was opened, so nothing is released.
    }
}
