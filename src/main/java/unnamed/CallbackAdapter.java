package unnamed;

import java.net.Socket;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one of a tunnel service's callbacks to what the tunnel client and its transport
 * pipeline call; kind picks the role. 1: the client's socket protector, handing the descriptor
 * (a Long) to the target function. 15: the pipeline's socket protector, handing a new Socket to
 * the target function. 16: the pipeline's logger, writing each line to the target
 * ReceiverRegistry.
 */
public final class CallbackAdapter implements Logger, libDTProto.Protector, Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean protect(long fd) {
        ((Function1) target).invoke(fd);
        return true;
    }

    @Override
    public Object invoke(Object socket) {
        return ((Function1) target).invoke((Socket) socket);
    }

    @Override
    public void log(String text, Object... args) {
        ((ReceiverRegistry) target).log(args.length == 0 ? text : String.format(text, args));
    }
}
