/*
 * Fluent contract for writing typed field values, where each call names its FieldDescriptor and
 * returns a ValueWriter so that writes can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {

  public ValueWriter writeBoolean(FieldDescriptor field, boolean value) throws IOException;

  public ValueWriter writeDouble(FieldDescriptor field, double value) throws IOException;

  public ValueWriter writeInt(FieldDescriptor field, int value) throws IOException;

  public ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;

  /**
   * Catch-all for values that fit none of the primitive overloads.
   */
  public ValueWriter writeObject(FieldDescriptor field, Object obj) throws IOException;
}
