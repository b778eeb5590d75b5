/*
 * Callback interface with one method that takes a Payload and returns nothing.
 */
package unnamed;

public interface Handler3 {
    void handle(Payload payload);
}
