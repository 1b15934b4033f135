/*
 * Exception naming a property that is not valid; the name is passed into the localized
 * 'invalid_property' message and kept for getPropertyName.
 */
package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

@Public
public class InvalidPropertyException extends SdmException {

    private String propertyName = "unknown";

    public InvalidPropertyException(String ptyName) {
        super(new L10nModel("invalid_property").arg(ptyName));
        this.propertyName = ptyName;
    }

    /**
     * @return the propertyName
     */
    public String getPropertyName() {
        return propertyName;
    }
}
