package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;
import com.hp.systinet.annotation.api.Experimental;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.propertytypes.Category;

/**
 * Support interface for {@link LogicalHierarchy} that provides mapping between logical hierarchy and sdm objects.
 *
 */
@Experimental
public interface Logical2SdmHierarchyMapper {
    /**
     * Retrieves logical graph node for artifact descriptor.
     *
     * @param artifactDescriptor
     * @return
     */
    @Nullable
    LogicalHierarchy.GraphNode getLogicalHierarchyNode(@NotNull ArtifactDescriptor artifactDescriptor);
    /**
     * Same lookup keyed by a category URI string instead of a descriptor. It returns null when no
     * node matches.
     */
    @Nullable
    LogicalHierarchy.GraphNode getLogicalHierarchyNode(@NotNull String categoryUri);

    /**
     * Retrieves artifact descriptor for category.
     *
     * @param category
     * @return
     */
    @Nullable
    ArtifactDescriptor getArtifactDescriptor(@NotNull Category category);

    /**
     * Retrieves artifact descriptor for node.
     *
     * @param node
     * @return
     */
    @Nullable
    ArtifactDescriptor getArtifactDescriptor(@NotNull LogicalHierarchy.GraphNode node);



}
