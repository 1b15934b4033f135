/*
 * Base of the SDM exceptions: a localized runtime exception whose constructors take an optional
 * L10n message and an optional cause.
 */
package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;

import org.hp.systinet.localization.L10n;
import org.hp.systinet.localization.LocalizedRuntimeException;

/**
 * Root exception thrown to indicate user errors during SDM manipulations.
 */
@Public
public class SdmException extends LocalizedRuntimeException {

    public SdmException() {
        super();
    }

    public SdmException(Throwable cause) {
        super();
        // The cause is attached through initCause after the super call, which passes no cause.
        this.initCause(cause);
    }

    public SdmException(L10n message) {
        super(message);
    }

    public SdmException(L10n message, Throwable cause) {
        super(message);
        this.initCause(cause);
    }
}
