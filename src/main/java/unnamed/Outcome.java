package unnamed;

/**
 * The result handed to an OutcomeListener; it carries no members of its own.
 */
public class Outcome {
}
