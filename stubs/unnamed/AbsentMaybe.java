package unnamed;

/** Stand-in for Guava's Absent: the Maybe with no value. */
public final class AbsentMaybe extends Maybe {
    public static final AbsentMaybe INSTANCE = new AbsentMaybe();

    private AbsentMaybe() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
