/*
 * Base implementation of a relationship value that records both ends of a link between artifacts,
 * each as an artifact reference plus its uuid, SDM name and model name. Setting the target
 * artifact copies its uuid, SDM name and model name, and setting the source artifact copies its
 * SDM and model names, so the name-based getters also work when only ids and names were filled in.
 * The incoming flag decides which end copyValueFrom copies. The resolved flag lets the artifact
 * getters return null instead of throwing. A non-null target revision makes the relation exact.
 */
package com.hp.systinet.repository.sdm.properties.support;

import com.hp.systinet.annotation.api.Internal;
import com.hp.systinet.repository.command.BaseCommand;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.exceptions.RelationNotResolvedException;
import com.hp.systinet.repository.sdm.properties.Relation;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.Date;

import org.apache.commons.lang.Validate;

/**
 * Implementation of {@link Relation} interface.
 */
@Internal
public abstract class AbstractRelation extends ComposedSinglePropertyValueTemplate<Relation> implements Relation, Cloneable {

    /**
     * Source end, used by incoming relations; the artifact may be null while sourceUuid and the
     * source names are set.
     */
    private ArtifactBase sourceArtifact;
    private Uuid sourceUuid;
    private Boolean sourceReadPermission; //whether the caller has permission to read source
    private boolean deleted = false;
    private String sourceModelName;
    private String sourceSdmName;
    /**
     * Target end; setTargetArtifact fills targetUuid, targetSdmName and targetModelName from it,
     * but each can also be set alone.
     */
    private ArtifactBase targetArtifact;
    private Uuid targetUuid;
    /**
     * Non-null means the relation is exact (see isExact); it is part of equals and hashCode.
     */
    private Integer targetRevision;
    private Boolean targetReadPermission; //whether the caller has permission to read target
    private boolean targetDeleted = false;
    private String targetModelName;
    private String targetSdmName;
    @Deprecated
    private String targetPath;
    private String targetRestName;
    /**
     * False means outgoing; isOutgoing is its negation, so every relation is exactly one of the
     * two.
     */
    private boolean incoming = false;
    //Mandatory field - cannot be null
    private String name;
    private BaseCommand.LifecycleView lifecycleView;
    private Uuid lifecycleRootUuid;
    private Date sliceTime = null;

    private String useType;
    /**
     * While false, each artifact getter throws RelationNotResolvedException if its artifact is
     * null.
     */
    private boolean resolved = false;

    public AbstractRelation(ArtifactBase targetArtifact) {
        this(targetArtifact, false);
    }

    public AbstractRelation(ArtifactBase targetArtifact, boolean exact) {
        // A null targetArtifact fails here with NullPointerException; an artifact without a uuid
        // fails Validate with IllegalArgumentException.
        Validate.notNull(targetArtifact.get_uuid());
        this.setTargetArtifact(targetArtifact, exact);
    }

    public AbstractRelation(Uuid targetArtifactId) {
        Validate.notNull(targetArtifactId);
        this.setTargetId(targetArtifactId);
    }

    /**
     * Builds an exact relation from ids alone: uuid U with revision 3 gives isExact true and
     * getTargetRevision 3, while a null revision gives a plain relation.
     */
    public AbstractRelation(Uuid targetArtifactId, Integer revision) {
        Validate.notNull(targetArtifactId);
        this.setTargetId(targetArtifactId);
        this.setTargetRevision(revision);
    }

    /**
     * Leaves every field unset; name gets a value only through copyValueFrom, the sole caller of
     * the private setName.
     */
    public AbstractRelation() {
    }

    public final ArtifactBase getSourceArtifact() throws RelationNotResolvedException {
        // A resolved relation can still return null here when its source artifact was never set.
        if (sourceArtifact == null && !isResolved()) {
            throw new RelationNotResolvedException();
        }
        return sourceArtifact;
    }

    /**
     * Currently not used, always return null.
     */
    public final Integer getSourceRevision() {
        return null;
    }

    public final boolean isExact() {
        // Example: after setTargetArtifact(a, true) with a at revision 5, targetRevision is 5 and
        // this returns true.
        return targetRevision != null;
    }

    public final ArtifactBase getTargetArtifact() throws RelationNotResolvedException {
        if (targetArtifact == null && !isResolved()) {
            throw new RelationNotResolvedException();
        }
        return targetArtifact;
    }

    public final Integer getTargetRevision() {
        return targetRevision;
    }

    public final String getName() {
        return name;
    }


    public final boolean isIncoming() {
        return this.incoming;
    }

    public final boolean isOutgoing() {
        return !this.incoming;
    }


    public final boolean isResolved() {
        return resolved;
    }

