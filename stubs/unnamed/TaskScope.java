package unnamed;

/**
 * Stand-in for the coroutine scope that a DataStore runs its work in; the code calls none of its
 * members.
 */
public interface TaskScope {
}
