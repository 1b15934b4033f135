/*
 * A composed property value naming a category by three strings: taxonomy URI, name and value. The
 * public setters and copyValueFrom, and through it the inherited setValue and clone, all pass the
 * read-only check first. validate reports every missing field at once. Equality uses the three
 * strings, and hashing also mixes in the declared value class.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hp.systinet.localization.L10n;

@Public
public class Category extends ComposedSinglePropertyValueTemplate<Category> implements Serializable, Cloneable, PropertyValidator {


    private static final long serialVersionUID = -644351387725825425L;
    
    private String taxonomyURI, name, val;
    /**
     * These are reached only through private accessors and take no part in equality, hashing,
     * copying or validation.
     */
    private Long id, fkResourceId;

    /**
     * The inherited clone instantiates through this constructor, so all fields start null until
     * the three strings are copied in.
     */
    public Category() {
    }

    public Category(String taxonomyURI, String name, String val) {
        this.taxonomyURI = taxonomyURI;
        this.name = name;
        this.val = val;
    }
    
    /**
     * The fields are assigned directly, so they are set even when the read-only flag is being
     * turned on.
     */
    public Category(String taxonomyURI, String name, String val, boolean readonly) {
        this.taxonomyURI = taxonomyURI;
        this.name = name;
        this.val = val;
        setReadonly(readonly);
    }

    public String getTaxonomyURI() {
        return taxonomyURI;
    }

    public void setTaxonomyURI(String taxonomyURI) {
        checkReadwrite();
        this.taxonomyURI = taxonomyURI;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        checkReadwrite();
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        checkReadwrite();
        this.val = val;
    }

    @Override
    protected void copyValueFrom(Category newValue) {
        // A read-only target throws here before the first field is copied, and a null newValue
        // fails on its first getter.
        checkReadwrite();
        setTaxonomyURI(newValue.getTaxonomyURI());
        setName(newValue.getName());
        setVal(newValue.getVal());
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue =  "[" + getClass().getName() + "@"
                + System.identityHashCode(this)
                + super.toString()
                + TAB
                + "taxonomyURI = " + this.taxonomyURI + TAB
                + "name = " + this.name + TAB
                + "value = " + this.val + TAB
                + " ]";

        return retValue;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        // The declared value class is always Category, so only the three strings vary the hash
        // between instances.
        int result = super.hashCode();
        result = PRIME * result + ((taxonomyURI == null) ? 0 : taxonomyURI.hashCode());
        result = PRIME * result + ((val == null) ? 0 : val.hashCode());
        result = PRIME * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Because this uses instanceof, a subclass instance with the same three strings counts as
        // equal, and the read-only flag is ignored.
        if (!(obj instanceof Category))
            return false;

        Category other = (Category) obj;
        if (taxonomyURI == null) {
            if (other.taxonomyURI != null)
                return false;
        } else if (!taxonomyURI.equals(other.taxonomyURI))
            return false;
        if (val == null) {
            if (other.val != null)
                return false;
        } else if (!val.equals(other.val))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    private Long getFkResourceId() {
        return fkResourceId;
    }

    private void setFkResourceId(Long fkResourceId) {
        this.fkResourceId = fkResourceId;
    }

    private Long getId() {
        return id;
    }

    private void setId(Long id) {
        this.id = id;
    }

	/**
	 * Adds one required_field cause for each null field, in the order name, val, taxonomyURI, then
	 * throws once. For example, a Category with only name set yields two causes. Empty strings
	 * pass.
	 */
	public void validate(String propertyName) throws InvalidPropertyContentException {
		List<L10n> causes = new ArrayList<L10n>();
		if (getName() == null) {
			causes.add(new L10nModel("required_field").arg("name").arg(propertyName));
		}
		if (getVal() == null) {
			causes.add(new L10nModel("required_field").arg("val").arg(propertyName));
		}
		if (getTaxonomyURI() == null) {
			causes.add(new L10nModel("required_field").arg("taxonomyURI").arg(propertyName));
		}
		if (causes.size() > 0) {
			throw new InvalidPropertyContentException(causes);
		}
		
	}

    /**
     * Replaces each null string with an empty one without a read-only check, after which validate
     * finds nothing missing.
     */
    public void nullToEmptyString() {
        if (name == null)
            name = "";

        if (val == null)
            val = "";

        if (taxonomyURI == null)
            taxonomyURI = "";
    }
    
}
