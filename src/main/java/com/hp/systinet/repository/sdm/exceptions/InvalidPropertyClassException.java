/*
 * Exception for a property value of the wrong Java class, with a localized
 * 'invalid_property_class' message built from the class's canonical name and a problem text, and
 * an optional root cause.
 */
package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

/**
 * Description for this exception should be 'invalid_property_class' resource.
 */
@Public
public class InvalidPropertyClassException extends SdmException {

    public InvalidPropertyClassException(Class<?> incorrectValueClass, String problem) {
        // Anonymous and local classes have no canonical name, so the first message argument is
        // null for them.
        super(new L10nModel("invalid_property_class", new String[]{incorrectValueClass.getCanonicalName(), problem}));
    }

    public InvalidPropertyClassException(Class<?> incorrectValueClass, String problem, Exception rootCause) {
        super(new L10nModel("invalid_property_class", new String[]{incorrectValueClass.getCanonicalName(), problem}), rootCause);
    }
}
