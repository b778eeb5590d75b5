/*
 * Shared constant headers for gRPC requests over OkHttp: the scheme and method pseudo-headers in
 * two variants each, the gRPC content type and te: trailers.
 */
package unnamed;

import io.grpc.internal.GrpcUtil;
import okhttp3.internal.http2.Header;

public abstract class GrpcHeaders {
    public static final Header schemeHttps =
            new Header(Header.TARGET_SCHEME, "https");

    public static final Header schemeHttp =
            new Header(Header.TARGET_SCHEME, "http");

    public static final Header methodPost =
            new Header(Header.TARGET_METHOD, "POST");

    public static final Header methodGet =
            new Header(Header.TARGET_METHOD, "GET");

    /**
     * The name comes from gRPC's own content-type metadata key, so it matches what the gRPC layer
     * expects.
     */
    public static final Header contentTypeGrpc =
            new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");

    public static final Header teTrailers =
            new Header("te", "trailers");
}
