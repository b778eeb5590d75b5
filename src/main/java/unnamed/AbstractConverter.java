package unnamed;

/**
 * Has no receiver; apply simply forwards to convertValue.
 */
public abstract class AbstractConverter extends AbstractTypeBase implements Describable, ActionFunction {
   public AbstractConverter(Class owner, String name, String signature) {
      super(Kind.NO_RECEIVER, owner, name, signature, 0);
   }

   @Override
   public final Object apply(Object value) {
      return this.convertValue(value);
   }

   @Override
   public final Descriptor asDescriptor() {
      // The getClass call only forces FACTORY to be non-null.
      ReflectionSupport.FACTORY.getClass();
      return this;
   }

   public abstract Object convertValue(Object value);
}
