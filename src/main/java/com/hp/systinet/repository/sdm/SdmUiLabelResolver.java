package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;

import org.hp.systinet.localization.L10n;

/**
 * Utility interface for fetching UI labels for relevant {@link ModelAware} (ArtifactDescriptors, PropertyDescriptors).
 */
@Public
public interface SdmUiLabelResolver extends ModelAware {

    /**
     * Bean name used to look up the implementation; a lookup by this key fails if it no longer
     * matches the name the implementation is registered under. Each method returns a localized
     * L10n for the names given, which are not checked here.
     */
    String BEAN_ID = "repository.SdmUiLabelResolver";    

    /** Returns localized message label for given Artifact name. */
    public L10n getArtifactLabel(String artifactTypeName);

    /** Returns localized message description for given Artifact name. */
    public L10n getArtifactDescription(String artifactTypeName);

    /** Returns localized message label for multiple items of given Artifact name. */
    public L10n getArtifactMultipleLabel(String artifactTypeName);
    
    /** Returns label for given property. */
    L10n getPropertyLabel(String propertyName);

    /** Returns label for multiple values for given property. */
    L10n getPropertyMultipleLabel(String propertyName);

    /** Returns description for given property. */
    L10n getPropertyDescription(String propertyName);

    /** Returns label for given property group. */
    L10n getPropertyGroupLabel(String propertyGroupName);

    /** Returns label for given property in specific property group. */
    L10n getPropertyGroupPropertyLabel(String propertyGroupName, String propertyName);

    /** Returns description for given property in specific property group. */
    L10n getPropertyGroupPropertyDescription(String propertyGroupName, String propertyName);

    /** Returns description for given value type. */
    L10n getPropertyTypeDescription(String propType);
}
