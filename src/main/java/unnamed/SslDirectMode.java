/*
 * Singleton ConnectionMode named SSL_DIRECT with index 2 and flag true; every SslDirectMode equals
 * every other and returns one fixed hash code, and toString gives SslDirect.
 */
package unnamed;

public final class SslDirectMode extends ConnectionMode {
  public static final SslDirectMode INSTANCE = new SslDirectMode("SSL_DIRECT", 2, true);

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SslDirectMode)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return 1996306786;
  }

  @Override
  public final String toString() {
    return "SslDirect";
  }

  public SslDirectMode(String name, int index, boolean flag) {
    super(name, index, flag);
  }
}
