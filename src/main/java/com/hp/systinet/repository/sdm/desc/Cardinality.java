package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;

/**
 * The two flags split the four constants: isMultiple holds for both MULTIPLE_* values, isRequired
 * for both *_REQUIRED values. A new constant must be added to whichever checks apply to it.
 */
@Public
public enum Cardinality {
    /**
     * Denotes that property can have at most one value optionaly.
     */
    SINGLE_OPTIONAL,

    /**
     * Denotes that property can have several values optionaly.
     */
    MULTIPLE_OPTIONAL,

    /** Sign for property can have single mandatory value. */
    SINGLE_REQUIRED,

    /** Sign for property can have multiple values, and at least one of them has to be provided, too. */
    MULTIPLE_REQUIRED;

    public boolean isMultiple() {
        return this == MULTIPLE_OPTIONAL || this == MULTIPLE_REQUIRED;
    }

    public boolean isRequired() {
        return this == MULTIPLE_REQUIRED || this == SINGLE_REQUIRED;
    }
}
