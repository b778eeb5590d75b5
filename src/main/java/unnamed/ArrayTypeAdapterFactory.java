/*
 * Gson factory that builds an ArrayTypeAdapter for any array type, plain or generic, by looking up
 * the adapter for the element type and pairing it with the element's raw class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.GsonTypes;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.getType();
        boolean isGenericArray = type instanceof GenericArrayType;
        if (!isGenericArray && (!(type instanceof Class) || !((Class) type).isArray())) {
            // Returning null tells Gson this factory does not handle the type, so it moves on to
            // the next factory.
            return null;
        }
        if (isGenericArray) {
            type = ((GenericArrayType) type).getGenericComponentType();
        } else {
            type = ((Class) type).getComponentType();
        }
        TypeAdapter componentAdapter = gson.getAdapter(TypeToken.get(type));
        return new ArrayTypeAdapter(gson, componentAdapter, GsonTypes.getRawType(type));
    }
}
