/*
 * A property value holding one set of categories, with read-only control from
 * ComposedSinglePropertyValueTemplate. getCategories returns a read-only form while the value is
 * read-only, and the mutators call checkReadwrite first. copyValueFrom deep-copies the source's
 * categories. validate reports any category missing a name, val or taxonomy URI as localized
 * required_field causes.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hp.systinet.localization.L10n;

@Public
/**
 * Represents a set of unique categories in defined context. Can be used to
 * connect artifact to some logical group like name or keyword.
 * 
 */
public class IdentifierBag extends
		ComposedSinglePropertyValueTemplate<IdentifierBag> implements
		Serializable, Cloneable, PropertyValidator {

	private static final long serialVersionUID = 1489096724110456152L;

    /**
     * Unlike CategoryBag, this starts as null and stays null until setCategories or addCategory
     * runs; copyValueFrom and validate check for null before iterating.
     */
    private Set<Category> categories;

	public Set<Category> getCategories() {
		if (isReadonly()) {
            return PropertiesUtil.getReadonlySet(this.categories);
		} else {
            return this.categories;
        }
	}

	public void setCategories(Set<Category> categories) {
		checkReadwrite();
		this.categories = categories;
	}

	public boolean addCategory(Category category) {
		checkReadwrite();
		// Creates the set on the first add, which a bag built by the default constructor needs.
		if (this.categories == null) {
			this.categories = new HashSet<Category>();
		}
		return this.categories.add(category);
	}

	/**
	 * A source whose category set is null gives an empty set. Categories are cloned so the two
	 * bags share no Category objects.
	 */
	protected void copyValueFrom(IdentifierBag op2) {
		// Write access is checked before copying, so a read-only target fails before anything is
		// built.
		checkReadwrite();
		Set<Category> newCategories = new HashSet<Category>();
		Set<Category> categories = op2.getCategories();
		if (categories != null) {
			for (Category category : categories) {
				newCategories.add((Category) category.clone());
			}
		}
		this.setCategories(newCategories);
	}

	public int hashCode() {
		final int PRIME = 31;
		// Folds in the superclass hash first, then the category set, using the multiplier 31.
		int result = super.hashCode();
		result = PRIME * result
				+ ((this.categories == null) ? 0 : this.categories.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The getClass comparison means a subclass instance is never equal to an IdentifierBag,
		// unlike CategoryBag's instanceof test.
		if (obj == null || getClass() != obj.getClass())
			return false;
		final IdentifierBag other = (IdentifierBag) obj;
		if (this.categories == null) {
			if (other.categories != null)
				return false;
		} else if (!this.categories.equals(other.categories))
			return false;
		return true;
	}

	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "[" + this.getClass().getName() + "@" + System.identityHashCode(this) + super.toString() + TAB
				+ "categories = " + this.categories + TAB + " ]";

		return retValue;
	}

	public void validate(String propertyName) throws InvalidPropertyContentException {
        List<L10n> causes= new ArrayList<L10n>();
        
        // Each category's causes are thrown before the next category is checked, so one exception
        // describes only the first faulty category. For example, a category missing val and
        // taxonomyURI gives two causes.
        if (getCategories() != null) {
            for (Category cat : getCategories()) {
                if (cat.getName() == null) {
                    causes.add(new L10nModel("required_field").arg("categories[].name").arg(propertyName));
                }
                if (cat.getVal() == null) {
                    causes.add(new L10nModel("required_field").arg("categories[].val").arg(propertyName));
                }  
                if (cat.getTaxonomyURI() == null) {
                    causes.add(new L10nModel("required_field").arg("categories[].taxonomyURI").arg(propertyName));
                }
                if (causes.size() >0 ) {
                    throw new InvalidPropertyContentException(causes);
                }
                
            }
        }
        if (causes.size() >0 ) {
            throw new InvalidPropertyContentException(causes);
        }
	}

	public void nullToEmptyString() {
		// no string properties to transform
	}
}
