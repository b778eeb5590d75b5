// Stand-in for libDTProto (Go library): builds the tun for the address the server assigns and
// returns its descriptor, or -1 when there is none.
package libDTProto;

public interface TunBuilder { long build(String address); }
