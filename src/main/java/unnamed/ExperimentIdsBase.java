package unnamed;

/** Base type of the experiment id values (see ExperimentIds). */
public abstract class ExperimentIdsBase {
}
