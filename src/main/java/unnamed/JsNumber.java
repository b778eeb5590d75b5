/*
 * Wraps a double as a script-style number value: conversion to text and to boolean, a toString
 * member call, and value-based equality. A null input becomes NaN, so every method can rely on a
 * non-null value.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsNumber implements JsValue {
    public final Double value;

    public JsNumber(Double d) {
        this.value = d == null ? Double.NaN : d;
    }

    @Override
    public final String asString() {
        // Text follows the script number format: plain notation when the decimal exponent is
        // between -7 and 20 inclusive, otherwise exponential form with an explicit sign.
        Double d = this.value;
        if (d.isNaN()) {
            return "NaN";
        }
        if (d.isInfinite()) {
            if (d > 0.0d) {
                return "Infinity";
            }
            return "-Infinity";
        }
        BigDecimal bigDecimalValue = BigDecimal.valueOf(d.doubleValue());
        // Both zeros (0.0 and -0.0) are replaced by an unscaled zero, so they print as "0".
        if (bigDecimalValue.signum() == 0) {
            bigDecimalValue = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            bigDecimalValue = bigDecimalValue.stripTrailingZeros();
        }
        DecimalFormat df = new DecimalFormat("0E0");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // With one fraction digit fewer than the precision, every significant digit is kept. For
        // example, 123.0 strips to 123, precision 3, and is formatted as "1.23E2".
        df.setMinimumFractionDigits(bigDecimalValue.precision() - 1);
        String result = df.format(bigDecimalValue);
        int indexOfE = result.indexOf("E");
        if (indexOfE > 0) {
            int exp = Integer.parseInt(result.substring(indexOfE + 1));
            // Tracing the range: 123 has exponent 2, so it prints plainly as "123". 1e21 formats
            // as "1E21" and becomes "1e+21". 1e-7 fails the -7 bound and becomes "1e-7".
            if ((exp < 0 && exp > -7) || (exp >= 0 && exp < 21)) {
                return bigDecimalValue.toPlainString();
            }
            return result.replace("E-", "e-").replace("E", "e+");
        }
        return result;
    }

    @Override
    public final Boolean toBoolean() {
        Double d = this.value;
        // NaN and both zeros are false, and every other value is true, including the infinities.
        return !d.isNaN() && d.doubleValue() != 0.0d;
    }

    @Override
    public final JsValue invoke(String member, Scope globals, ArrayList args) {
        // toString is the only supported member call. Any other member throws an error with a
        // message in the form "1.5.foo is not a function.".
        if ("toString".equals(member)) {
            return new JsString(asString());
        }
        throw new IllegalArgumentException(asString() + "." + member + " is not a function.");
    }

    @Override
    public final Iterator propertyIterator() {
        // Numbers have no enumerable properties, so the iterator is null.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JsNumber)) {
            return false;
        }
        JsNumber that = (JsNumber) obj;
        // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, which differs from
        // numeric ==.
        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final JsValue copy() {
        return new JsNumber(this.value);
    }

    @Override
    public final String toString() {
        return asString();
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }
}
