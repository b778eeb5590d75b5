/*
 * Immutable triple linking a key class and a value class to their ValueConverter.
 */
package unnamed;

public final class TypeBinding {
   public final Class keyType;
   public final Class valueType;
   public final ValueConverter converter;

   public TypeBinding(Class keyType, Class valueType, ValueConverter converter) {
      this.keyType = keyType;
      this.valueType = valueType;
      this.converter = converter;
   }
}
