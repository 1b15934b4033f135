/*
 * Groups a set of categories under one taxonomy URI and keeps its own readonly flag. When the flag
 * is set, getCategories hands out read-only wrapped categories, and setCategories, addCategory and
 * setTaxonomyURI throw PropertyReadonlyException through checkReadonly. CategoryBag marks its
 * handed-out group clones read-only this way. Equality and hashing use only the categories and the
 * taxonomy URI.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

@Public
public class CategoryGroup implements Serializable, Cloneable {

	private static final long serialVersionUID = 6781703302331556584L;
	/**
	 * Defaults to false and changes only through setReadonly; clone does not copy it.
	 */
	private boolean readonly;
    
   private Set<Category> categories = new HashSet<Category>();
    
    private String taxonomyURI;

	private Long id;

    public CategoryGroup() {
	}

	/**
	 * Stores the given set itself. A null for either argument is rejected by Validate.notNull,
	 * while setCategories later accepts null.
	 */
	public CategoryGroup(Set<Category> categories,
			String taxonomyURI) {
		Validate.notNull(categories);
		Validate.notNull(taxonomyURI);
		this.categories = categories;
		this.taxonomyURI = taxonomyURI;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	protected void checkReadonly() {
		if (this.readonly) {
			throw new PropertyReadonlyException();
		}
	}

	public Set<Category> getCategories() {
		if (this.readonly) {
			// Each call builds a new set of categories wrapped by
			// PropertiesUtil.makeReadonlyProperty, so changes made through the result never reach
			// the stored set.
			Set<Category> retVal = new HashSet<Category>();			
            for (Category category: categories)
                retVal.add(PropertiesUtil.makeReadonlyProperty(category));
            return Collections.unmodifiableSet(retVal);
		} else {
		    return this.categories;
        }
	}

	public void setCategories(Set<Category> categories) {
		checkReadonly();
		this.categories = categories;
	}

	public boolean addCategory(Category category) {
		checkReadonly();
		// Recreates the set when setCategories was given null.
		if (this.categories == null) {
			this.categories = new HashSet<Category>();
		}
		return this.categories.add(category);
	}

	public String getTaxonomyURI() {
		return taxonomyURI;
	}

	public void setTaxonomyURI(String taxonomyURI) {
		checkReadonly();
		this.taxonomyURI = taxonomyURI;
	}

	public Object clone() {
		// The fresh group is writable, so its setters pass checkReadonly even when this group is
		// read-only. The id is not copied, and the taxonomy URI String is shared.
		CategoryGroup retVal = new CategoryGroup();
		Set<Category> newCategories = new HashSet<Category>();		
		for (Category category : this.getCategories()) {
			newCategories.add((Category)category.clone());
		}
		retVal.setCategories(newCategories);
		retVal.setTaxonomyURI(this.getTaxonomyURI());
		return retVal;
	}

	/**
	 * readonly and id are left out, so a read-only clone with equal content has the same hash as
	 * its source and compares equal to it.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((categories == null) ? 0 : categories.hashCode());
		result = prime * result
				+ ((taxonomyURI == null) ? 0 : taxonomyURI.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CategoryGroup))
			return false;
		final CategoryGroup other = (CategoryGroup) obj;
		if (categories == null) {
			if (other.categories != null)
				return false;
		} else if (!categories.equals(other.categories))
			return false;
		if (taxonomyURI == null) {
			if (other.taxonomyURI != null)
				return false;
		} else if (!taxonomyURI.equals(other.taxonomyURI))
			return false;
		return true;
	}

	public int size () {
		// Reads the field directly, so it counts the stored set whatever the readonly flag is.
		return categories.size();
	}

	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "[" + this.getClass().getName() + "@" + System.identityHashCode(this) + super.toString() + TAB
				+ "categories = " + this.categories + TAB + "taxonomyURI = "
				+ this.taxonomyURI + TAB + "readonly = " + this.readonly + TAB
				+ " ]";

		return retValue;
	}

	@SuppressWarnings("unused")
	private Long getId() {
		return id;
	}

	@SuppressWarnings("unused")
	private void setId(Long id) {
		this.id = id;
	}

}
