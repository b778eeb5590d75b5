package unnamed;

/** Something that describes itself in a short text (its toString), joined into lists of them. */
public interface Describable {
}
