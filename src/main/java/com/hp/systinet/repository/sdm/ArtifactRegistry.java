package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;

import java.util.List;

/**
 * Descriptor lookup within one model. getArtifactDescriptor returns null for an unknown name
 * rather than throwing.
 */
@Public
public interface ArtifactRegistry extends ModelAware{
    static final String BEAN_ID = "repository.ArtifactRegistry";

    /**
     * Returns list of artifact descriptors.
     * @return
     */
    List<ArtifactDescriptor> enumerateArtifactDescriptors();

    /**
     * Returns artifact descriptor according name.
     *
     * @param artifactName name of artifact.
     * @return artifact descriptor, if exist, otherwise null.
     */
    ArtifactDescriptor getArtifactDescriptor(String artifactName);
}
