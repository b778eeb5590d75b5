package unnamed;

/** TunnelSettingsMessage's builder: protobuf-lite's builder over the message's default instance. */
public final class TunnelSettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public TunnelSettingsBuilder(TunnelSettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
