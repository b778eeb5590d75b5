/*
 * Callback with a single method that receives one EventData.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventData event);
}
