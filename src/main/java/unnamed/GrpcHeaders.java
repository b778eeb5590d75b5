/*
 * Shared HeaderField constants for building gRPC requests: the scheme and method pseudo-headers,
 * the content type application/grpc under the name of GrpcConstants.CONTENT_TYPE_KEY, and te set
 * to trailers.
 */
package unnamed;

public abstract class GrpcHeaders {
    public static final HeaderField schemeHttps =
            new HeaderField(HeaderField.SCHEME, "https");

    public static final HeaderField schemeHttp =
            new HeaderField(HeaderField.SCHEME, "http");

    public static final HeaderField methodPost =
            new HeaderField(HeaderField.METHOD, "POST");

    public static final HeaderField methodGet =
            new HeaderField(HeaderField.METHOD, "GET");

    public static final HeaderField contentTypeGrpc =
            new HeaderField(GrpcConstants.CONTENT_TYPE_KEY.name, "application/grpc");

    /**
     * gRPC over HTTP/2 expects requests to carry te with the value trailers.
     */
    public static final HeaderField teTrailers =
            new HeaderField("te", "trailers");
}
