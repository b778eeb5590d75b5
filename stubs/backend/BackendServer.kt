// Stand-in for the app's gRPC backend (the real backend can't be had): a gRPC server on 127.0.0.1
// serving the device, config and text services (DeviceServiceGrpc, ConfigServiceGrpc,
// TextServiceGrpc: the app's own method descriptors). The app's messages declare no fields, so each
// call is answered with its reply type's empty message; the server keeps the name of each call it
// took (calls). It signs nothing: it holds no signing key, and the app refuses unsigned replies.
// The transport is grpc-netty's. The app is pointed at it by the Koin property
// BackendChannel.TARGET_PROPERTY ("backend.target" = 127.0.0.1:PORT).
// Run: java -cp target/classes:CLASSPATH backend.BackendServerKt PORT
package backend

import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.netty.NettyServerBuilder
import io.grpc.ServerServiceDefinition
import io.grpc.ServiceDescriptor
import io.grpc.stub.ServerCalls
import java.io.Closeable
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ConfigServiceGrpc
import unnamed.DeviceServiceGrpc
import unnamed.TextServiceGrpc

class BackendServer(port: Int) : Closeable {
    /** The full method name of each call taken, in order. */
    val calls: MutableList<String> = CopyOnWriteArrayList()

    private val server: Server = NettyServerBuilder.forAddress(InetSocketAddress("127.0.0.1", port))
        .addService(serve(DeviceServiceGrpc.getServiceDescriptor()))
        .addService(serve(ConfigServiceGrpc.getServiceDescriptor()))
        .addService(serve(TextServiceGrpc.getServiceDescriptor()))
        .build()
        .start()

    val target get() = "127.0.0.1:${server.port}"

    @Suppress("UNCHECKED_CAST")
    private fun serve(descriptor: ServiceDescriptor): ServerServiceDefinition {
        val builder = ServerServiceDefinition.builder(descriptor)
        for (method in descriptor.methods.map { it as MethodDescriptor<Any, Any> }) {
            val reply = (method.responseMarshaller as MethodDescriptor.PrototypeMarshaller<Any>).messagePrototype
            builder.addMethod(method, ServerCalls.asyncUnaryCall { _, out ->
                calls += method.fullMethodName
                out.onNext(reply)
                out.onCompleted()
            })
        }
        return builder.build()
    }

    override fun close() {
        server.shutdownNow()
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(args[0].toInt())
    println("backend on " + server.target)
}
