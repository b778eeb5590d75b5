package unnamed;

/** An event that carries a trigger code. */
public interface TriggerEvent {
}
