// Stand-in for libDTProto (Go library): keeps a socket the client opens itself out of the tunnel.
package libDTProto;

public interface Protector { boolean protect(long fd); }
