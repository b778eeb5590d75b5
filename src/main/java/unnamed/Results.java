package unnamed;

import kotlin.Result;

/**
 * Java side of kotlin.Result's boxed value: a failure is a Result.Failure holding its exception,
 * any other value is a success.
 */
public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
