/*
 * Stores a signed span of time as one packed long whose low bit picks nanoseconds or milliseconds,
 * with two milliseconds values standing for positive and negative infinity. addValues and addSmall
 * return nanoseconds when the result fits that range and milliseconds otherwise, and compareRaw
 * depends on this when the units differ. toString splits a value into days, hours, minutes and
 * seconds through valueInUnit and writes the fractions through appendFraction.
 */
package unnamed;

/**
 * Span of time packed into a long. The low bit selects the unit:
 * - 0: nanoseconds (value << 1)
 * - 1: milliseconds (value << 1 | 1)
 */
public final class Duration implements Comparable {
    public static final SharedCompanion companion = new SharedCompanion(13);

    /**
     * The payload is rawValue >> 1 and the unit is the low bit.
     */
    public final long rawValue;

    public Duration(long value) {
        this.rawValue = value;
    }

    public static final long infinite = DurationMath.durationOfMillis(4611686018427387903L);

    public static final long negativeInfinite = DurationMath.durationOfMillis(-4611686018427387903L);

    public static int compareRaw(long a, long b) {
        // When the signs match but the unit bits differ, the milliseconds encoding counts as the
        // larger magnitude: two positives give 1 - 0 in its favour, and negatives are reversed. In
        // every other case comparing the raw longs is enough, because a shift that keeps the same
        // unit bit preserves order.
        long xor = a ^ b;
        if (xor >= 0 && (((int) xor) & 1) != 0) {
            int aUnit = ((int) a) & 1;
            int bUnit = ((int) b) & 1;
            return a < 0 ? (bUnit - aUnit) : (aUnit - bUnit);
        }
        return ClientUtils.compareLongs(a, b);
    }

    public static final boolean isInfiniteRaw(long raw) {
        return raw == infinite || raw == negativeInfinite;
    }

    /**
     * Adds two packed durations. Example with both in nanoseconds: raw 6 (3 ns) plus raw 10 (5 ns)
     * gives 8, which is returned as 16.
     */
    public static final long addValues(long raw0, long raw1) {
        int unit0 = ((int) raw0) & 1;
        int unit1 = ((int) raw1) & 1;

        if (unit0 == unit1) {
            if (unit0 == 0) {
                long result = (raw0 >> 1) + (raw1 >> 1);
                if (result >= -4611686018426999999L && result < 4611686018427000000L) {
                    int ignored = DurationConfig.flags;
                    return result << 1;
                }
                // The sum is out of nanosecond range, so it is truncated to whole milliseconds.
                return DurationMath.durationOfMillis(result / 1000000L);
            }
            long v0 = raw0 >> 1;
            long v1 = raw1 >> 1;
            long total = DurationMath.saturatingAdd(v0, v1);
            // Opposite infinities are rejected only after the saturating add has run.
            if ((raw0 == infinite && raw1 == negativeInfinite) || (raw0 == negativeInfinite && raw1 == infinite)) {
                Preconditions.throwIllegalArgument("Summing infinite durations of different signs yields an undefined result.");
                return 0;
            }

            // A total at either bound stays infinite. A smaller total goes back to nanoseconds if
            // total * 1000000 fits that range, and is clamped to the bounds otherwise.
            if (total != 4611686018427387903L && total != -4611686018427387903L) {
                if (total >= -4611686018426L && total < 4611686018427L) {
                    int ignored = DurationConfig.flags;
                    return total * 1000000L << 1;
                }
                return DurationMath.durationOfMillis(AbstractCodec.clamp(total, -4611686018427387903L, 4611686018427387903L));
            }
            return DurationMath.durationOfMillis(total);
        }

        // With mixed units, addSmall gets the milliseconds payload first and the nanoseconds
        // payload second.
        return unit0 == 1
            ? addSmall(raw0 >> 1, raw1 >> 1)
            : addSmall(raw1 >> 1, raw0 >> 1);
    }

    public static final long negateRaw(long raw) {
        int ignored = DurationConfig.flags;
        // Negates the payload and restores the unit bit: raw 11 (5 ms) becomes -10 + 1 = -9, the
        // encoding of -5 ms.
        return (-(raw >> 1) << 1) + (((int) raw) & 1);
    }

