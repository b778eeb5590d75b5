package unnamed;

/** The value held in a {@link SlotState}. */
public interface SlotValue {
}
