package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.annotation.api.Public;

import java.io.Serializable;

/**
 * Value that can be assigned to single- or multiple- valued property.
 * <p/>
 * All property values can be cloned.
 */
@Public
public interface PropertyValue extends Serializable, Cloneable {

    /**
     * Declared public and without CloneNotSupportedException, so callers need no try block.
     */
    PropertyValue clone();
}
