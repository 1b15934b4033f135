/*
 * Relation to another artifact, built on AbstractRelation, that adds setters and a getter naming
 * the target by artifact id with an optional revision.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.AbstractRelation;

@Public
/**
 * Represents a relationship between artifacts.
 * 
 */
public class DocumentRelationship extends AbstractRelation {

	private static final long serialVersionUID = -546913964195764712L;

	public DocumentRelationship(ArtifactBase targetArtifact) {
		super(targetArtifact);
	}

	public DocumentRelationship(ArtifactBase targetArtifact, boolean exact) {
		super(targetArtifact, exact);
	}

    public DocumentRelationship(Uuid targetArtifactId, Integer revision) {
        super(targetArtifactId, revision);
    }

	public DocumentRelationship(Uuid targetArtifactId) {
		super(targetArtifactId);
	}

	public void setRelationship(Uuid id) {
		// Sets only the target id; any revision set before is left as it was.
		setTargetId(id);
	}

	public void setRelationshipExact(Uuid id, Integer revision) {
		setTargetId(id);
		setTargetRevision(revision);
	}

	public Pair<Uuid, Integer> getRelationship() {
		// Builds a new Pair on each call from the current target id and revision.
		return new Pair<Uuid, Integer>(getTargetId(), getTargetRevision());
	}

	public DocumentRelationship() {
	}

}
