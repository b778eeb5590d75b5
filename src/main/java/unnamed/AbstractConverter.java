package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

/**
 * Has no receiver; invoke simply forwards to get.
 */
public abstract class AbstractConverter extends PropertyReference1 {
   public AbstractConverter(Class owner, String name, String signature) {
      super(CallableReference.NO_RECEIVER, owner, name, signature, 0);
   }

   @Override
   public final Object invoke(Object value) {
      return this.get(value);
   }

   @Override
   public final KCallable computeReflected() {
      // The reflection factory gives back this reference itself unless kotlin-reflect is present.
      return Reflection.property1(this);
   }

   public abstract Object get(Object value);
}
