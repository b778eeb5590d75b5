package unnamed;

import com.tencent.mmkv.MMKV;

/** A key-value store backed by MMKV. */
public final class MmkvStore {
    public final MMKV mmkv;

    public MmkvStore(MMKV mmkv) {
        this.mmkv = mmkv;
    }
}
