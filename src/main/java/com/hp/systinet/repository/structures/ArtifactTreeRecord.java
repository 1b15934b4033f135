package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.List;

/**
 * Interface of the FamilyTree Record.
 * You can get an uuid of the artifact associated with this record, it's sub records and a parent tree record of
 * this tree record.
 */
@Public
public interface ArtifactTreeRecord {

    /**
     * Get sub records.
     *
     * @return the sub records of this record.
     */
    List<? extends ArtifactTreeRecord> getSubRecords();

    /**
     * Get artifact associated with this record uuid.
     *
     * @return the artifact uuid.
     */
    Uuid getArtifactUuid();

    /**
     * Get tree parent tree record of this tree record.
     *
     * @return the parent tree record.
     */
    ArtifactTreeRecord getParentTreeRecord();

    /**
     * Traverse the whole tree and return a simple unsorted list of uuids.
     * This is equivalent to traverse using {@link #getSubRecords()} and calls on all the nodes in the tree.
     * @return traversed elements in tree to some simple structure.
     */
    List<Uuid> toUuidList();


}
