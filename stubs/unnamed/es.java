package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;
import io.grpc.StatusException;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.Executor;

/**
 * Replacement for the obfuscated members of gRPC's ClientCalls (no public names to point at): a is
 * asyncUnaryCall, c blockingUnaryCall, d blockingV2UnaryCall (failing with tp2) and f
 * futureUnaryCall (its future seen as ui1).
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

    public static ui1 f(ClientCall call, Object request) {
        return new FutureView(ClientCalls.futureUnaryCall(call, request));
    }

    /**
     * The call's future, with addListener also under its obfuscated name.
     */
    private static final class FutureView extends ForwardingListenableFuture.SimpleForwardingListenableFuture implements ui1 {
        FutureView(ListenableFuture delegate) {
            super(delegate);
        }

        @Override
        public void a(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
