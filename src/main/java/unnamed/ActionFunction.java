package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (a value in, a result out), as the merged callback classes implement it. */
public interface ActionFunction extends Function1<Object, Object> {
}
