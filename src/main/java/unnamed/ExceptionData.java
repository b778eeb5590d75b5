package unnamed;

/** Base type of the exception description values (see ExceptionInfo). */
public abstract class ExceptionData {
}
