// The Kotlin standard library's internal Result.throwOnFailure (kotlin.ResultKt), under the name the coroutine bodies call.
package unnamed;

/** Rethrows the failure that a coroutine was resumed with; any other value passes. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
