/*
 * Wraps a String in the primitive single-value property template. The no-argument constructor
 * chains to the value constructor with an empty string, so a default instance does not start out
 * null. toString shows the value inside a StringPropertyValue label.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;

/**
 * Extended property template for properties of type java.lang.String.
 * 
 */
@Public
public class StringProperty extends PrimitiveSinglePropertyValueTemplate <String>
        implements Cloneable, Serializable {

    private static final long serialVersionUID = 8909389176489143395L;

    public StringProperty (String value) {
       super (value);
    }

    public StringProperty () {
    	this("");
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "StringPropertyValue ( "
                + this.getValue() + TAB
                + " )";

        return retValue;
    }

}
