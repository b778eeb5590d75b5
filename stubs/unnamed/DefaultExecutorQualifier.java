package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Firebase annotation that qualifies the executor most components take.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultExecutorQualifier {
}
