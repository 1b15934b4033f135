/*
 * Exception for a property given a cardinality it does not allow; the property name and the
 * cardinality fill the localized 'invalid_property_cardinality' message and stay readable through
 * the getters.
 */
package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.Cardinality;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

@Public
public class InvalidPropertyCardinalityException extends SdmException {

    private String propertyName = "unknown";
    private Cardinality cardinality;

    public InvalidPropertyCardinalityException(String propertyName, Cardinality cardinality) {
        // The cardinality must be non-null, because its toString() is called here before any field
        // is assigned.
        super(new L10nModel("invalid_property_cardinality", new String[]{propertyName, cardinality.toString()}));

        this.propertyName = propertyName;
        this.cardinality = cardinality;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Cardinality getCardinality() {
        return cardinality;
    }
}
