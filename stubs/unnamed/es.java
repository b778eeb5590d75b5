package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import io.grpc.StatusException;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * Replacement for the obfuscated members of gRPC's ClientCalls (no public names to point at): a is
 * asyncUnaryCall, c blockingUnaryCall, d blockingV2UnaryCall (failing with tp2) and f
 * futureUnaryCall.
 */
public final class es {
    private es() {
    }

    public static void a(ClientCall call, Object request, StreamObserver responseObserver) {
        ClientCalls.asyncUnaryCall(call, request, responseObserver);
    }

    public static Object c(Channel channel, MethodDescriptor method, CallOptions callOptions, Object request) {
        return ClientCalls.blockingUnaryCall(channel, method, callOptions, request);
    }

    public static Object d(Channel channel, MethodDescriptor method, CallOptions callOptions, Object request) throws tp2 {
        try {
            return ClientCalls.blockingV2UnaryCall(channel, method, callOptions, request);
        } catch (StatusException e) {
            throw new tp2(e);
        }
    }

    public static ListenableFuture f(ClientCall call, Object request) {
        return ClientCalls.futureUnaryCall(call, request);
    }
}
