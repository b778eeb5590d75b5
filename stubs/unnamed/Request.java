// Stand-in for io.grpc.MethodDescriptor (grpc-api 1.85.1; final, its fullMethodName and serviceName
// fields private) as the copies of io.grpc.ServiceDescriptor and ManagedChannelImpl's channel
// (ServiceDescriptor, CallFactory) read it: a method's full name and its service's name.
package unnamed;

import io.grpc.MethodDescriptor;

public final class Request {
    public final MethodDescriptor descriptor;
    public final String fullName;
    public final String serviceName;

    public Request(MethodDescriptor descriptor) {
        this.descriptor = descriptor;
        this.fullName = descriptor.getFullMethodName();
        this.serviceName = descriptor.getServiceName();
    }

    @Override
    public String toString() {
        return descriptor.toString();
    }
}
