package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Iterates either a split list of parameters (mode 1) or a wrapped TokenSequence (mode 0).
 */
public final class ParamTokenList implements Iterable, IterableMarker {
    public int mode;
    public final Object source;

    public ParamTokenList(String paramsRaw, String paramName, SplitPattern delimiter) {
        this.mode = 1;
        AtomicInteger atomicInteger = new AtomicInteger(-1);
        String text = StringUtils.trim(paramsRaw).toString();
        String value = text;
        // In the bracketed "[name...]" form the name prefix is dropped only when what is left
        // splits into more than one token; else the whole text is split.
        if (StringMatching.startsWith(text, "[".concat(paramName), true) && text.endsWith("]")) {
            String inner = StringUtils.removeSuffix(StringUtils.removePrefix("[", text), "]");
            String nameOnly = StringUtils.drop(paramName.length(), inner);
            if (delimiter.split(nameOnly).size() > 1) {
                value = nameOnly;
            }
        } else if (StringMatching.startsWith(text, paramName, true)) {
            // The name is matched ignoring case and stripped, e.g. "rotate=a,b" gives "a,b".
            value = StringUtils.drop(paramName.length(), text);
        }
        Iterable tokens = delimiter.split(value);
        ArrayList intermediate = new ArrayList(CollectionUtils.collectionSizeOrDefault(tokens, 10));
        Iterator tokenIterator = tokens.iterator();
        while (tokenIterator.hasNext()) {
            intermediate.add(StringUtils.trim((String) tokenIterator.next()).toString());
        }
        ArrayList result = new ArrayList();
        int count = intermediate.size();
        int index = 0;
        while (index < count) {
            Object item = intermediate.get(index);
            index++;
            // Tokens that are empty after trimming are dropped, so ",a,,b" yields a and b.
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

    public ParamTokenList(String paramsRaw, SplitPattern delimiter, int defaultsMask) {
        // With bit 4 of defaultsMask set, the given delimiter is replaced by one splitting on
        // comma, semicolon or hash.
        this(paramsRaw, "rotate=", (defaultsMask & 4) != 0 ? new SplitPattern("[,;#]") : delimiter);
    }

    public ParamTokenList(TokenSequence sequence) {
        this.mode = 0;
        this.source = sequence;
    }
}
