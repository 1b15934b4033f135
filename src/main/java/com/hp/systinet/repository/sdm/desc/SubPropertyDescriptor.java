package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;

/**
 * One field inside a composite property type, reached from the top type along getFieldPath.
 */
@Public
public interface SubPropertyDescriptor {

    SubPropertyDescriptor getParentSubPropertyDescriptor();

    PropertyTypeDescriptor getParentPropertyTypeDescriptor();

    Class<?> getFieldClass();    
    
    /**
     * Field names from the top of the type down, as passed to
     * PropertyTypeDescriptor.getSubPropertyDescriptor.
     */
    String[] getFieldPath();

    /**
     * Returns true if  field defining sub property is multiple.
     * It is important to have flag when unifying fields (including
     * multiplicity means that all sub property descriptors must have multiplicity
     * @return boolean
     */
    boolean isMultiple();

    boolean isLeaf();
    
}
