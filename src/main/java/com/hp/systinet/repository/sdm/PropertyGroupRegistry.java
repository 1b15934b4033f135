package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.PropertyGroupDescriptor;

import java.util.List;

/**
 * Registry of property group descriptors within one model.
 */
@Public
public interface PropertyGroupRegistry extends ModelAware {
    /**
     * Bean identifier; getPropertyGroupDescriptor returns null rather than throwing for an unknown
     * group name.
     */
    static final String BEAN_ID = "repository.PropertyGroupRegistry";

    /**
     * Returns list of property group descriptors.
     * @return
     */
    List<PropertyGroupDescriptor> enumeratePropertyGroupDescriptors();


    /**
     * Returns property group descriptor according name.
     *
     * @param propertyGroupName name of property group.
     * @return property group descriptor, if exist, otherwise null.
     */
    PropertyGroupDescriptor getPropertyGroupDescriptor(String propertyGroupName);
}