    /**
     * Copies name, direction, use type and resolved state, then only the end that matches the
     * direction: the source for incoming relations, and for outgoing ones the target with its
     * delete flags, SDM name, path and rest name. checkReadwrite runs before anything is written.
     */
    @Override
    public void copyValueFrom(Relation relation) {
        this.checkReadwrite();
        setName(relation.getName());
        setIncoming(relation.isIncoming());
        setUseType(relation.getUseType());
        setResolved(relation.isResolved());
        if (relation.isIncoming()) {
            // The artifact getter is reached only when relation reports resolved, so it cannot
            // throw RelationNotResolvedException here.
            if (relation.isResolved()) {
                if (relation.getSourceArtifact() != null) {
                    this.setSourceArtifact(relation.getSourceArtifact());
                    this.setSourceId(relation.getSourceArtifact().get_uuid());
                }
                this.setSourceReadPermission(relation.hasSourceReadPermission());
            } else {
                this.setSourceArtifact(null);
            }
            this.setSourceId(relation.getSourceId());
            this.setSourceSdmName(relation.getSourceSdmName());
        } else {
            if (relation.isResolved()) {
                // Passing isExact() copies the artifact's revision, but setTargetRevision below
                // then sets relation's own revision in its place.
                this.setTargetArtifact(relation.getTargetArtifact(), relation.isExact());
            } else {
                this.setTargetArtifact(null);
            }
            this.setTargetId(relation.getTargetId());
            // A non-exact relation has a null revision, so the copy is not exact either.
            this.setTargetRevision(relation.getTargetRevision());
            this.setDeleted(relation.isDeleted());
            this.setTargetDeleted(relation.isTargetDeleted());
            this.setTargetSdmName(relation.getTargetSdmName());
            // Both casts require relation to be an AbstractRelation; another Relation
            // implementation fails with ClassCastException. setTargetPath derives a rest name,
            // which the next line replaces with relation's own.
            this.setTargetPath(((AbstractRelation) relation).getTargetPath());
            this.setTargetRestName(((AbstractRelation) relation).getTargetRestName());
        }
    }

    private final void setIncoming(boolean incoming) {
        this.checkReadwrite();
        this.incoming = incoming;
    }

    private final void setName(String name) {
        Validate.notNull(name);
        this.checkReadwrite();
        this.name = name;
    }

    private final void setSourceArtifact(ArtifactBase sourceArtifact) {
        this.checkReadwrite();
        // A null artifact leaves the source SDM and model names unchanged.
        if (sourceArtifact != null) {
            sourceSdmName = sourceArtifact.get_artifactSdmName();
            sourceModelName = sourceArtifact.getArtifactDescriptor().getModelId();
        }
        this.sourceArtifact = sourceArtifact;
    }

    private final void setSourceId(Uuid sourceId) {
        this.checkReadwrite();
        sourceUuid = sourceId;
    }


    /**
     * Non-exact form: any target revision already set is left as it is.
     */
    public final void setTargetArtifact(ArtifactBase targetArtifact) {
        setTargetArtifact(targetArtifact, false);
    }

    /**
     * Sets the target artifact of this relation.
     *
     * @param exact whether to also set the target revision
     */
    public final void setTargetArtifact(ArtifactBase targetArtifact, boolean exact) {
        this.checkReadwrite();
        // With a null artifact the uuid, names and revision keep their old values; only the
        // artifact reference is cleared.
        if (targetArtifact != null) {
            targetUuid = targetArtifact.get_uuid();
            targetSdmName = targetArtifact.get_artifactSdmName();
            setTargetModelName(targetArtifact.get_modelId());
            if (exact) {
                setTargetRevision(targetArtifact.get_revision());
            }
        }
        this.targetArtifact = targetArtifact;
    }

    public final void setTargetRevision(Integer targetRevision) {
        this.checkReadwrite();
        this.targetRevision = targetRevision;
    }

    public Uuid getSourceId() {
        return sourceUuid;
    }

    public Uuid getTargetId() {
        return targetUuid;
    }

