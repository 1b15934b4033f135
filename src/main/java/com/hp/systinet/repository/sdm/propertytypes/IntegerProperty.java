/*
 * Wraps a single Integer as a primitive single property value, defaulting to zero and printing
 * only the value.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;

/**
 * This class represents a single valued integer property.
 * 
 */
@Public
public class IntegerProperty extends PrimitiveSinglePropertyValueTemplate<Integer> implements Cloneable, Serializable {

    private static final long serialVersionUID = -476564236737895190L;

    public IntegerProperty(Integer value) {
        super(value);
    }

    public IntegerProperty() {
        // The literal 0 is autoboxed to an Integer and passed to the value constructor, so this
        // constructor never leaves the value null.
        this(0);
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "IntegerProperty ( " + getValue() + TAB + " )";

        return retValue;
    }
}
