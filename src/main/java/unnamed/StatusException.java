/*
 * Wraps a Play services Status in a checked exception whose message joins the status code and the
 * status message with a colon.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    /**
     * A null status message gives just the code and the separator, so code 8 yields "8: ".
     */
    private static String buildMessage(Status status) {
        if (status.getStatusMessage() != null) {
            int code = status.getStatusCode();
            String message = status.getStatusMessage();
            // Capacity is the exact combined length of code, separator and message.
            StringBuilder sb = new StringBuilder(String.valueOf(code).length() + 2 + String.valueOf(message).length());
            sb.append(code);
            sb.append(": ");
            sb.append(message);
            return sb.toString();
        }
        int code2 = status.getStatusCode();
        StringBuilder sb2 = new StringBuilder(String.valueOf(code2).length() + 2);
        sb2.append(code2);
        sb2.append(": ");
        sb2.append("");
        return sb2.toString();
    }
}
