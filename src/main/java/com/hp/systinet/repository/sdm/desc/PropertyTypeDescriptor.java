package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

import java.util.List;

/**
 * Describes a property value type. A type may contain itself, so getSubPropertyDescriptors can
 * repeat entries and a walk over sub properties must guard against revisiting.
 */
@Public
public interface PropertyTypeDescriptor {

    /**
     * Returns model name of this descriptor
     * @return model name
     */
    String getName();

    /**
     * Same kinds as PropertyDescriptor.getPropertyKind.
     */
    PropertyKind getPropertyKind();

    /**
     * Returns class of the type that is simple from point of view of SDM. These types are mostly derived from
     * {@link com.hp.systinet.repository.sdm.properties.SimplePropertyValue}
     * @return class of simple type (behind primitive)
     */
    Class<?> getSimplePropertyClass();




    /**
     * Returns a POJO representation of the type described by this class.
     * For example, a class for {@link com.hp.systinet.soa.pim.CategoryPropertyValue}
     * is {@link com.hp.systinet.repository.sdm.pojo.Address}
     *
     * @return POJO class
     */
    Class<?> getPropertyTypeClass();

    /**
     * Inner value class
     */
    SinglePropertyValue newValue();

    /**
     * Gets sub property descriptor based on vararg field path.
     * Example:
        SubPropertyDescriptor = typeDescriptor("beginAddress", "Latitude")
     * @param fields vararg path to sub property start at inside field only
     * @return SubPropertyDescriptor
     */
    SubPropertyDescriptor getSubPropertyDescriptor(String... fields);

    /**
     * Get all sub property descriptors. If property type includes recursion, then returned list
     * will be cycled for such cases.
     * @return List of of flattened descriptors
     */
    List<Pair<String, SubPropertyDescriptor>> getSubPropertyDescriptors();

}
