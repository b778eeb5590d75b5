package unnamed;

/** Base type of the process description values (see ProcessDetails). */
public abstract class ProcessDetailsBase {
}
