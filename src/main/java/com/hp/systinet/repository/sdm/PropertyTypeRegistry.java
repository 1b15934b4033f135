package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.PropertyTypeDescriptor;

import java.util.List;

/**
 * Unlike the other registries, this does not extend ModelAware, so it has no getModelId and is not
 * tied to one model.
 */
@Public
public interface PropertyTypeRegistry {
    static final String BEAN_ID = "repository.PropertyTypeRegistry";

    /**
     * Returns list of property type descriptors.
     * @return list of property type descriptors.
     */
    List<PropertyTypeDescriptor> enumeratePropertyTypeDescriptors();

    /**
     * Returns property type descriptor according name.
     *
     * @param name name of property type.
     * @return property type descriptor, if exist, otherwise null.
     */
    PropertyTypeDescriptor getPropertyTypeDescriptor(String name);
}
