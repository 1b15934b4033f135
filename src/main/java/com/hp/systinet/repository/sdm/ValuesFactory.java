/*
 * Declares the conversions into repository property values: plain objects become single values,
 * single values or lists of them become multi-valued ones, strings become uuids, and an input
 * stream with its mimetype becomes artifact data.
 */
package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.structures.ArtifactData;

import java.io.InputStream;
import java.util.List;

@Public
public interface ValuesFactory {

    String BEAN_ID = "repository.ValuesFactory";

    SinglePropertyValue asSinglePropertyValue(Object singleValue);

    /**
     * There are two overloads, one for a list of single values and one for a lone value; either
     * one yields a multi-valued property.
     */
    MultiplePropertyValue asMultiPropertyValue(List<? extends SinglePropertyValue> singleValues);

    MultiplePropertyValue asMultiPropertyValue(SinglePropertyValue singleValue);

    MultiplePropertyValue newMultiPropertyValue();
    
    MultiplePropertyValue newMultiPropertyValue(Class<?> valueType);

    Uuid newUuid();

    Uuid toUuid(String uuid);

    ArtifactData newArtifactData(InputStream inputStream, String mimetype);

}
