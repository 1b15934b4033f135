/*
 * Wraps a Uuid in the primitive single-value property template. The no-argument constructor
 * supplies a new UuidNull instead of null, so a default instance always holds an object.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;

/**
 * Extended property template for properties of type Uuid.
 *
 */
@Public
public class UuidProperty extends PrimitiveSinglePropertyValueTemplate<Uuid>
        implements Cloneable, Serializable {

    private static final long serialVersionUID = -588713500544225783L;

    public UuidProperty(Uuid value) {
        super(value);
    }

    public UuidProperty() {
        this(new UuidNull());
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "UuidProperty ( "
                + this.getValue() + TAB
                + " )";

        return retValue;
    }

    /**
     * Declares no members, so toString prints the class name and hash, and each instance equals
     * only itself.
     */
    public static class UuidNull implements Uuid {
    }
}
