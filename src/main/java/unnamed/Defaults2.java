/*
 * Holds one shared Evaluator built from StandardLibrary.DEFAULT with the argument 11.
 */
package unnamed;

public final class Defaults2 {
    public static final Evaluator DEFAULT_CONTEXT = new Evaluator(StandardLibrary.DEFAULT, 11);
}
