package com.hp.systinet.repository.sdm.desc;

import java.util.List;

/**
 * Name-based property lookup. getPropertyDescriptor returns null for an unknown name, so check
 * isPropertyDefined first or test the result for null.
 */
public interface PropertyDescriptorHolder {

    /**
     * Allows to enumerate all properties of holder.
     *
     * @return list of {@link PropertyDescriptor} objects of relationship properties which belongs to this descriptor
     */
    List<PropertyDescriptor> enumerateProperties();

    /**
     * Get enumerated property descriptor for given property name. Returns null if property was not found.
     * @param name of property
     * @return {@link PropertyDescriptor}
     */
    PropertyDescriptor getPropertyDescriptor(String name);

    /**
     * Return true if property identified by name given exists in holder object.
     * @param name of property
     * @return isPropertyDefined? - true, otherwise false
     */
    boolean isPropertyDefined(String name);

}
