package org.hp.systinet.localization;

/**
 * Runtime exception whose message is a localized L10n.
 */
public class LocalizedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private L10n message;

    public LocalizedRuntimeException() {
        super();
    }

    public LocalizedRuntimeException(L10n message) {
        this.message = message;
    }

    public LocalizedRuntimeException(L10n message, Throwable cause) {
        super(cause);
        this.message = message;
    }

    /**
     * @return the localized message, or null when none was given
     */
    public String getMessage() {
        return message != null ? message.getString() : null;
    }
}
