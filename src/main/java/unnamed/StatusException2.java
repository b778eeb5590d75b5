package unnamed;

/**
 * Unchecked failure that carries a numeric code and, when one is given, a message.
 */
public class StatusException2 extends RuntimeException {
    public final int code;

    public StatusException2(int code) {
        this(null, code);
    }

    public StatusException2(String message, int code) {
        super(message);
        this.code = code;
    }
}
