package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;

import java.util.List;

/**
 * Registry of property descriptors within one model, exposed as a list and by name.
 */
@Public
public interface PropertyRegistry extends ModelAware {
    /**
     * Bean identifier, with the same "repository." prefix as the other registries.
     */
    static final String BEAN_ID = "repository.PropertyRegistry";

    /**
     * Returns list of property descriptors.
     * @return list of property descriptors.
     */
    List<PropertyDescriptor> enumeratePropertyDescriptors();

    /**
     * Returns property descriptor for specified name.
     *
     * @param propertyName name of property
     * @return property descriptor
     */
    PropertyDescriptor getPropertyDescriptor(String propertyName);

}