    @Override
    public int compareTo(Object other) {
        return compareRaw(rawValue, ((Duration) other).rawValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration && rawValue == ((Duration) other).rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }

    @Override
    public String toString() {
        long raw = rawValue;
        if (raw == 0) return "0s";
        if (raw == infinite) return "Infinity";
        if (raw == negativeInfinite) return "-Infinity";

        boolean isNegative = raw < 0;
        StringBuilder builder = new StringBuilder();
        if (isNegative) builder.append('-');

        long absRaw = isNegative ? negateRaw(raw) : raw;

        long days = valueInUnit(absRaw, DurationUnit.DAYS);
        // Each lower field is the total in its unit modulo the next larger unit, so 90 minutes
        // gives 1h and 30m.
        int hours = isInfiniteRaw(absRaw) ? 0 : (int) (valueInUnit(absRaw, DurationUnit.HOURS) % 24L);
        int minutes = isInfiniteRaw(absRaw) ? 0 : (int) (valueInUnit(absRaw, DurationUnit.MINUTES) % 60L);
        int seconds = isInfiniteRaw(absRaw) ? 0 : (int) (valueInUnit(absRaw, DurationUnit.SECONDS) % 60L);

        int nanos;
        if (isInfiniteRaw(absRaw)) {
            nanos = 0;
        } else {
            // For milliseconds this is the remainder below 1000 ms scaled to nanoseconds; for
            // nanoseconds it is the remainder below one second.
            nanos = (((int) absRaw) & 1) == 1
                ? (int) ((absRaw >> 1) % 1000L * 1000000L)
                : (int) ((absRaw >> 1) % 1000000000L);
        }

        boolean hasDays = days != 0;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanos != 0;

        int components = 0;

        if (hasDays) {
            builder.append(days);
            builder.append('d');
            components++;
        }

        // Zero hours and minutes are still written when both a larger and a smaller component
        // exist, so one day and five seconds prints as 1d 0h 0m 5s.
        if (hasHours || (hasDays && (hasMinutes || hasSeconds))) {
            if (components > 0) builder.append(' ');
            components++;
            builder.append(hours);
            builder.append('h');
        }

        if (hasMinutes || (hasSeconds && (hasHours || hasDays))) {
            if (components > 0) builder.append(' ');
            components++;
            builder.append(minutes);
            builder.append('m');
        }

        if (hasSeconds) {
            if (components > 0) builder.append(' ');
            components++;

            // When only a fraction of a second remains, the largest unit it fills is chosen:
            // 1500000 ns prints as 1.5ms.
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanos >= 1000000) {
                    appendFraction(builder, nanos / 1000000, nanos % 1000000, 6, "ms", false);
                } else if (nanos >= 1000) {
                    appendFraction(builder, nanos / 1000, nanos % 1000, 3, "us", false);
                } else {
                    builder.append(nanos);
                    builder.append("ns");
                }
            } else {
                appendFraction(builder, seconds, nanos, 9, "s", false);
            }
        }

        // The parenthesis goes at index 1, after the minus sign, which gives -(1h 30m).
        if (isNegative && components > 1) {
            builder.insert(1, '(').append(')');
        }

        return builder.toString();
    }

    /**
     * Writes whole, then the fraction with its trailing zeros dropped. When three or more digits
     * remain, or isAbbreviated is set, the digit count is rounded up to a multiple of three.
     */
    public static final void appendFraction(StringBuilder builder, int whole, int fraction, int decimals, String unit, boolean isAbbreviated) {
        builder.append(whole);
        if (fraction != 0) {
            builder.append('.');
            String fractionStr = StringUtils.padWithZeros(decimals, String.valueOf(fraction));
            int end = fractionStr.length() - 1;

            while (end >= 0 && fractionStr.charAt(end) == '0') {
                end--;
            }
            int prefixLength = end + 1;

            if (isAbbreviated || prefixLength >= 3) {
                // Example: fractionStr 123400000 trims to 4 digits, and 3 * ((4 + 2) / 3) = 6, so
                // 1.123400s is written.
                int adjustedPrefix = 3 * ((prefixLength + 2) / 3);
                builder.append(fractionStr, 0, adjustedPrefix);
            } else {
                builder.append(fractionStr, 0, prefixLength);
            }
        }
        builder.append(unit);
    }

    /**
     * Infinities map to the long extremes. Other values go through TimeUnit.convert, which
     * truncates, so 1999 ms converted to SECONDS is 1.
     */
    public static final long valueInUnit(long raw, DurationUnit targetUnit) {
        if (raw == infinite) return Long.MAX_VALUE;
        if (raw == negativeInfinite) return Long.MIN_VALUE;

        long value = raw >> 1;
        int unitFlag = ((int) raw) & 1;
        DurationUnit sourceUnit = unitFlag == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;

        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Folds the whole milliseconds of nanos into millis with a saturating add: millis 2 and nanos
     * 3500000 give total 5 and the nanoseconds encoding of 5500000. Outside the nanosecond range
     * the leftover nanoseconds are dropped.
     */
    public static final long addSmall(long millis, long nanos) {
        long nanosInMillis = nanos / 1000000L;
        long total = DurationMath.saturatingAdd(millis, nanosInMillis);
        if (total >= -4611686018426L && total < 4611686018427L) {
            int ignored = DurationConfig.flags;
            // The shift applies after the addition, so the whole nanosecond sum is shifted.
            return total * 1000000L + (nanos - nanosInMillis * 1000000L) << 1;
        }
        return DurationMath.durationOfMillis(total);
    }
}
