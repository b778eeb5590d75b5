/*
 * Checks how XhttpSession.buildErrorMessage turns a failed HTTP response into a one-line message
 * that starts with the given label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

public class XhttpSessionTest {
    private static Response response(int code, String message, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message(message)
                .body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
    }

    @Test
    public void errorMessageDropsHtmlAndCleansBodyText() {
        // An HTML body is left out entirely, so only the status code and reason phrase remain.
        assertEquals("up: HTTP 502 (Bad Gateway)", XhttpSession.buildErrorMessage(response(502, "Bad Gateway", "<html>x</html>"), "up"));
        // The angle brackets are dropped, leaving "ab" followed by 200 x, and the text is cut to
        // 100 characters: 2 plus 98.
        assertEquals("up: HTTP 404 (ab" + "x".repeat(98) + ")",
                XhttpSession.buildErrorMessage(response(404, "Not Found", "a<b>" + "x".repeat(200)), "up"));
    }
}
