/*
 * Composite property value that pairs a name with a url. Each setter calls checkReadwrite before
 * assigning, so a read-only instance refuses changes. The template's copying, which setValue and
 * clone use in the tests, goes through copyValueFrom.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;

/**
 * A name paired with a url.
 */
@Public
public class NameUrlPair extends ComposedSinglePropertyValueTemplate<NameUrlPair> implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String url;

    public NameUrlPair() {
    }

    public NameUrlPair(String name, String url) {
        // The constructor goes through the setters, so their read-write check also applies here.
        setName(name);
        setUrl(url);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        checkReadwrite();
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        checkReadwrite();
        this.url = url;
    }

    @Override
    protected void copyValueFrom(NameUrlPair otherValue) {
        // The check comes before either field changes, so a read-only target stays untouched
        // rather than half copied.
        checkReadwrite();
        setName(otherValue.getName());
        setUrl(otherValue.getUrl());
    }
}
