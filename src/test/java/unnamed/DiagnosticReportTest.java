/*
 * Checks when the report text includes the last-crash section and how long its stack trace may be.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiagnosticReportTest {
    private static DiagnosticReport report(String message, String date, String trace) {
        return new DiagnosticReport("t", "d", "a", "x86", "1MB / 2MB", "op", null, true, 2, false, "N/A", message, date, trace);
    }

    @Test
    public void crashSectionNeedsMessageOrTraceAndTraceIsCutAt1500() {
        // A blank message with no trace leaves the section out.
        assertFalse(report(" ", "Mon", null).toReportText().contains("ÚLTIMO CRASH"));
        // A null message with a 1600-char trace keeps the section. It prints an empty message and
        // cuts the trace to 1500 chars.
        String text = report(null, "Mon", "e".repeat(1600)).toReportText();
        assertTrue(text.contains("ÚLTIMO CRASH REGISTRADO:\nData: Mon\nMensagem: \nStack Trace:\n" + "e".repeat(1500) + "\n===="));
    }
}
