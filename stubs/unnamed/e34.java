package unnamed;

/**
 * Stand-in for an obfuscated library base class (its library is not identified): a task whose
 * single action is {@link #a()}; {@link ExecutableTask} extends it.
 */
public abstract class e34 {
    public abstract void a();
}
