/*
 * Reads a cooldown length in seconds from the default MMKV store and returns it both as the raw
 * count and as an hours:minutes:seconds string.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public final class CooldownStore {

    public final MMKV store;
    public final String cooldownKey;

    public CooldownStore() {
        MMKV instance = MMKV.defaultMMKV();
        this.store = instance;
        this.cooldownKey = "cooldown_seconds";
    }

    public final CooldownInfo getCooldown() {
        // A missing key yields 240 seconds, which is 0 h, 4 min, 0 s; a negative value is clamped
        // to zero for the string only, while the raw value goes into CooldownInfo.
        int totalSeconds = this.store.decodeInt(this.cooldownKey, 240);
        int clampedSeconds = totalSeconds < 0 ? 0 : totalSeconds;

        // Hours are not wrapped at 24; for example, 3725 seconds splits into 1 h, 2 min, 5 s, and
        // values under 10 are padded through Formatting.padLeft.
        int hours = clampedSeconds / 3600;
        int minutes = (clampedSeconds % 3600) / 60;
        int seconds = clampedSeconds % 60;

        StringBuilder builder = new StringBuilder();
        builder.append(hours < 10 ? Formatting.padLeft(hours, "0") : String.valueOf(hours));
        builder.append(":");
        builder.append(minutes < 10 ? Formatting.padLeft(minutes, "0") : String.valueOf(minutes));
        builder.append(":");
        builder.append(seconds < 10 ? Formatting.padLeft(seconds, "0") : String.valueOf(seconds));

        return new CooldownInfo(totalSeconds, builder.toString());
    }
}
