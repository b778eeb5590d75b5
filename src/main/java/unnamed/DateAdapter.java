package unnamed;

import java.util.Date;

public final class DateAdapter extends DateTypeConverter {

    public DateAdapter(Class type) {
        super(type);
    }

    /**
     * The date is returned unchanged; no conversion is done.
     */
    @Override
    public final Date toDate(Date dateTime) {
        return dateTime;
    }
}
