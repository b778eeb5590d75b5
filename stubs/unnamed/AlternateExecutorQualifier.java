package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Firebase annotation that qualifies the second executor, the one that
 * CredentialStore kind 5 takes.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateExecutorQualifier {
}
