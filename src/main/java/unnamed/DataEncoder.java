/*
 * Writes the payload as one EncodedFrame, tagged with the codec format from the sink's settings,
 * to the slot's output and then flushes that output.
 */
package unnamed;

public final class DataEncoder implements Encoder {
   public final EncoderConfig sink;
   public final Object payload;

   public DataEncoder(EncoderConfig sink, Object payload) {
      this.sink = sink;
      this.payload = payload;
   }

   @Override
   public final void encode(SlotState state) {
      OutputSink output = state.value;
      Codec codec = this.sink.settings.codec;
      Payload payload = (Payload)this.payload;
      output.write(new EncodedFrame(payload, codec.format));
      state.value.flush();
   }
}
