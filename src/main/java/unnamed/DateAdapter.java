/*
 * Gson date type for the given class whose deserialize returns the Date it receives unchanged,
 * with no conversion.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import java.util.Date;

public final class DateAdapter extends DefaultDateTypeAdapter.DateType {

    public DateAdapter(Class type) {
        super(type);
    }

    @Override
    public final Date deserialize(Date dateTime) {
        return dateTime;
    }
}
