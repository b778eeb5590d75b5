package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Takes each line that a started process prints and logs it under the process's tag.
 */
public final class OutputLineHandler implements Function1 {
    public final String tag;
    public final int kind;

    public OutputLineHandler(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        Log.i(tag, (String) line);
        return kotlin.Unit.INSTANCE;
    }
}
