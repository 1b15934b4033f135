package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.io.Serializable;

@Public
public class BooleanProperty extends PrimitiveSinglePropertyValueTemplate<Boolean> implements Cloneable, Serializable {

	private static final long serialVersionUID = -4251382862610356470L;

	public static final BooleanProperty TRUE = PropertiesUtil.makeReadonlyProperty(new BooleanProperty(Boolean.TRUE));
	
	public static final BooleanProperty FALSE = PropertiesUtil.makeReadonlyProperty(new BooleanProperty(Boolean.FALSE));

	public BooleanProperty(Boolean value) {
    	super(value);
    }

	/**
	 * Clone needs this no-arg constructor. It defaults to FALSE because the template rejects null.
	 * New instances are left writable; only TRUE and FALSE are readonly.
	 */
	public BooleanProperty() {
		this(Boolean.FALSE);
	}

    /** Returns a formatted String describing object values for debug / logging purposes.
     */
    @Override public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "BooleanPropertyValue ( "
                + getValue() + TAB
                + " )";

        return retValue;
    }
}
