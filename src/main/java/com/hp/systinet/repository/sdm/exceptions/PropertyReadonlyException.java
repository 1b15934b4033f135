package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

/**
 * Exception thrown when a readonly property is set using standard SDM API.
 */
@Public
public class PropertyReadonlyException extends SdmException {

    private String propertyName;

    /**
     * Use this constructor when the property name is known.
     */
    public PropertyReadonlyException(String propertyName) {
        super(new L10nModel("prop_rdonly_arg").arg(propertyName));
        this.propertyName = propertyName;
    }


    /**
     * Use this constructor when no property name is known.
     */
    public PropertyReadonlyException() {
        // A separate message key without an argument is used here. propertyName stays null, so
        // getPropertyName returns null.
        super(new L10nModel("prop_rdonly_noarg"));
    }


    public String getPropertyName() {
        return propertyName;
    }
}
