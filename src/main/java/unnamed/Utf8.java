package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Computes the number of bytes a string takes when encoded as UTF-8.
 */
public abstract class Utf8 {
  // Implementation variant picked once from runtime checks.
  public static final d90 impl = !b6.a() && p13.e && p13.d ? new x23(1) : new x23(0);

  /**
   * The number of bytes required to encode the string using UTF-8.
   *
   * <p>Strings containing unpaired UTF-16 surrogates are measured with
   * {@code string.getBytes(StandardCharsets.UTF_8)}.
   *
   * @param sequence the sequence of characters to encode.
   * @return the number of bytes required to encode the sequence.
   */
  public static int encodedLength(final String sequence) {
    final int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      final char c = sequence.charAt(i);
      if (c < 0x800) {
        // (0x7f - c) >>> 31 is 1 only for c above 0x7f, adding the second byte: 0xE9 counts as 2.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        try {
          // The helper adds only the extra bytes: 2 more for a char from 0x800, and for a
          // surrogate pair 2 more, with the low half skipped, so 4 total.
          utf8Length += encodedLengthGeneral(sequence, i);
        } catch (z23 e) {
          // An unpaired surrogate is measured by actually encoding the whole string.
          return sequence.getBytes(StandardCharsets.UTF_8).length;
        }
        break;
      }
    }
    if (utf8Length < utf16Length) {
      // The count wrapped past Integer.MAX_VALUE; adding 2^32 restores the true size for the
      // message.
      throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  private static int encodedLengthGeneral(final String sequence, final int start) throws z23 {
    final int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      final char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          final int cp = Character.codePointAt(sequence, i);
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new z23("Unpaired surrogate at index " + i + " of " + utf16Length);
          }
          i++;
        }
      }
    }
    return utf8Length;
  }
}
