/*
 * Caches the device's UTC offset in minutes and a lowercase language-country tag; refresh computes
 * both, and the getters call ensureInitialized before reading them.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends CachedValue {
    public long offsetMinutes;
    public String localeTag;

    public LocaleInfo(ServiceHost host) {
        super(host, 0);
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return this.offsetMinutes;
    }

    @Override // unnamed.CachedValue
    public final boolean refresh() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds; UTC+5:30
        // without daylight saving gives 19800000 / 60000 = 330.
        this.offsetMinutes = (calendar.get(16) + calendar.get(15)) / 60000L;
        Locale localeDefault = Locale.getDefault();
        String lowerCase = localeDefault.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = localeDefault.getCountry().toLowerCase(Locale.ENGLISH);
        StringBuilder sb = new StringBuilder();
        sb.append(lowerCase);
        sb.append("-");
        // A default locale of en_US produces "en-us".
        sb.append(lowerCase2);
        this.localeTag = sb.toString();
        return false;
    }
}
