/*
 * Fills a 128-entry table, indexed by ASCII code, with each character's digit value, once at class
 * load.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexCodes {
    // '0'-'9' map to 0-9, 'A'-'Z' and 'a'-'z' to 10-35, every other ASCII char to -1
    public static final byte[] HEX_DECODE_TABLE;

    static {
        byte[] bArr = new byte[128];
        HEX_DECODE_TABLE = bArr;
        int i = 0;
        // Filling with -1 first leaves every entry that the loops below do not set marked invalid.
        Arrays.fill(bArr, (byte) -1);
        for (int i2 = 0; i2 < 10; i2++) {
            // 48 is '0', so '7' (index 55) stores 7.
            HEX_DECODE_TABLE[i2 + 48] = (byte) i2;
        }
        while (i < 26) {
            byte[] bArr2 = HEX_DECODE_TABLE;
            byte b = (byte) (i + 10);
            // Both cases share one value, so 'f' (102) and 'F' (70) both store 15.
            bArr2[i + 65] = b;
            bArr2[i + 97] = b;
            i++;
        }
    }
}
