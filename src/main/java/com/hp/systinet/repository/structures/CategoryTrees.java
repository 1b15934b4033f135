package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.propertytypes.Category;

import java.util.List;

/**
 * Interface of the CategoryTrees Record.
 * You can get sub categories.
 * You can also traverse to parent category of category
 */
@Public
public interface CategoryTrees {

    /**
     * Get sub categories for a particular category.
     *
     * @param category category whose subcategories you want to retrieve.
     * @return list of sub categories of given category.
     */
    List<Category> getSubCategories(Category category);

    /**
     * Get parent category for a particular category.
     *
     * @param category category whose parent category you want to retrieve.
     * @return found parent category for given category.
     */
    Category getParentCategory(Category category);

    /**
     * Traverse the whole category tree and return a simple unsorted list of {@link Category}.
     *
     * @return traversed categories in tree to simple structure.
     */
    List<Category> toCategoryList();

}
