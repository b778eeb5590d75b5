/*
 * Holds seven values of any type in fixed order as final fields; they are stored without checks,
 * so nulls are kept.
 */
package unnamed;

/** Seven values kept together, in order. */
public final class Septuple {
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public final Object seventh;

    /**
     * Arguments fill the fields in the order given, from first through seventh.
     */
    public Septuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
