/*
 * Holds one snapshot of device, session and crash state and renders it as a Portuguese plain-text
 * report, with the app version and build type written as fixed text rather than stored. asText,
 * toText and toReportText all return the same string. equals, hashCode and toString cover every
 * field.
 */
package unnamed;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class DiagnosticReport {
    public final int consecutiveCrashes;
    public final String deviceModel;
    public final String lastCrashDate;
    public final String lastCrashMessage;
    public final String lastCrashStackTrace;
    public final String localIp;
    public final String memoryUsage;
    public final String operatorName;
    public final boolean safeModeActive;
    public final boolean sessionActive;
    public final String sessionExpiresAt;
    public final String supportedAbis;
    public final String timestamp;
    public final String androidVersion;

    /**
     * timestamp, deviceModel, androidVersion, supportedAbis, memoryUsage, operatorName and
     * sessionExpiresAt must be non-null, since equals and hashCode call methods on them directly;
     * localIp and the three crash fields may be null.
     */
    public DiagnosticReport(String timestamp, String deviceModel,
                            String androidVersion, String supportedAbis, String memoryUsage, String operatorName,
                            String localIp, boolean safeModeActive, int consecutiveCrashes, boolean sessionActive,
                            String sessionExpiresAt, String lastCrashMessage, String lastCrashDate, String lastCrashStackTrace) {
        this.timestamp = timestamp;
        this.deviceModel = deviceModel;
        this.androidVersion = androidVersion;
        this.supportedAbis = supportedAbis;
        this.memoryUsage = memoryUsage;
        this.operatorName = operatorName;
        this.localIp = localIp;
        this.safeModeActive = safeModeActive;
        this.consecutiveCrashes = consecutiveCrashes;
        this.sessionActive = sessionActive;
        this.sessionExpiresAt = sessionExpiresAt;
        this.lastCrashMessage = lastCrashMessage;
        this.lastCrashDate = lastCrashDate;
        this.lastCrashStackTrace = lastCrashStackTrace;
    }

    /** The report's plain text, as copied to the clipboard. */
    public final String asText() {
        return toReportText();
    }

    /** The report's plain text, under the name some callers use. */
    public final String toText() {
        return toReportText();
    }

    /**
     * Builds the report line by line in a fixed order, each label followed by its value and a
     * newline, with separator lines at the top and bottom.
     */
    public final String toReportText() {
        StringBuilder sb = new StringBuilder();
        sb.append("==========================================\n");
        sb.append("       QUATANIX - RELATÓRIO DE DIAGNÓSTICO  \n");
        sb.append("==========================================\n");
        sb.append("Data de Emissão: ".concat(this.timestamp));
        sb.append('\n');
        sb.append("App: 5.0.0 (100) [release]");
        sb.append('\n');
        sb.append("Dispositivo: ".concat(this.deviceModel));
        sb.append('\n');
        sb.append("Android: ".concat(this.androidVersion));
        sb.append('\n');
        sb.append("Arquitetura: ".concat(this.supportedAbis));
        sb.append('\n');
        sb.append("Memória (Heap): ".concat(this.memoryUsage));
        sb.append('\n');
        // A null localIp leaves empty parentheses, so operatorName "X" with a null localIp gives
        // "Rede / Operadora: X ()".
        sb.append("Rede / Operadora: " + this.operatorName + " (" + (this.localIp == null ? "" : this.localIp) + ")");
        sb.append('\n');
        sb.append("Modo Seguro: ".concat(this.safeModeActive ? "ATIVO" : "Inativo"));
        sb.append('\n');
        sb.append("Crashes Consecutivos: " + this.consecutiveCrashes);
        sb.append('\n');
        // The expiry time is printed only when a session is active; otherwise only the negative
        // answer appears and sessionExpiresAt is ignored.
        sb.append("Sessão Autenticada: ".concat(this.sessionActive ? "Sim (Expira em: " + this.sessionExpiresAt + ")" : "Não"));
        sb.append('\n');
        // The crash block appears when either the message or the stack trace has non-blank text,
        // so a blank message with a real stack trace still prints the block with an empty message
        // line.
        if (!(this.lastCrashMessage == null || StringsKt.isBlank(this.lastCrashMessage)) || !(this.lastCrashStackTrace == null || StringsKt.isBlank(this.lastCrashStackTrace))) {
            sb.append("------------------------------------------\n");
            sb.append("ÚLTIMO CRASH REGISTRADO:\n");
            // A null date or message prints as an empty value rather than the word null.
            String str = this.lastCrashDate;
            if (str == null) {
                str = "";
            }
            sb.append("Data: ".concat(str));
            sb.append('\n');
            String str2 = this.lastCrashMessage;
            if (str2 == null) {
                str2 = "";
            }
            sb.append("Mensagem: ".concat(str2));
            sb.append('\n');
            // The stack trace is tested again on its own because the block may have been entered
            // on the message alone.
            if (this.lastCrashStackTrace != null && !StringsKt.isBlank(this.lastCrashStackTrace)) {
                sb.append("Stack Trace:\n");
                // Only the first 1500 characters of the trace are kept, so a 4000-character trace
                // is cut to 1500 while shorter traces pass through whole.
                sb.append(StringsKt.take(this.lastCrashStackTrace, 1500));
                sb.append('\n');
            }
        }
        sb.append("==========================================\n");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosticReport)) {
            return false;
        }
        DiagnosticReport diagnosticReport = (DiagnosticReport) obj;
        // Compares the same fields that hashCode mixes, so equal reports hash equally;
        // Objects.equals is used only for the fields that may be null.
        return this.timestamp.equals(diagnosticReport.timestamp) && this.deviceModel.equals(diagnosticReport.deviceModel) && this.androidVersion.equals(diagnosticReport.androidVersion) && this.supportedAbis.equals(diagnosticReport.supportedAbis) && this.memoryUsage.equals(diagnosticReport.memoryUsage) && this.operatorName.equals(diagnosticReport.operatorName) && Objects.equals(this.localIp, diagnosticReport.localIp) && this.safeModeActive == diagnosticReport.safeModeActive && this.consecutiveCrashes == diagnosticReport.consecutiveCrashes && this.sessionActive == diagnosticReport.sessionActive && this.sessionExpiresAt.equals(diagnosticReport.sessionExpiresAt) && Objects.equals(this.lastCrashMessage, diagnosticReport.lastCrashMessage) && Objects.equals(this.lastCrashDate, diagnosticReport.lastCrashDate) && Objects.equals(this.lastCrashStackTrace, diagnosticReport.lastCrashStackTrace);
    }

    @Override
    public final int hashCode() {
        // The two constants are folded in for the fixed app version and build type.
        int mix = ((this.timestamp.hashCode() * 31 + 1407652441) * 31 + 1090594823) * 31;
        // Each value is boxed before hashing, so a boolean adds 1231 for true or 1237 for false,
        // consecutiveCrashes adds its own value, and a null localIp adds 0.
        for (Object field : new Object[]{deviceModel, androidVersion, supportedAbis, memoryUsage, operatorName, localIp, safeModeActive, consecutiveCrashes, sessionActive, sessionExpiresAt}) mix = (mix + Objects.hashCode(field)) * 31;
        // The nullable crash fields finish the chain, each adding 0 when null, and the last one is
        // added without a final multiply by 31.
        int hashCode = (mix + (this.lastCrashMessage == null ? 0 : this.lastCrashMessage.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.lastCrashDate == null ? 0 : this.lastCrashDate.hashCode())) * 31;
        return hashCode2 + (this.lastCrashStackTrace != null ? this.lastCrashStackTrace.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // appVersion and buildType are written as literals because they are not fields of the
        // report.
        StringBuilder sb = new StringBuilder("DiagnosticReport(timestamp=").append(this.timestamp).append(", appVersion=5.0.0 (100), buildType=release, deviceModel=").append(this.deviceModel).append(", androidVersion=");
        sb.append(this.androidVersion).append(", supportedAbis=").append(this.supportedAbis).append(", memoryUsage=");
        sb.append(this.memoryUsage).append(", operatorName=").append(this.operatorName).append(", localIp=");
        sb.append(this.localIp);
        sb.append(", safeModeActive=");
        sb.append(this.safeModeActive);
        sb.append(", consecutiveCrashes=");
        sb.append(this.consecutiveCrashes);
        sb.append(", sessionActive=");
        sb.append(this.sessionActive);
        sb.append(", sessionExpiresAt=");
        sb.append(this.sessionExpiresAt).append(", lastCrashMessage=").append(this.lastCrashMessage).append(", lastCrashDate=");
        return sb.append(this.lastCrashDate).append(", lastCrashStackTrace=").append(this.lastCrashStackTrace).append(")").toString();
    }
}
