/*
 * Holds a protobuf lite message's default instance, its encoded info string and its object table.
 * The constructor decodes a flags integer from the leading characters of the string, and getSyntax
 * maps two of those flag bits to a small code.
 */
package unnamed;

public final class EncodedMessageInfo
{
  public final com.google.protobuf.AbstractMessageLite defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public EncodedMessageInfo(com.google.protobuf.GeneratedMessageLite defaultInstance, String info, Object[] objects)
  {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
    // Flags are packed as 13-bit chunks in leading chars >= 0xD800, ended by a char below it.
    char c = info.charAt(0);
    if (c < 55296)
    {
      flags = c;
    }
    else
    {
      // Example: info starting with 0xD801 then 'A' gives result 1 and offset 13, then flags = 1 |
      // (0x41 << 13). The terminating char adds its full value at the final offset.
      int result = c & 0x1fff;
      int offset = 13;
      int i = 1;
      char next;
      while (true)
      {
        int current = i + 1;
        next = info.charAt(i);
        if (next < 55296)
        {
          break;
        }
        result |= (next & 0x1fff) << offset;
        offset += 13;
        i = current;
      }
      flags = result | (next << offset);
    }
  }

  public final int getSyntax()
  {

    int bits = this.flags;

    int result;
    // Bit 1 wins over bit 4: flags 5 returns 1, flags 4 returns 3, and any other value returns 2.
    if ((bits & 1) != 0) {
      result = 1;
    } else if ((bits & 4) == 4) {
      result = 3;
    } else {
      result = 2;
    }

    return result;
  }
}
