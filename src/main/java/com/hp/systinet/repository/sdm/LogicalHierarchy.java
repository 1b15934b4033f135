package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;
import com.hp.systinet.annotation.api.Experimental;
import com.hp.systinet.repository.sdm.propertytypes.Category;

import java.util.List;

/**
 * Logical hierarchy spread over model wide categories. Each category represents concrete artifact type.
 * This graph is DAG.
 *
 */
@Experimental
public interface LogicalHierarchy {

    public static final String BEAN_ID = "repository.LogicalHierarchy";

    /**
     * Each node is identified by a primary category. getAllCategories also lists the other
     * categories mapped to the same node.
     */
    public interface GraphNode  {
        @NotNull
        Category getPrimaryCategory();

        @NotNull
        List<Category> getAllCategories();
    }

    @NotNull
    GraphNode getRootNode();

    /**
     * Returns null when the category is not part of this hierarchy.
     */
    @Nullable
    GraphNode getNodeByCategory(@NotNull Category category);

    /**
     * Returns null when the node has no parent, as for the root.
     */
    @Nullable
    GraphNode getParentNode(@NotNull GraphNode node);

    /**
     * Never null; a node without children gives an empty list.
     */
    @NotNull
    List<GraphNode> getChildNodes(@NotNull GraphNode node);

    /**
     * Get uri for case if tree composed of more than one tree. Serves as extracting of root node for categories list.
     *
     * @return
     */
    @NotNull
    public String getUri();

    @NotNull
    public Logical2SdmHierarchyMapper getMapper();





}
