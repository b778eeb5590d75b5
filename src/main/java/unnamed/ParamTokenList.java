/*
 * An iterable of string tokens, backed either by a TokenSequence (mode 0) or by a list parsed from
 * a raw parameter string (mode 1). The parsing constructor trims the text and strips a leading
 * parameter name, which may be wrapped as "[name…]". It then splits the rest on the delimiter
 * regex, trims each piece and drops empty ones. iterator picks its source by mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class ParamTokenList implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public int mode;
    public final Object source;

    public ParamTokenList(String paramsRaw, String paramName, kotlin.text.Regex delimiter) {
        this.mode = 1;
        AtomicInteger atomicInteger = new AtomicInteger(-1);
        String text = kotlin.text.StringsKt.trim((CharSequence) paramsRaw).toString();
        String value = text;
        // The name prefix is matched ignoring case. Brackets and name are removed only if the
        // remainder splits into more than one piece. Example: "[rotate=a,b]" with a comma
        // delimiter gives tokens a and b, but "[rotate=a]" stays whole as one token.
        if (kotlin.text.StringsKt.startsWith(text, "[".concat(paramName), true) && text.endsWith("]")) {
            String inner = kotlin.text.StringsKt.removeSuffix(kotlin.text.StringsKt.removePrefix(text, "["), "]");
            String nameOnly = kotlin.text.StringsKt.drop(inner, paramName.length());
            if (delimiter.split(nameOnly, 0).size() > 1) {
                value = nameOnly;
            }
        } else if (kotlin.text.StringsKt.startsWith(text, paramName, true)) {
            value = kotlin.text.StringsKt.drop(text, paramName.length());
        }
        Iterable tokens = delimiter.split(value, 0);
        ArrayList intermediate = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tokens, 10));
        Iterator tokenIterator = tokens.iterator();
        while (tokenIterator.hasNext()) {
            intermediate.add(kotlin.text.StringsKt.trim((CharSequence) (String) tokenIterator.next()).toString());
        }
        ArrayList result = new ArrayList();
        int count = intermediate.size();
        int index = 0;
        while (index < count) {
            Object item = intermediate.get(index);
            index++;
            // Empty pieces are dropped, so "a,,b" yields a and b.
            if (((String) item).length() > 0) {
                result.add(item);
            }
        }
        this.source = result;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new TokenSequenceIterator((TokenSequence) this.source);
            default:
                return ((ArrayList) this.source).iterator();
        }
    }

    /**
     * Setting bit 4 of defaultsMask replaces the delimiter with one splitting on comma, semicolon
     * or hash; the parameter name is always "rotate=".
     */
    public ParamTokenList(String paramsRaw, kotlin.text.Regex delimiter, int defaultsMask) {
        this(paramsRaw, "rotate=", (defaultsMask & 4) != 0 ? new kotlin.text.Regex("[,;#]") : delimiter);
    }

    public ParamTokenList(TokenSequence sequence) {
        this.mode = 0;
        this.source = sequence;
    }
}
