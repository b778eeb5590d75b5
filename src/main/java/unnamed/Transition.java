package unnamed;

/** Shows a newly loaded drawable in a target's view; true when it did so itself. */
public interface Transition {
    boolean crossFadeInto(Object drawable, ImageTarget target);
}
