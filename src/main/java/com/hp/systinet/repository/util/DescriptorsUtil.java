/*
 * Maps collections of artifact, property and property group descriptors to lists of their SDM
 * names, and compares two descriptor collections by those names through ListUtil.sameListsContent.
 * Each comparison first extracts the names of both sides, so two collections count as matching
 * when their names do, whatever the order or repeats.
 */
package com.hp.systinet.repository.util;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyGroupDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility for extracting descriptors names.
 * 
 * 
 */
@Public
public class DescriptorsUtil {
    
    /**
     * Names come out in the collection's iteration order, one per descriptor, so duplicates are
     * kept. A null collection gives null rather than an empty list, which is what lets the
     * comparisons below tell null from empty.
     */
    public static List<String> getArtifactSdmNames(Collection<ArtifactDescriptor> artifactDescriptors) {
        if (artifactDescriptors==null) {
            return null;
        }
        // Sized to the input so the list never has to grow while filling.
        List<String> retVal = new ArrayList<String>(artifactDescriptors.size());
        for (ArtifactDescriptor artifactDescriptor : artifactDescriptors) {
            retVal.add(artifactDescriptor.getSdmName());
        }
        return retVal;
    }
    
    public static List<String> getPropertySdmNames(Collection<PropertyDescriptor> propertyDescriptors) {
        if (propertyDescriptors==null) {
            return null;
        }
        List<String> retVal = new ArrayList<String>(propertyDescriptors.size());
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            retVal.add(propertyDescriptor.getSdmName());
        }
        return retVal;
    }
    
    public static List<String> getPropertyGroupSdmNames(Collection<PropertyGroupDescriptor> propertyGroupDescriptors) {
        if (propertyGroupDescriptors==null) {
            return null;
        }
        List<String> retVal = new ArrayList<String>(propertyGroupDescriptors.size());
        for (PropertyGroupDescriptor propertyGroupDescriptor : propertyGroupDescriptors) {
            retVal.add(propertyGroupDescriptor.getSdmName());
        }
        return retVal;
    }
    
    /**
     * Two null collections match, while null and empty do not. Otherwise names are compared as
     * sets: artifacts named a, b, b match ones named b, a.
     */
    public static boolean sameArtifactDescriptorNames(Collection<ArtifactDescriptor> artifactDescriptors1, Collection<ArtifactDescriptor> artifactDescriptors2) {
        return ListUtil.sameListsContent(getArtifactSdmNames(artifactDescriptors1), getArtifactSdmNames(artifactDescriptors2));
    }
    
    public static boolean samePropertyDescriptorNames(Collection<PropertyDescriptor> propertyDescriptors1, Collection<PropertyDescriptor> propertyDescriptors2) {
        return ListUtil.sameListsContent(getPropertySdmNames(propertyDescriptors1), getPropertySdmNames(propertyDescriptors2));
    }
    
    public static boolean samePropertyGroupDescriptorNames(Collection<PropertyGroupDescriptor> propertyGroupDescriptors1, Collection<PropertyGroupDescriptor> propertyGroupDescriptors2) {
        return ListUtil.sameListsContent(getPropertyGroupSdmNames(propertyGroupDescriptors1), getPropertyGroupSdmNames(propertyGroupDescriptors2));
    }
}
