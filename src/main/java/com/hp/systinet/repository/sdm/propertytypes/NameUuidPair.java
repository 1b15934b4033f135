/*
 * Pairs an optional name with a required Uuid as a composed single property value. The
 * constructors and copyValueFrom all go through the setters, and each setter calls checkReadwrite
 * before writing. equals and hashCode compare both fields, and validate rejects a value whose Uuid
 * is null.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.l10n.L10nModel;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.ComposedSinglePropertyValueTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hp.systinet.localization.L10n;

@Public
public class NameUuidPair extends ComposedSinglePropertyValueTemplate<NameUuidPair> implements Serializable,
        Cloneable, PropertyValidator {

    private String name;
    private Uuid uuid;

    public NameUuidPair() {

    }

    public NameUuidPair(String name, Uuid uuid) {
        // Going through the setters means checkReadwrite is already called while the object is
        // being constructed.
        setName(name);
        setUuid(uuid);
    }

    /**
     * Leaves the name null, which validate accepts because only the Uuid is checked.
     */
    public NameUuidPair(Uuid uuid) {
        setUuid(uuid);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        checkReadwrite();
        this.name = name;
    }

    public Uuid getUuid() {
        return uuid;
    }

    public void setUuid(Uuid uuid) {
        checkReadwrite();
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        retValue = "[" + getClass().getName() + "@" + System.identityHashCode(this) + super.toString() + TAB + "name = "
                + this.name + TAB + "uuid = " + this.uuid + TAB + " ]";

        return retValue;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // The Uuid is folded in before the name and a null field adds 0, so an empty pair hashes
        // to 31*(31*1+0)+0 = 961.
        result = PRIME * result + ((uuid == null) ? 0 : uuid.hashCode());
        result = PRIME * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison keeps subclass instances from being equal to a NameUuidPair.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final NameUuidPair other = (NameUuidPair) obj;
        if (uuid == null) {
            if (other.uuid != null) {
                return false;
            }
        } else if (!uuid.equals(other.uuid)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    protected void copyValueFrom(NameUuidPair otherValue) {
        checkReadwrite();
        // Copies the Uuid reference and the name taken from the other value's getters.
        setUuid(otherValue.getUuid());
        setName(otherValue.getName());
    }

    public void validate(String propertyName) throws InvalidPropertyContentException {
        List<L10n> causes = new ArrayList<L10n>();
        // Reads the field directly; a missing name is never reported.
        if (uuid == null) {
            causes.add(new L10nModel("required_field").arg("uuid").arg(propertyName));
        }
        if (causes.size() > 0) {
            throw new InvalidPropertyContentException(causes);
        }
    }

    /**
     * Left empty: no field is replaced, so a null Uuid still fails validate afterwards.
     */
    public void nullToEmptyString() {

    }
}
