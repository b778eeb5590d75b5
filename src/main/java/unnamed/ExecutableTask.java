/*
 * Final subclass of e34 whose a() override has an empty body.
 */
package unnamed;

public final class ExecutableTask extends e34 {
    @Override
    public final void a() {
    }
}
