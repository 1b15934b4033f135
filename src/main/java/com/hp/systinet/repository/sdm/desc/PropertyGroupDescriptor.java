/*
 * Describes a named property group, adding the lookup of one property by name and the class tied
 * to the group to the holder's property enumeration.
 */
package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.ModelAware;
import com.hp.systinet.repository.sdm.SdmNameAware;

@Public
public interface PropertyGroupDescriptor extends PropertyDescriptorHolder, ModelAware, SdmNameAware {

    String getName();

    PropertyDescriptor getProperty(String name);

    Class<?> getPropertyGroupClass();
}
