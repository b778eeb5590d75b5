/*
 * Callback with one method for a failed Outcome and one for a successful one.
 */
package unnamed;

public interface OutcomeListener {
    void onFailure(Outcome error);
    void onSuccess(Outcome error);
}
