/*
 * Holds a property value made of a set of categories and a set of category groups. Read-only
 * handling comes from ComposedSinglePropertyValueTemplate through isReadonly and checkReadwrite.
 * While the value is writable, the getters hand out the live sets; while it is read-only, they
 * hand out guarded copies, and every mutator checks write access first. copyValueFrom and clone
 * make deep copies by cloning each Category and CategoryGroup, so the source and the copy share no
 * element objects. validate walks both sets and raises InvalidPropertyContentException listing
 * localized required_field causes.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.hp.systinet.localization.L10n;

@Public
public class CategoryBag extends
		ComposedSinglePropertyValueTemplate<CategoryBag> implements
		Serializable, Cloneable, PropertyValidator {

	private static final long serialVersionUID = -2407618472490793372L;

    /**
     * Both sets start empty, so a bag made by the no-argument constructor can be filled through
     * the getters or addCategory without a null check.
     */
    private Set<Category> categories = new HashSet<Category>();
    
    private Set<CategoryGroup> categoryGroups = new HashSet<CategoryGroup>();

	public CategoryBag() {
	}

	/**
	 * The given sets are stored as they are, not copied, so later changes by the caller show in
	 * the bag. Validate.notNull rejects a null set with IllegalArgumentException.
	 */
	public CategoryBag(Set<Category> categories,
			Set<CategoryGroup> categoryGroups) {
		super();
		Validate.notNull(categories);
		Validate.notNull(categoryGroups);
		this.categories = categories;
		this.categoryGroups = categoryGroups;
	}

	public Set<Category> getCategories() {
		if (isReadonly()) {
              // While read-only, the categories go through PropertiesUtil.getReadonlySet. In write
              // mode the stored set itself is returned, so adding to it changes the bag.
              return PropertiesUtil.getReadonlySet(this.categories);
		} else {
		return this.categories;
	}
	}

	public void setCategories(Set<Category> categories) {
		Validate.notNull(categories);
		checkReadwrite();
		this.categories = categories;
	}

	public boolean addCategory(Category category) {
		Validate.notNull(category);
		checkReadwrite();
		if (this.categories == null) {
			this.categories = new HashSet<Category>();
		}
		return this.categories.add(category);
	}

	public Set<CategoryGroup> getCategoryGroups() {
		if (isReadonly()) {
                       // Each group is cloned and the clone is marked read-only, so a caller
                       // holding the result can change neither the set nor the stored groups.
                       // Every call builds fresh clones.
                       Set<CategoryGroup> retVal = new HashSet<CategoryGroup>();
                       for (CategoryGroup categoryGroup: categoryGroups) {
                            CategoryGroup categoryGroup2 = (CategoryGroup) categoryGroup
				.clone();
                            categoryGroup2.setReadonly(true);
                            retVal.add(categoryGroup2);
                        }
                    return Collections.unmodifiableSet(retVal);
                } else {
		          return this.categoryGroups;
                }
	}

	public void setCategoryGroups(Set<CategoryGroup> categoryGroups) {
		Validate.notNull(categoryGroups);
		checkReadwrite();
		this.categoryGroups = categoryGroups;
	}

	protected void copyValueFrom(CategoryBag op2) {
		// Access is checked before any copying, so a read-only bag fails without building the new
		// sets.
		checkReadwrite();
		Set<Category> newCategories = new HashSet<Category>();
		for (Category category : op2.getCategories()) {
			newCategories.add((Category) category.clone());
		}
		Set<CategoryGroup> newCategoryGroup = new HashSet<CategoryGroup>();
		// A read-only source yields read-only groups here. Cloning them gives writable groups
		// again, because CategoryGroup.clone starts from a new group whose readonly flag is false.
		for (CategoryGroup group : op2.getCategoryGroups()) {
			newCategoryGroup.add((CategoryGroup) group.clone());
		}
		this.setCategories(newCategories);
		this.setCategoryGroups(newCategoryGroup);
	}

	public int hashCode() {
		final int PRIME = 31;
		// Starts from the superclass hash and folds in both sets with the multiplier 31; element
		// hashes come from Category and CategoryGroup.
		int result = super.hashCode();
		result = PRIME * result
				+ ((this.categories == null) ? 0 : this.categories.hashCode());
		result = PRIME
				* result
				+ ((this.categoryGroups == null) ? 0 : this.categoryGroups
						.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof test lets a subclass instance compare equal when both sets match; only
		// the two sets are compared.
		if (!(obj instanceof CategoryBag))
			return false;
		final CategoryBag other = (CategoryBag) obj;
		if (this.categories == null) {
			if (other.categories != null)
				return false;
		} else if (!this.categories.equals(other.categories))
			return false;
		if (this.categoryGroups == null) {
			if (other.categoryGroups != null)
				return false;
		} else if (!this.categoryGroups.equals(other.categoryGroups))
			return false;
		return true;
	}

	public SinglePropertyValue clone() {
		// The copies are added through the new bag's getters, which relies on the new bag being
		// writable, since a read-only getCategoryGroups returns an unmodifiable copy. The source
		// sets are read directly, so cloning also works on a read-only bag.
		CategoryBag clone = new CategoryBag();
		for (Category category : this.categories) {
			clone.getCategories().add((Category) category.clone());
		}
		for (CategoryGroup group : this.categoryGroups) {
			clone.getCategoryGroups().add((CategoryGroup) group.clone());
		}
		return clone;
	}

	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "[" + this.getClass().getName() + "@"
				+ System.identityHashCode(this) + super.toString() + TAB
				+ "categories = " + this.categories + TAB
				+ "categoryGroups = " + this.categoryGroups + TAB + " ]";

		return retValue;
	}

	public void validate(String propertyName)
			throws InvalidPropertyContentException {
		List<L10n> causes = new ArrayList<L10n>();

		if (getCategories() != null) {
			for (Category cat : getCategories()) {
				if (cat.getName() == null) {
					causes.add(new L10nModel("required_field")
							.arg("categories[].name").arg(propertyName));
				}
				if (cat.getVal() == null) {
					causes.add(new L10nModel("required_field")
							.arg("categories[].val").arg(propertyName));
				}
				if (cat.getTaxonomyURI() == null) {
					causes.add(new L10nModel("required_field")
							.arg("categories[].taxonomyURI")
							.arg(propertyName));
				}
				// The causes for one category are thrown before the next category is checked, so
				// the exception describes only the first faulty category. For example, a category
				// lacking name and val yields two causes, and later categories go unchecked.
				if (causes.size() > 0) {
					throw new InvalidPropertyContentException(causes);
				}

			}
		}

		if (getCategoryGroups() != null) {
			for (CategoryGroup cg : getCategoryGroups()) {
				// A group's missing taxonomyURI is only recorded here. It is thrown together with
				// the causes of that group's first faulty category, or at the final check if none
				// of its categories fail. For example, two groups with a null taxonomyURI and
				// complete categories give one exception with two causes.
				if (cg.getTaxonomyURI() == null) {
					causes.add(new L10nModel("required_field")
							.arg("categoryGroup[].taxonomyURI").arg(
									propertyName));
				}

				if (cg.getCategories() != null) {
					for (Category cat : cg.getCategories()) {
						if (cat.getName() == null) {
							causes.add(new L10nModel("required_field")
									.arg("categoryGroup[].categories[].name")
									.arg(propertyName));
						}
						if (cat.getVal() == null) {
							causes.add(new L10nModel("required_field")
									.arg("categoryGroup[].categories[].val")
									.arg(propertyName));
						}
						if (cat.getTaxonomyURI() == null) {
							causes
									.add(new L10nModel(
											"required_field")
											.arg(
													"categoryGroup[].categories[].taxonomyURI")
											.arg(propertyName));
						}
						if (causes.size() > 0) {
							throw new InvalidPropertyContentException(causes);
						}

					}
				}
			}
		}
		if (causes.size() > 0) {
			throw new InvalidPropertyContentException(causes);
		}

	}

	public void nullToEmptyString() {
		// no string properties to transform
	}
}
