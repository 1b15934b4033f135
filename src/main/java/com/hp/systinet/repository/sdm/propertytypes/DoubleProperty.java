package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;

@Public
/**
 * Represents double-precisioned floating-point property type.
 */
public class DoubleProperty extends
                            PrimitiveSinglePropertyValueTemplate<Double> implements Cloneable, Serializable{

    private static final long serialVersionUID = -394185719348047185L;

    public DoubleProperty(Double value) {
        super(value);
    }

    /**
     * The default is 0.0, so a no-arg instance never holds null.
     */
    public DoubleProperty() {
        this(Double.valueOf(0.0));
    }

    /**
    * Returns the <tt>String</tt> representation of this
    * <tt>DoublePropertyValue</tt>. The result is composed
    * of the string form of the property value's content.
    * 
    * @return the "pretty" string form of the property value's content.
    */
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        // The label is "DoublePropertyValue", not the class name, followed by the value and four
        // spaces.
        retValue = "DoublePropertyValue ( "
            + getValue() + TAB
            + " )";

        return retValue;
    }
}
