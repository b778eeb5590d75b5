package unnamed;

/** Marks a component host; its work comes through the other roles the host takes on. */
public interface HostContract {
}
