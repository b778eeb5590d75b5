package unnamed;

/** Base of the color holders (DefaultTint keeps its packed ARGB int); it declares no members. */
public abstract class BaseColor {
}
