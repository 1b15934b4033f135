package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.ModelAware;
import com.hp.systinet.repository.sdm.SdmNameAware;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classes implementing this interface represent structures defining structure
 * for SOA artifact corespondence with certain models and defines it properties, property groups
 * etc. It also holds all metamodel structures in formalized way.
 */
@Public
public interface ArtifactDescriptor extends PropertyDescriptorHolder, ModelAware, SdmNameAware {

    /**
     * True for the artifact base descriptor, the base of all artifact names (see
     * SdmConstants.ARTIFACT_BASE).
     */
    boolean isArtifactBase();

    /**
     * Descriptor of the type this one extends. getChildrenArtifacts is the transitive counterpart
     * of getDirectChildrenArtifacts, and isInstanceOfArtifactSdmType also matches the names of
     * types reached through this supertype chain.
     */
    ArtifactDescriptor getExtendedArtifactDescriptor();

    /** Return direct Artifact children for current descriptor. */
    Set<ArtifactDescriptor> getDirectChildrenArtifacts();

    /** Return all artifact children for current descriptor. */
    Set<ArtifactDescriptor> getChildrenArtifacts();

    /** Return true if this instance is instance of artifact or its parents through supertype relationship. */
    boolean isInstanceOfArtifactSdmType(String sdmTypeName);

    /** Return true if this instance includes(or is descendant) property group identified by given propertyGroup. */
    boolean includesPropertyGroup(String propertyGroup);

    /**
     * Returns name of artifact type which corresponds to this artifact descriptor in {@link com.hp.systinet.model.WellKnownName}
     */
    String getArtifactSdmName();

    boolean isAbstract();

    /** Return true if artifact model object is deprecated. */
    boolean isDeprecated();

    /** 
     * Asserts if given property name identifies an intrinsic property of this artifact descriptor.
     * If given property is inherited from parent, returns true;
     * returns false if property does not exists.
     * @param name property name
     * @return true if it is intrinsic property, otherwise false
     */
    boolean isIntrinsicPropertyDefined(String name);

    /**
     * Allows to enumerate all intrinsic properties of this artifact descriptor.
     * Note that system intrinsics are also returned.
     *
     * @return list of {@link PropertyDescriptor} objects of intrinsic properties which belongs to this descriptor
     */
    List<PropertyDescriptor> enumerateIntrinsicProperties();

    /**
     * Allows to enumerate all properties of this artifact descriptor.
     * Note that system properties are not returned.
     *
     * @return list of {@link PropertyDescriptor} objects of relationship properties which belongs to this descriptor
     */
    List<PropertyDescriptor> enumerateRelations();
    /**
     * Allows to enumerate all properties of this artifact descriptor.
     * Note that system properties are not returned.
     *
     * @return list of {@link PropertyDescriptor} objects of category properties which belongs to this descriptor
     */
    List<PropertyDescriptor> enumerateCategories();

    /**
     * Allows to enumerate all properties of this artifact descriptor.
     *
     * @param includePrivateProperties if true, then private properties (system, privateProperty) will be returned too
     * @return list of {@link PropertyDescriptor} objects of relationship properties which belongs to this descriptor
     */
    List<PropertyDescriptor> enumerateRelations(boolean includePrivateProperties);

    /**
     * Allows to enumerate all property groups associated with this artifact descriptor.
     * The list includes also property groups inherited from parent artifact.
     *
     * @return list of {@link PropertyGroupDescriptor} objects
     */
    List<PropertyGroupDescriptor> enumeratePropertyGroups();

    /** Returns extra annotations. */
    Map<String,String> getAnnotations();
}
