package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProcessDataSerializer implements GeneratedSerializer {
   public static final ProcessDataSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ProcessDataSerializer serializer = new ProcessDataSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", serializer, 2);
      pluginDescriptor.addElement("pid", false);
      pluginDescriptor.addElement("uuid", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int seen = 0;
      String uuid = null;
      boolean reading = true;
      int pid = 0;

      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               uuid = composite.decodeStringElement(descriptor, 1);
               seen |= 2;
            } else {
               pid = composite.decodeIntElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(descriptor);
      return new ProcessData(seen, pid, uuid);
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ProcessData data = (ProcessData) value;
      SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      int pid = data.pid;
      composite.encodeIntElement(descriptor, 0, pid);
      String uuid = data.uuid;
      composite.encodeStringElement(descriptor, 1, uuid);
      composite.endStructure(descriptor);
   }
}
