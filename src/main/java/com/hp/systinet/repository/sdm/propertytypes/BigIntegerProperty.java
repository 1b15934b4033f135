/*
 * A primitive property holding a BigInteger. The inherited getDeclaredValueClass resolves to this
 * type argument, and getValue checks the held value against it.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.PrimitiveSinglePropertyValueTemplate;

import java.io.Serializable;
import java.math.BigInteger;

@Public
public class BigIntegerProperty extends PrimitiveSinglePropertyValueTemplate<BigInteger> implements Cloneable, Serializable {


	private static final long serialVersionUID = 3326671513490251488L;

	public BigIntegerProperty(BigInteger value) {
    	super(value);
    }

	/**
	 * The inherited clone needs this no-arg constructor. It starts at BigInteger.ZERO because the
	 * template rejects a null value.
	 */
	public BigIntegerProperty() {
		this(BigInteger.ZERO);
	}

    /** Returns a formatted String describing object values for debug / logging purposes.
     */
    @Override public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "BigIntegerProperty ( "
                + getValue() + TAB
                + " )";

        return retValue;
    }

}
