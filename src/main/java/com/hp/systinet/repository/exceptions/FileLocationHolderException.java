/*
 * Unchecked exception carrying an optional localized L10n message and an optional underlying
 * cause, for failures in file location holding.
 */
package com.hp.systinet.repository.exceptions;

import org.hp.systinet.localization.L10n;
import org.hp.systinet.localization.LocalizedRuntimeException;

/**
 * Exception for file location holder.
 *
 */
public class FileLocationHolderException extends LocalizedRuntimeException {

    private static final long serialVersionUID = 1L;

    public FileLocationHolderException() {
        super();
    }

    /**
     * Builds without a message, then attaches the cause through initCause, which Throwable allows
     * at most once per instance.
     */
    public FileLocationHolderException(Exception cause) {
        super();
        initCause(cause);
    }

    public FileLocationHolderException(L10n msg) {
        super(msg);
    }

    public FileLocationHolderException(L10n msg, Exception cause) {
        super(msg, cause);
    }
}
