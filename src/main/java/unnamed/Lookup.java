package unnamed;

/** A timeout as text and back: "100m" is 100 ms in nanoseconds (units n, u, m, S, M, H). */
public interface Lookup {
    Object parseTimeout(String text);

    String formatDuration(Object nanos);
}
