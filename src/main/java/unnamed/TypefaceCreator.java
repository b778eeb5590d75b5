package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds a Typeface by reflection over a hidden Typeface factory.
 */
public final class TypefaceCreator extends androidx.core.graphics.TypefaceCompatApi26Impl {
    // Wraps the font family in a one-element array and builds the Typeface with
    // "sans-serif" as fallback and -1 for weight and italic.
    @Override
    public final Typeface createFromFamiliesWithDefault(Object firstFont) {
        try {
            // The factory takes an array of font families, so a one-element array is built of the
            // runtime family class.
            Object fontFamily = Array.newInstance(mFontFamily, 1);
            Array.set(fontFamily, 0, firstFont);

            return (Typeface) mCreateFromFamiliesWithDefault.invoke(
                    null, fontFamily, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are handed off, rethrown unchecked.
            ErrorHandling.handle(e);
            return null;
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class fontFamily) throws NoSuchMethodException {
        // The parameter types must match exactly, including the array type built from the given
        // family class.
        Method createFromFamiliesWithDefault =
                Typeface.class.getDeclaredMethod(
                        "createFromFamiliesWithDefault",
                        Array.newInstance(fontFamily, 1).getClass(),
                        String.class,
                        int.class,
                        int.class);
        // The method is not public, so access must be forced before invoke.
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }
}
