package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;

@Public
public enum PropertyKind {

    /**
     * Simple value; with RELATIONSHIP it is one of the two kinds isComposed reports false for.
     */
    PRIMITIVE_WRAPPER,

    CATEGORY,

    /**
     * Relationships are always system properties, ie readonly and managed by system.
     */
    RELATIONSHIP,

    /**
     * Any composite type.
     */
    GENERAL;

    public boolean isComposed() {
        return this == CATEGORY || this == GENERAL;
    }

}
