package com.hp.systinet.repository.sdm.desc;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.ModelAware;
import com.hp.systinet.repository.sdm.SdmNameAware;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;

import java.util.List;
import java.util.Map;

/**
 * Describes one property together with its value type, kind, cardinality and relationship ends.
 */
@Public
public interface PropertyDescriptor extends ModelAware, SdmNameAware {


    public PropertyTypeDescriptor getPropertyTypeDescriptor();

    public PropertyKind getPropertyKind();

    String getTaxonomyUri();

    /**
     * The property name; the SDM name comes from getSdmName.
     */
    String getPropertyName();

    /**
     * Returns cardinality of current property.
     * Only simple properties can be multiplicized. Composite properties are always single and optional.
     * @return cardinality of property (like single optional, multiple required etc)
     */
    Cardinality getPropertyCardinality();

    /**
     * Asserts that property is "system" property, ie readonly to user.
     * @return true if property is system property, otherwise false
     */
    boolean isSystemProperty();

    /** Returns true if property is deprecated. */
    boolean isDeprecated();

    /** Return true if property is of relationship type and identifies outcoming relationship. */
    boolean isRelationship();

    /** Return true if property is relationship / inverse relationship. */
    boolean isIncomingRelationship();

    /**
     * Return true if this is cross artifact relationship.
     * @return boolean true if this property could reference across applications
     */
    boolean couldBeCrossModelRelationship();

    /**
     * If this property is of relationship type then there must be inverse relationship. It is defined
     * in {@link Inverse} annotation. This method returns {@link PropertyDescriptor} with inverse relationship
     * published.
     * @return descriptor of inverse relationship property or null if not defined
     */
    PropertyDescriptor getInversePropertyDescriptor();

    /**
     * Returns list of source {@link ArtifactDescriptor}s which holds property of this type.
     * @return list of {@link ArtifactDescriptor}
     */
    List<ArtifactDescriptor> getSourceArtifactDescriptors();

    /**
     * Artifact types on the far side of the property when it is a relationship.
     */
    public List<ArtifactDescriptor> getTargetArtifactDescriptors();

    /**
     * Use the single default or the multiple default as getPropertyCardinality().isMultiple()
     * dictates.
     */
    public SinglePropertyValue getDefaultValue();

    public MultiplePropertyValue getDefaultMultipleValue();

    /**
     * Fresh empty values; as with the defaults, pick the single or multi form by cardinality.
     */
    public SinglePropertyValue newSingleValue();

    public MultiplePropertyValue newMultiValue();

    /** Returns extra annotations. */
    public Map<String,String> getAnnotations();

}
