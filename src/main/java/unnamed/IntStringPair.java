/*
 * Immutable pair of an int and a string. The two constructors differ only in argument order and
 * fill the same fields.
 */
package unnamed;

public final class IntStringPair
{
  public final int number;
  public final String text;

  public IntStringPair(int number, String text)
  {
    this.number = number;
    this.text = text;
  }

  public IntStringPair(String text, int number)
  {
    this.text = text;
    this.number = number;
  }
}
