package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Experimental;
import com.hp.systinet.repository.command.BaseCommand;
import com.hp.systinet.repository.sdm.properties.Relation;
import com.hp.systinet.repository.structures.OptimisticLock;

import java.util.Date;

/**
 * Allows us to query a parts of {@link ArtifactBase} or archive {@link ArtifactBase}
 *
 */
@Experimental
public interface ArtifactTool {

    /**
     * Bean identifier, with the same "repository." prefix as the other repository beans.
     */
    public static final String BEAN_ID = "repository.ArtifactTool";

    /**
     * Uniform getter and setter view of the path, REST name and collection fields of any artifact,
     * obtained through asRestProperties.
     */
    public interface RestProperties {
        String get_path();
        String get_restName();
        /**
         * Boxed Long, so the collection value can be absent; callers unboxing it need a null
         * check.
         */
        Long get_inCollection();

        /**
         * Each setter mirrors the getter of the same field above, so reads and writes go through
         * one view.
         */
        void set_path(String s);
        void set_restName(String s);
        void set_inCollection(Long l);

    }

    /**
     * Switches artifact to read-only mode.
     * @param artifact
     */
    public <T extends ArtifactBase> void switchArtifactToReadonly(T artifact);
    /**
     * Switches artifact to read-write mode, so that it could be modified.
     * @param artifact
     */
    public <T extends ArtifactBase> void switchArtifactToReadwrite(T artifact);

    /**
     * Unify access to {@link RestProperties}
     *
     * @param artifact
     * @return
     */
    public RestProperties asRestProperties(ArtifactBase artifact);

    /**
     * Build optimistic lock for artifactBase
     */
    public OptimisticLock getOptimisticLock(ArtifactBase artifactBase);

    /**
     * Returns slice time of the artifact.
     */
    public Date getSliceTime(ArtifactBase artifactBase);

    /**
     * Returns lifecycle view of the artifact.
     */
    public BaseCommand.LifecycleView getLifecycleView(ArtifactBase artifactBase);

    /**
     * Query to 'targetArtifact' relation for name of target (used in remapping)
     * @param relation
     * @return
     */
    String getTargetArtifactRestName(Relation relation);

    /**
     * Lazy references (lazy-loading from client) have only instanceType and uuid
     * @param artifactBase
     * @return
     */
    boolean hasArtifactData(ArtifactBase artifactBase);
}
