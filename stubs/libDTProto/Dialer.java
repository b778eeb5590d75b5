// Stand-in for libDTProto (Go library): opens the link to the server through the app's transport
// pipeline (TCP, TLS, payload, XHTTP or BHTTP); the client speaks its protocol over the socket.
package libDTProto;

public interface Dialer { java.net.Socket dial() throws Exception; }
