package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Stands in for an adapter whose delegate is set only after cyclic type resolution finishes. Until
 * delegate is assigned, every call goes to ErrorThrower.report.
 */
public class CyclicDependencyAdapter extends DelegatingValueAdapter {
   public ValueAdapter delegate = null;

   @Override
   public final Object read(ValueReader reader) throws MalformedURLException, UnknownHostException, MalformedValueException {
      ValueAdapter delegate = this.delegate;
      Object result;
      if(delegate != null) {
         result = delegate.read(reader);
      } else {
         ErrorThrower.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         // If report returns instead of throwing, the read yields null.
         result = null;
      }

      return result;
   }

   @Override
   public final void write(ValueWriter writer, Object value) throws IOException {
      ValueAdapter delegate = this.delegate;
      if(delegate != null) {
         delegate.write(writer, value);
      } else {
         ErrorThrower.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      }

   }

   @Override
   public final ValueAdapter getDelegate() {
      ValueAdapter delegate = this.delegate;
      ValueAdapter result;
      if(delegate != null) {
         result = delegate;
      } else {
         ErrorThrower.report("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         result = null;
      }

      return result;
   }
}
