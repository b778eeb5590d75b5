package unnamed;

/** Holds a response whose body is read whole and handed on (BackgroundTaskRunnable case 13). */
public final class BodyHolder {
    public final Response response;

    public BodyHolder(Response response) {
        this.response = response;
    }

    /** A response: its body, a ByteSource. */
    public static final class Response {
        public final Object body;

        public Response(Object body) {
            this.body = body;
        }
    }
}
