/*
 * Names a field of an encoded object; only of makes instances, and toString shows that name.
 */
package unnamed;

/** Names one field of an encoded object. */
public final class FieldDescriptor {
    public final String name;

    private FieldDescriptor(String name) {
        this.name = name;
    }

    /**
     * Each call makes a new descriptor.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
