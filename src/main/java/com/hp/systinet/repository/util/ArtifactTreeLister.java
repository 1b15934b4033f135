/*
 * Declares a contract for listing artifact tree records under a root Uuid, flattening such a
 * forest into a Uuid list, and reporting an Integer tree priority.
 */
package com.hp.systinet.repository.util;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.structures.ArtifactTreeRecord;

import java.util.List;

/**
 * Tree Lister interface <br/>
 *
 */ 
@Public
public interface ArtifactTreeLister {

    public List<? extends ArtifactTreeRecord> listArtifactsForest(Uuid rootUuid);

    public List<Uuid> forestToList(List<? extends ArtifactTreeRecord> forest);

    public Integer getTreePriority();
}
