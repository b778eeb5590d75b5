package unnamed;

import java.io.IOException;

/**
 * Each write returns a writer, so calls can be chained field by field.
 */
public interface ValueWriter {

  public ValueWriter writeBoolean(FieldKey field, boolean value) throws IOException;

  public ValueWriter writeDouble(FieldKey field, double value) throws IOException;

  public ValueWriter writeInt(FieldKey field, int value) throws IOException;

  public ValueWriter writeLong(FieldKey field, long value) throws IOException;

  public ValueWriter writeObject(FieldKey field, Object obj) throws IOException;
}
