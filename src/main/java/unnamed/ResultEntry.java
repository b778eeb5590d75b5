package unnamed;

/**
 * An entry of the array that ComponentProvider's default kind makes, one slot for each
 * {@link SourceEntry}, every slot null. Nothing reads its members.
 */
public final class ResultEntry {
}
