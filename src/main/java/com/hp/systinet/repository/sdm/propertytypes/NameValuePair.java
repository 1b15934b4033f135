/*
 * Composite property value that pairs a name with a value string. Every setter first calls
 * checkReadwrite, so a read-only instance refuses changes. copyValueFrom lets the template copy
 * one pair into another, as setValue does in the tests, with both fields going through the same
 * checked setters.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;

/**
 * A name paired with a value. The value is read by getVal, since getValue returns the whole pair.
 */
@Public
public class NameValuePair extends ComposedSinglePropertyValueTemplate<NameValuePair> implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String val;

    public NameValuePair() {
    }

    public NameValuePair(String name, String val) {
        // The constructor assigns through the setters, so a new pair passes the same read-write
        // check as later changes.
        setName(name);
        setVal(val);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        checkReadwrite();
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        checkReadwrite();
        this.val = val;
    }

    @Override
    protected void copyValueFrom(NameValuePair otherValue) {
        // Checking once before copying means a read-only target fails before its name is
        // overwritten.
        checkReadwrite();
        setName(otherValue.getName());
        setVal(otherValue.getVal());
    }
}