    /**
     * Sets only the uuid; the target artifact, names and revision are not changed.
     */
    public void setTargetId(Uuid targetId) {
        this.checkReadwrite();
        targetUuid = targetId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the parent hash with direction, name, source uuid, target revision and target
        // uuid using the usual multiply-by-31 step; 1231 and 1237 are Boolean's hash values for
        // true and false.
        int result = super.hashCode();
        result = prime * result + (incoming ? 1231 : 1237);
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((sourceUuid == null) ? 0 : sourceUuid.hashCode());
        result = prime * result + ((targetRevision == null) ? 0 : targetRevision.hashCode());
        result = prime * result + ((targetUuid == null) ? 0 : targetUuid.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so instances of two different subclasses never
        // compare equal, even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        AbstractRelation other = (AbstractRelation) obj;
        if (incoming != other.incoming)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (sourceUuid == null) {
            if (other.sourceUuid != null)
                return false;
        } else if (!sourceUuid.equals(other.sourceUuid))
            return false;
        if (targetRevision == null) {
            if (other.targetRevision != null)
                return false;
        } else if (!targetRevision.equals(other.targetRevision))
            return false;
        if (targetUuid == null) {
            if (other.targetUuid != null)
                return false;
        } else if (!targetUuid.equals(other.targetUuid))
            return false;
        // useType takes part in equality but not in hashCode.
        if (useType == null) {
            if (other.useType != null)
                return false;
        } else if (!useType.equals(other.useType))
            return false;
        return true;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "AbstractRelation ( "
                + super.toString() + TAB
                + "sourceArtifact = " + this.sourceArtifact + TAB
                + "sourceUuid = " + this.sourceUuid + TAB
                + "targetArtifact = " + this.targetArtifact + TAB
                + "targetUuid = " + this.targetUuid + TAB
                + "targetRevision = " + this.targetRevision + TAB
                + "targetRestName = " + this.targetRestName + TAB
                + "targetPath = " + this.getTargetPath() + TAB
                + "incoming = " + this.incoming + TAB
                + "name = " + this.name + TAB
                + " )";

        return retValue;
    }

    /**
     * @return true if target artifact is marked as deleted, false otherwise.
     */
    public boolean isTargetDeleted() {
        return targetDeleted;
    }

    /**
     * The setters from here on do not call checkReadwrite, unlike the setters above.
     */
    public void setTargetDeleted(boolean targetDeleted) {
        this.targetDeleted = targetDeleted;
    }

    public String getSourceSdmName() {
        return sourceSdmName;
    }

    public String getSourceModelName() {
        return sourceModelName;
    }

    public void setSourceModelName(String sourceModelName) {
        this.sourceModelName = sourceModelName;
    }

    public String getTargetSdmName() {
        return targetSdmName;
    }

    public String getTargetModelName() {
        return targetModelName;
    }

    public void setSourceSdmName(String sourceSdmName) {
        this.sourceSdmName = sourceSdmName;
    }

    public void setTargetSdmName(String targetSdmName) {
        this.targetSdmName = targetSdmName;
    }

    public void setTargetModelName(String targetModelName) {
        this.targetModelName = targetModelName;
    }

    public String getTargetRestName() {
        return targetRestName;
    }

    public void setTargetRestName(String targetRestName) {
        this.targetRestName = targetRestName;
    }

    /**
     * @deprecated Marked deprecated to avoid usage.
     */
    @Deprecated
    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        //the rest name is the last segment of the path
        if (targetPath != null) {
            // "a/b/c" gives "c"; a path without a slash (idx -1) gives the whole string, and a
            // trailing slash gives an empty string.
            final int idx = targetPath.lastIndexOf("/");
            targetRestName = targetPath.substring(idx + 1);
        } else {
            targetRestName = null;
        }

    }

    /**
     * @deprecated Marked deprecated to avoid usage.
     */
    @Deprecated
    public String getTargetPath() {
        return targetPath;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public Boolean hasSourceReadPermission() {
        return sourceReadPermission;
    }

    public void setSourceReadPermission(Boolean sourceReadPermission) {
        this.sourceReadPermission = sourceReadPermission;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean hasTargetReadPermission() {
        return this.targetReadPermission;
    }

    public void setTargetReadPermission(Boolean targetReadPermission) {
        this.targetReadPermission = targetReadPermission;
    }

    public boolean isTargetMissing() {
        // True as long as no target SDM name is known, until setTargetArtifact with a non-null
        // artifact or setTargetSdmName fills it.
        return targetSdmName == null;
    }

    /**
     * Only stores the flag; it decides whether getSourceArtifact and getTargetArtifact may return
     * a null artifact instead of throwing.
     */
    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public BaseCommand.LifecycleView getLifecycleView() {
        return lifecycleView;
    }

    public void setLifecycleView(BaseCommand.LifecycleView lifecycleView) {
        this.lifecycleView = lifecycleView;
    }

    public Uuid getLifecycleRootUuid() {
        return lifecycleRootUuid;
    }

    public void setLifecycleRootUuid(Uuid lifecycleRootUuid) {
        this.lifecycleRootUuid = lifecycleRootUuid;
    }

    public Date getSliceTime() {
        return sliceTime;
    }

    public void setSliceTime(Date time) {
        this.sliceTime = time;
    }

    public boolean isCrossModelRelationship() {
        // Both model names must be filled, through setSourceArtifact/setTargetArtifact or the
        // model-name setters; for example, "m1" and "m2" give true, equal names give false, and a
        // missing name throws IllegalStateException.
        if (getSourceModelName() != null && getTargetModelName() != null) {
            return !getSourceModelName().equals(getTargetModelName());
        } else {
            throw new IllegalStateException(
                    "FIXME: incosistent relationship state: " + this.toString() + " both target and source model names MUST be filled");
        }
    }

}
