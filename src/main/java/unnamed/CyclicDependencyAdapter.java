package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Stands in for an adapter whose delegate is set only after cyclic type resolution finishes. Until
 * delegate is assigned, every call goes to ErrorThrower.error.
 */
public class CyclicDependencyAdapter extends SerializationDelegatingTypeAdapter {
   public TypeAdapter delegate = null;

   @Override
   public final Object read(JsonReader reader) throws IOException {
      TypeAdapter delegate = this.delegate;
      Object result;
      if(delegate != null) {
         result = delegate.read(reader);
      } else {
         ErrorThrower.error("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         // error always throws; the null below only satisfies the compiler.
         result = null;
      }

      return result;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      TypeAdapter delegate = this.delegate;
      if(delegate != null) {
         delegate.write(writer, value);
      } else {
         ErrorThrower.error("Adapter for type with cyclic dependency has been used before dependency has been resolved");
      }

   }

   @Override
   public final TypeAdapter getSerializationDelegate() {
      TypeAdapter delegate = this.delegate;
      TypeAdapter result;
      if(delegate != null) {
         result = delegate;
      } else {
         ErrorThrower.error("Adapter for type with cyclic dependency has been used before dependency has been resolved");
         result = null;
      }

      return result;
   }
}
