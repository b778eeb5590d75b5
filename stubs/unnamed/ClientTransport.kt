package unnamed

/*
 * Stand-in for grpc-okhttp's client transport (grpc-okhttp is not served, and the library keeps
 * its transport class package-private): named only so its frame logger takes the transport's name.
 */
class ClientTransport private constructor()
