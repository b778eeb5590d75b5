/*
 * Immutable holder for two strings. It also exposes a shared SessionHelper built with 0 as EMPTY.
 */
package unnamed;

public final class StringPair
{
  public static final SessionHelper EMPTY = new SessionHelper(0);
  public final String first;
  public final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }
}
