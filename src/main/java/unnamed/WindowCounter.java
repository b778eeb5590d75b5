/*
 * Serves two uses chosen by the constructor: kind 1 tracks a stream's total and acknowledged
 * counts, while computeSunWindow reuses the same fields for sunset and sunrise times. addCounts
 * adds to the counts under the instance's lock and rejects negative inputs or acknowledged above
 * total. getUnacknowledged reads their difference under that same lock. toString gives the field
 * summary only for kind 1.
 */
package unnamed;

public final class WindowCounter {
    public static WindowCounter instance;
    public long acknowledged;
    public final int kind;
    public int streamId;
    public long total;

    public WindowCounter() {
        this.kind = 0;
    }

    public WindowCounter(int streamId) {
        this.kind = 1;
        this.streamId = streamId;
    }

    // Stores the sunset time in total and the sunrise time in acknowledged;
    // streamId becomes 0 during daytime and 1 at night
    public void computeSunWindow(long epochMillis, double latitude, double longitude) {
        // Milliseconds past the fixed offset, divided by 86,400,000 ms per day, in float
        // precision.
        float daysSinceJ2000 = (epochMillis - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double centerSecond = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + centerSecond + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        // A whole day count shifted by longitude as a fraction of a day; for example, longitude
        // -90 gives longitudeOffset 0.25.
        double dayNumber = Math.round(daysSinceJ2000 - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double approxTransit = Math.sin(anomaly) * 0.0053 + dayNumber;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + approxTransit;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At or above 1 the threshold is never reached that day, so it is night (streamId 1) and
        // both times are -1.
        if (cosHourAngle >= 1.0) {
            this.streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // At or below -1 the threshold is never crossed downward, so it is daytime (streamId 0)
        // and both times are -1.
        if (cosHourAngle <= -1.0) {
            this.streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // acos divided by 2π gives the hour angle as a fraction of a day; 0.25 puts sunrise and
        // sunset 21,600,000 ms either side of solar transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.total = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        this.acknowledged = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        // Daytime only strictly between sunrise and sunset; instants exactly at either end count
        // as night.
        if (this.acknowledged < epochMillis && this.total > epochMillis) {
            this.streamId = 0;
            return;
        }
        this.streamId = 1;
    }

    // Bit 1 of defaultsMask resets total to 0, bit 2 resets acknowledged to 0
    public static void addCounts(WindowCounter windowCounter, long total, long acknowledged, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            total = 0;
        }
        if ((defaultsMask & 2) != 0) {
            acknowledged = 0;
        }
        // Locks the same monitor that getUnacknowledged uses. The sums are stored before the last
        // check, so when acknowledged passes total the exception leaves the new sums in place. For
        // example, with total 10 and acknowledged 8, adding 0 and 5 stores 13 and then throws.
        synchronized (windowCounter) {
            if (total < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (acknowledged < 0) {
                throw new IllegalStateException("Check failed.");
            }
            windowCounter.total += total;
            windowCounter.acknowledged += acknowledged;
            if (windowCounter.acknowledged > windowCounter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    @Override
    public String toString() {
        // Counters of kind 0 use Object's toString.
        if (this.kind != 0) {
            return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
        }
        return super.toString();
    }
}
