package unnamed;

/** Writes what it gathered in one go: prepare sets the batch up, flush writes it out. */
public interface BatchWriter {
    void prepare();

    void flush();
}
