package unnamed.actions;

/**
 * Stand-in for the abstract action of the library that IntentAction is a copy of (a version that
 * is not served): an action that is run by execute(). It has a package of its own because the
 * app's Kotlin typealias unnamed.Action holds that name; IntentAction imports it from here.
 */
public abstract class Action {
    public abstract void execute();
}
