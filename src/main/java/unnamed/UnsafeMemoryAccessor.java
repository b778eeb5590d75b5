/*
 * Gives the base accessor boolean, float, double and byte access through sun.misc.Unsafe. Floats
 * and doubles move as raw int and long bit patterns through Unsafe. Booleans and bytes go through
 * UnsafeAccess helpers chosen by the platform byte order. Each method switches on variant, but in
 * every method both branches run the same code.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        // The superclass always receives 2, whatever variant is passed. variant itself is read
        // only by the switches below.
        super(unsafe, 2);
        this.variant = variant;
    }

    public final int variant;

    @Override
    public boolean getBoolean(long offset, Object obj) {
        switch (variant) {
            case 0:
                // IS_BIG_ENDIAN selects the byte-order-specific reader on each call.
                return UnsafeAccess.IS_BIG_ENDIAN
                        ? UnsafeAccess.getBooleanBigEndian(offset, obj)
                        : UnsafeAccess.getBooleanLittleEndian(offset, obj);
            default:
                return UnsafeAccess.IS_BIG_ENDIAN
                        ? UnsafeAccess.getBooleanBigEndian(offset, obj)
                        : UnsafeAccess.getBooleanLittleEndian(offset, obj);
        }
    }

    @Override
    public void putBoolean(Object obj, long offset, boolean value) {
        switch (variant) {
            case 0:
                // true is stored as byte 1 and false as 0, through the same byte-order helpers
                // that putByte uses.
                byte asByte = value ? (byte) 1 : (byte) 0;
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, offset, asByte);
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, offset, asByte);
                }
                break;
            default:
                byte asByteDefault = value ? (byte) 1 : (byte) 0;
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, offset, asByteDefault);
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, offset, asByteDefault);
                }
        }
    }

    @Override
    public float getFloat(long offset, Object obj) {
        switch (variant) {
            case 0:
                // The 32-bit word at the offset is read with getInt and reinterpreted as a float,
                // so values written by putFloat read back unchanged.
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(obj, offset));
        }
    }

    @Override
    public void putFloat(Object obj, long offset, float value) {
        switch (variant) {
            case 0:
                // floatToIntBits writes every NaN as the single canonical NaN pattern, so NaN
                // payload bits are not preserved.
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
                break;
            default:
                unsafe.putInt(obj, offset, Float.floatToIntBits(value));
        }
    }

    @Override
    public double getDouble(long offset, Object obj) {
        switch (variant) {
            case 0:
                // Same scheme as getFloat, using a 64-bit word read with getLong.
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(obj, offset));
        }
    }

    @Override
    public void putDouble(Object obj, long offset, double doubleValue) {
        switch (variant) {
            case 0:
                // As with floats, doubleToLongBits collapses every NaN to the canonical pattern
                // before the 64-bit write.
                long longBits = Double.doubleToLongBits(doubleValue);
                unsafe.putLong(obj, offset, longBits);
                break;
            default:
                long longBits2 = Double.doubleToLongBits(doubleValue);
                unsafe.putLong(obj, offset, longBits2);
        }
    }

    @Override
    public void putByte(Object obj, long offset, byte value) {
        switch (variant) {
            case 0:
                // The byte-order flag chooses between the two UnsafeAccess writers, as putBoolean
                // does.
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, offset, value);
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, offset, value);
                }
                break;
            default:
                if (UnsafeAccess.IS_BIG_ENDIAN) {
                    UnsafeAccess.putByteBigEndian(obj, offset, value);
                } else {
                    UnsafeAccess.putByteLittleEndian(obj, offset, value);
                }
        }
    }


}
