package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;
import java.util.Date;

@Public
/**
 * Represents date property type.
 */
public class DateProperty extends
                          PrimitiveSinglePropertyValueTemplate<Date> implements Cloneable, Serializable {
    private static final long serialVersionUID = 8635512534010224861L;

    public DateProperty(Date value) {
        super(value);
    }

    /**
     * The default is new Date(0), epoch millisecond zero, so a no-arg instance never holds null.
     */
    public DateProperty() {
        this(new Date(0));
    }

    /**
    * Returns the <tt>String</tt> representation of this
    * <tt>DatePropertyValue</tt>. The result is composed
    * of the string form of the property value's content.
    *
    * @return the "pretty" string form of the property value's content.
    */
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        // The label is "DatePropertyValue", not the class name, followed by the value and four
        // spaces.
        retValue = "DatePropertyValue ( "
            + getValue() + TAB
            + " )";

        return retValue;
    }
}
