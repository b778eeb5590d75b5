package unnamed

/** A gRPC client stub of any service. */
typealias ServiceStub = io.grpc.stub.AbstractStub<*>
