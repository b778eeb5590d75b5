package unnamed;

/** A database connection that prepares the statements written to it. */
public interface Database {
    Statement prepare(String sql);
}
