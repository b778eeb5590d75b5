/*
 * Callback that receives either the exception an operation failed with or its untyped result.
 */
package unnamed;

public interface ResultCallback2 {
    void onFailure(Exception e);

    void onSuccess(Object result);
}
