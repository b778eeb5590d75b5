package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument callback (two values in, a result out), as the merged callback classes implement it. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
