package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

public abstract class ArrayUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final String[] EMPTY_STRINGS = new String[0];

    public static Object[] intersect(Object[] first, Object[] second) {
        ArrayList common = new ArrayList();

        for (Object item : first) {
            for (Object candidate : second) {
                if (item.equals(candidate)) {
                    common.add(candidate);
                    break;
                }
            }
        }

        return common.toArray((Object[]) Array.newInstance(second.getClass().getComponentType(), common.size()));
    }
}
