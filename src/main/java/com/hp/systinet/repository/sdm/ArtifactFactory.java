package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.structures.ArtifactPartSelector;

/**
 * FACTORY that creates artifact implementations bound to the model.
 *
 */
@Public
public interface ArtifactFactory extends ModelAware {
    /**
     * Bean identifier for the factory. It follows the same "repository." prefix as the registry
     * and tool identifiers. Because the factory extends ModelAware, each factory instance answers
     * getModelId, and the artifacts it creates are bound to that model. A caller needing artifacts
     * of another model must obtain a different factory, for example through
     * RegistryResolver.getArtifactFactory.
     */
    static String BEAN_ID = "repository.ArtifactFactory";

    /**
     * Creates new artifact and initialize with default values.
     * For detecting of implementation class is used that valid for particular type of artifact.
     *
     * @param clazz
     * @return
     */
    <T extends ArtifactBase> T newArtifact(Class<T> clazz);

    /**
     * Creates new artifact and initialize with default values.
     * For detecting of implementation class is used that valid for particular type of artifact.
     *
     * @param clazz
     * @param internal indicates that artifact is internal
     * @return
     */
    <T extends ArtifactBase> T newArtifact(Class<T> clazz, boolean internal);

    /**
     * Clone artifact and calculate cloned parts according artifactPartSelector param.
     * If isEnrichmentCopy is true then relations will be also cloned - without sub-copy according the param.
     *
     * @param <T>
     * @param source
     * @param artifactPartSelector
     * @param isEnrichmentCopy
     * @return
     */
    <T extends ArtifactBase> T copyArtifact(T source, ArtifactPartSelector artifactPartSelector, boolean isEnrichmentCopy);

    /**
     * Clone artifact and calculate cloned parts according artifactPartSelector param.
     *
     * @param <T>
     * @param source
     * @param ids
     * @return
     */
    <T extends ArtifactBase> T copyArtifactProperties(T source, ArtifactPartSelector ids);


    /**
     * Creates new artifact.
     *
     * @param typeName artifact type name
     * @return
     */
    ArtifactBase newArtifact(String typeName);

    /**
     * Creates new artifact and initialize with default values.
     * For detecting of implementation class is used that valid for particular type of artifact.
     *
     * @param typeName indicates class of artifact
     * @param internal indicates that artifact is internal
     * @return
     */
    ArtifactBase newArtifact(String typeName, boolean internal);
}
