/*
 * Helpers over IterableSource: building a FilteredSequence, joining elements to text and copying
 * them into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtils extends SequenceHelpers {

    public static FilteredSequence createCollector(IterableSource iterableSource, ActionFunction function) {
        return new FilteredSequence(iterableSource, true, function);
    }

    /**
     * Places divider only between elements, not before the first or after the last. An empty
     * source gives an empty string, and each element is formatted by StringAppends.appendElement.
     */
    public static String joinToString(IterableSource iterableSource, String divider, ElementFormatter function, int i) {
        // Bit 32 of the mask means no formatter was passed.
        if ((i & 32) != 0) {
            function = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (Iterator it = iterableSource.iterator(); it.hasNext();) {
            Object element = it.next();
            if (++count > 1) {
                builder.append(divider);
            }
            StringAppends.appendElement(builder, element, function);
        }
        builder.append("");
        return builder.toString();
    }

    /**
     * The list type depends on size: the shared EmptyListValue.INSTANCE for none, an immutable
     * singleton list for one, and a new mutable ArrayList for two or more. Callers must not rely
     * on being able to modify the result.
     */
    public static List toList(IterableSource iterableSource) {
        Iterator it = iterableSource.iterator();
        if (!it.hasNext()) {
            return EmptyListValue.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return Collections.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
