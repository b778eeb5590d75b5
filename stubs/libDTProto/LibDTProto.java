// Stand-in for libDTProto (Go library): gomobile names the Go func New as new_.
package libDTProto;

public abstract class LibDTProto {
    public static DTProtoClient new_(DTProtoClientConfig config, TunBuilder tun, Dialer dialer, Protector protector, StatusListener status, LogListener log) {
        return new DTProtoClient(config, tun, dialer, protector, status, log);
    }
}
