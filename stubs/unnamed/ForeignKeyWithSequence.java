package unnamed;

/**
 * Replacement for Room's package-private ForeignKeyWithSequence: one row of
 * {@code PRAGMA foreign_key_list}, the column pair of a foreign key at its place in the key.
 * Sorted by key id, then by place.
 */
public final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
    private final int id;
    private final int sequence;
    private final String from;
    private final String to;

    public ForeignKeyWithSequence(int id, int sequence, String from, String to) {
        this.id = id;
        this.sequence = sequence;
        this.from = from;
        this.to = to;
    }

    public int getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    @Override
    public int compareTo(ForeignKeyWithSequence other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
