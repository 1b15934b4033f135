/*
 * Holds one instance detail value made of three strings: an overview document, instance parameters
 * and a tModel key. Every setter first calls checkReadwrite from the base template, and
 * copyValueFrom reuses those setters to overwrite this value from another one. equals and hashCode
 * cover the same three fields, so equal values hash alike. validate and nullToEmptyString deal
 * only with the tModel key, the one field treated as required.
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

/**
 * This class represents references between service instances and tModels.
 * 
 */
@Public
public class InstanceDetail extends ComposedSinglePropertyValueTemplate<InstanceDetail> implements Serializable,
        Cloneable, PropertyValidator {

    private static final long serialVersionUID = 3472780675769066162L;
    private String overviewdoc;
    private String instanceParms;
    private String tmodelKey;

    public String getOverviewdoc() {
        return overviewdoc;
    }

    public void setOverviewdoc(String overviewdoc) {
        // Runs the base template's write check before the field changes; the other two setters do
        // the same.
        checkReadwrite();
        this.overviewdoc = overviewdoc;
    }

    public String getInstanceParms() {
        return instanceParms;
    }

    public void setInstanceParms(String instanceParms) {
        checkReadwrite();
        this.instanceParms = instanceParms;
    }

    public String getTmodelKey() {
        return tmodelKey;
    }

    public void setTmodelKey(String tmodelKey) {
        checkReadwrite();
        this.tmodelKey = tmodelKey;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        // Starts with the class name, identity hash and base class text, so two equal values still
        // print differently.
        retValue = "[" + getClass().getName() + "@" + System.identityHashCode(this) + super.toString() + TAB
                + "overviewdoc = " + this.overviewdoc + TAB + "instanceParms = " + this.instanceParms + TAB
                + "tmodelKey = " + this.tmodelKey + TAB + " ]";

        return retValue;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Fields are folded in the order instanceParms, overviewdoc, tmodelKey, and a null field
        // adds 0; with all three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
        result = PRIME * result + ((instanceParms == null) ? 0 : instanceParms.hashCode());
        result = PRIME * result + ((overviewdoc == null) ? 0 : overviewdoc.hashCode());
        result = PRIME * result + ((tmodelKey == null) ? 0 : tmodelKey.hashCode());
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
        // Comparing exact classes means a subclass instance is never equal to a plain
        // InstanceDetail, even with the same three strings.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final InstanceDetail other = (InstanceDetail) obj;
        if (instanceParms == null) {
            if (other.instanceParms != null) {
                return false;
            }
        } else if (!instanceParms.equals(other.instanceParms)) {
            return false;
        }
        if (overviewdoc == null) {
            if (other.overviewdoc != null) {
                return false;
            }
        } else if (!overviewdoc.equals(other.overviewdoc)) {
            return false;
        }
        if (tmodelKey == null) {
            if (other.tmodelKey != null) {
                return false;
            }
        } else if (!tmodelKey.equals(other.tmodelKey)) {
            return false;
        }
        return true;
    }

    @Override
    protected void copyValueFrom(InstanceDetail otherValue) {
        // Checks write access once before any setter runs, so the check happens before the first
        // field is overwritten.
        checkReadwrite();
        setInstanceParms(otherValue.getInstanceParms());
        setTmodelKey(otherValue.getTmodelKey());
        setOverviewdoc(otherValue.getOverviewdoc());
    }

    public void validate(String propertyName) throws InvalidPropertyContentException {
        List<L10n> causes = new ArrayList<L10n>();
        // Only a null key is reported and an empty string passes; the message key gets the field
        // name and the caller's property name as arguments.
        if (getTmodelKey() == null) {
            causes.add(new L10nModel("required_field").arg("tmodelKey").arg(propertyName));
        }
        // Causes are gathered so every failure goes into one exception; at present the list holds
        // at most one entry.
        if (causes.size() > 0) {
            throw new InvalidPropertyContentException(causes);
        }
    }

    public void nullToEmptyString() {
        // Writes the field directly rather than through the setter, so no checkReadwrite call
        // happens; afterwards validate no longer reports a missing tModel key.
        if (tmodelKey == null) {
            tmodelKey = "";
        }
    }
}
