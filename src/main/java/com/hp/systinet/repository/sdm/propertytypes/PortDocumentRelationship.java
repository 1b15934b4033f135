/*
 * Extends the base relation with three strings holding a service local name, a service namespace
 * and a port local name. The five constructors hand the target artifact, its id, or its id plus a
 * revision to AbstractRelation, and the three strings stay null until they are set. copyValueFrom,
 * equals, hashCode and toString each combine the base relation's behaviour with these three
 * fields.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.properties.Relation;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.AbstractRelation;

/**
 * This class represents a detailed relationship between artifact and document.
 * 
 */
public class PortDocumentRelationship extends AbstractRelation {

    private static final long serialVersionUID = -3481707729157515363L;
    private String serviceLocalname;
    private String serviceNamespace;
    private String portLocalname;

    public PortDocumentRelationship(ArtifactBase targetArtifact) {
        super(targetArtifact);
    }

    public PortDocumentRelationship(ArtifactBase targetArtifact, boolean exact) {
        super(targetArtifact, exact);
    }

    public PortDocumentRelationship(Uuid targetArtifactId, Integer revision) {
        super(targetArtifactId, revision);
    }

    public PortDocumentRelationship(Uuid targetArtifactId) {
        super(targetArtifactId);
    }

    public PortDocumentRelationship() {
    }

    public String getPortLocalname() {
        return portLocalname;
    }

    public void setPortLocalname(String portLocalname) {
        // Each setter runs the inherited write check before storing its value.
        checkReadwrite();

        this.portLocalname = portLocalname;
    }

    public String getServiceLocalname() {
        return serviceLocalname;
    }

    public void setServiceLocalname(String serviceLocalname) {
        checkReadwrite();

        this.serviceLocalname = serviceLocalname;
    }

    public String getServiceNamespace() {
        return serviceNamespace;
    }

    public void setServiceNamespace(String serviceNamespace) {
        checkReadwrite();

        this.serviceNamespace = serviceNamespace;
    }

    @Override
    public void copyValueFrom(Relation op2) {
        // The base part is copied before the type test, so an argument of another Relation class
        // has its base state copied into this object and then triggers the RuntimeException.
        super.copyValueFrom(op2);
        if (!(op2 instanceof PortDocumentRelationship)) {
            throw new RuntimeException("expected " + PortDocumentRelationship.class + " class");
        }
        PortDocumentRelationship pdr = (PortDocumentRelationship) op2;
        // Copies the three strings through the setters, so each one repeats the write check.
        setServiceLocalname(pdr.getServiceLocalname());
        setServiceNamespace(pdr.getServiceNamespace());
        setPortLocalname(pdr.getPortLocalname());
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        // Seeds the hash with the base relation's hash, then folds in portLocalname,
        // serviceLocalname and serviceNamespace in that order, with a null one adding 0; with all
        // three null the result is super.hashCode() * 29791, wrapping on int overflow.
        int result = super.hashCode();
        result = PRIME * result + ((portLocalname == null) ? 0 : portLocalname.hashCode());
        result = PRIME * result + ((serviceLocalname == null) ? 0 : serviceLocalname.hashCode());
        result = PRIME * result + ((serviceNamespace == null) ? 0 : serviceNamespace.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base relation's own comparison runs before the exact class test here.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match means a subclass instance is never equal to a
        // PortDocumentRelationship.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PortDocumentRelationship other = (PortDocumentRelationship) obj;
        if (portLocalname == null) {
            if (other.portLocalname != null) {
                return false;
            }
        } else if (!portLocalname.equals(other.portLocalname)) {
            return false;
        }
        if (serviceLocalname == null) {
            if (other.serviceLocalname != null) {
                return false;
            }
        } else if (!serviceLocalname.equals(other.serviceLocalname)) {
            return false;
        }
        if (serviceNamespace == null) {
            if (other.serviceNamespace != null) {
                return false;
            }
        } else if (!serviceNamespace.equals(other.serviceNamespace)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        String retValue = "";

        // Wraps the base relation's text, then lists the fields in declaration order, which
        // differs from the order used for hashing.
        retValue = "PortDocumentRelationship ( " + super.toString() + TAB + "serviceLocalname = "
                + this.serviceLocalname + TAB + "serviceNamespace = " + this.serviceNamespace + TAB
                + "portLocalname = " + this.portLocalname + TAB + " )";

        return retValue;
    }

}
