package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;

/**
 * Interface that is to be implemented in advanced validation of properties.
 */
public interface PropertyValidator {


    /**
     * Check implementation is valid, if it is not a reason in exception must be present
     *
     * @param value property value in string serialization, can be null which means
     *              that property is not set
     * @throws InvalidPropertyContentException thrown when property value
     *                                         doesn't satisfy constrains
     */
    void validate(String value) throws InvalidPropertyContentException;

    /**
     * Takes no arguments and returns nothing, so any effect falls on the validator's own state,
     * not on a passed value.
     */
    void nullToEmptyString();
}
