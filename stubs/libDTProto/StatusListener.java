// Stand-in for libDTProto (Go library): the client's status, one of CONNECTING, AUTHENTICATING,
// CONNECTED, RECONNECTING, AUTH_FAILED, DISCONNECTED, with the error that caused it.
package libDTProto;

public interface StatusListener { void update(String status, Exception error); }
