package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Builds adapters for both plain array classes and generic array types, and returns null for
 * anything else so Gson tries other factories.
 */
public class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Type type = typeToken.type;
        boolean isGenericArray = type instanceof GenericArrayType;
        if (!isGenericArray && (!(type instanceof Class) || !((Class) type).isArray())) {
            return null;
        }
        if (isGenericArray) {
            type = ((GenericArrayType) type).getGenericComponentType();
        } else {
            type = ((Class) type).getComponentType();
        }
        // The component adapter is looked up through Gson, so nested arrays recurse through this
        // factory.
        TypeAdapter componentAdapter = gson.getAdapter(new TypeToken(type));
        return new ArrayTypeAdapter(gson, componentAdapter, Preconditions2.getRawType(type));
    }
}
