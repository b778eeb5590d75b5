/*
 * OutboundCall whose only visible behaviour depends on level. At levels 0 and 1, start does
 * nothing. At any other level, start closes the call at once through the listener, with
 * ChannelController.CLOSED_STATUS and new empty Headers. The cancel, request, sendMessage and
 * halfClose overrides have no effect at any level.
 */
package unnamed;

public final class DefaultLogger extends OutboundCall {
    public final int level;

    public DefaultLogger(int i) {
        super();
        this.level = i;
    }

    private final void logDebugError(String str, Throwable th) {
    }

    private final void logInfoError(String str, Throwable th) {
    }

    private final void logWarningError(String str, Throwable th) {
    }

    private final void logDebug() {
    }

    private final void logInfo() {
    }

    private final void logWarning() {
    }

    private final void logDebugCode(int i) {
    }

    private final void logInfoCode(int i) {
    }

    private final void logWarningCode(int i) {
    }

    private final void logDebugValue(Object obj) {
    }

    private final void logInfoValue(Object obj) {
    }

    private final void logWarningValue(Object obj) {
    }

    private final void logDebugEvent(CallListener event, Headers headers) {
    }

    private final void logInfoEvent(CallListener event, Headers headers) {
    }

    @Override // OutboundCall
    public final void start(CallListener event, Headers headers) {
        // Example: with level 2, start calls event.onClose exactly once, before the caller can
        // send anything.
        int i = this.level;
        if (i != 0) {
            if (i != 1) {
                event.onClose(ChannelController.CLOSED_STATUS, new Headers());
            }
        }
    }

    @Override // OutboundCall
    public final void cancel(String str, Throwable th) {
        if (this.level != 0) {
        }
    }

    @Override // OutboundCall
    public final void request(int i) {
        if (this.level != 0) {
        }
    }

    @Override // OutboundCall
    public final void sendMessage(Object obj) {
        if (this.level != 0) {
        }
    }

    @Override // OutboundCall
    public final void halfClose() {
        if (this.level != 0) {
        }
    }
}
