package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.exceptions.RelationNotResolvedException;

/**
 * Relation between two artifacts, either outgoing or incoming.
 * Includes support for 'exact relationship' (pointing to specific artifact revision).
 * <p/>Accessing the source or target artifact of an unresolved relationship throws
 * {@link RelationNotResolvedException}.
 */
@Public
public interface Relation extends SinglePropertyValue {

    /**
     * Name of the relationship.
     */
    String getName();

    /**
     * Is relationship considered to be exact?
     * Exact relationship points to specific version of the target.
     */
    boolean isExact();

    /**
     * Exact revision of target artifact. Null if relationship is not exact.
     */
    Integer getTargetRevision();

    /**
     * Whether this relationship was followed backwards, from target to source.
     *
     * @return true if this is incoming relationship
     */
    boolean isIncoming();

    /**
     * Whether this relationship was followed from source to target.
     */
    boolean isOutgoing();

    /**
     * Access target artifact.
     *
     * @return target of the relationship
     * @throws RelationNotResolvedException if the relationship is not resolved
     */
    ArtifactBase getTargetArtifact() throws RelationNotResolvedException;

    /**
     * Uuid of target artifact - artifact which this relationship refers to.
     *
     * @return uuid of target artifact
     */
    Uuid getTargetId();

    /**
     * @return true if user has permission to read source artifact or null if it can't be determined.
     */
    Boolean hasSourceReadPermission();

    /**
     * @return true if user has permission to read target artifact or null if it can't be determined.
     */
    Boolean hasTargetReadPermission();

    /**
     * @return true if this relationship is marked as deleted.
     */
    boolean isDeleted();


    /**
     * @return true if target artifact of this relationship was deleted.
     */
    boolean isTargetDeleted();

    /**
     * Is target missing from the repository.
     *
     * @return true if target is missing.
     */
    boolean isTargetMissing();


    /*
    * For internal usage only.
    */
    boolean isResolved();

    /**
     * Access source artifact. For internal usage only.
     *
     * @return source of the relationship
     * @throws RelationNotResolvedException if the relationship is not resolved
     */
    ArtifactBase getSourceArtifact() throws RelationNotResolvedException;

    /**
     * Uuid of source artifact - artifact which this relationship refers (starts) from.
     *
     * @return uuid of source artifact
     */
    Uuid getSourceId();


    /**
     * Revision of source artifact. For internal use only.
     */
    Integer getSourceRevision();


    /**
     * Set use type for relationship.
     *
     * @param useType new use type
     */
    void setUseType(String useType);


    /**
     * Use type of this relationship.
     *
     * @see #setUseType
     * @return use type of this relationship
     */
    String getUseType();

    /**
     * Return SDM name of target artifact.
     *
     * @return SDM name of target artifact
     */
    public String getTargetSdmName();

    /**
     * Return model name of target artifact.
     *
     * @return model name of target artifact
     */
    public String getTargetModelName();

    /**
     * Return SDM name of source artifact of relationship.
     *
     * @return SDM name of source artifact
     */
    public String getSourceSdmName();

    /**
     * Return model name of source artifact of relationship.
     *
     * @return model name of source artifact
     */
    public String getSourceModelName();

    /**
     * @return true if source and target artifacts belong to different models.
     */
    boolean isCrossModelRelationship();
}
