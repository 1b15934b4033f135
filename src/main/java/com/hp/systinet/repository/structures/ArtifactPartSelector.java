package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyGroupDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Used for the Partial reads and writes.
 * With this object you can tell which parts of the artifact should be selected for simple or deep partial
 * reads of the artifact trees.<br/>
 * There is also a several constants describing most-used property groups or combinations.
 */
@Public
public class ArtifactPartSelector {

    private List<String> propertiesNames;

    /**
     * Copies the caller's list and wraps it, so later changes to the argument never reach this
     * selector. Order and duplicates are kept.
     */
    public ArtifactPartSelector(List<String> propertiesNames) {
        Validate.notNull(propertiesNames);
        this.propertiesNames = new ArrayList<String>(propertiesNames.size());
        this.propertiesNames.addAll(propertiesNames);
        this.propertiesNames = Collections.unmodifiableList(this.propertiesNames);
    }

    /**
     * Constructor of a selector with no explicit property names.
     */
    public ArtifactPartSelector() {
        // A selector built this way holds no names. The predefined constants below are built like
        // this and are told apart only by identity in evaluatePropertiesNames.
        this.propertiesNames = Collections.EMPTY_LIST;
    }


    /**
     * Constructor.
     *
     * @param propertiesNames names of the properties to select
     */
    public ArtifactPartSelector(String... propertiesNames) {
        this(Arrays.asList(propertiesNames));
        Validate.notNull(propertiesNames);
    }

    /**
     * Constructor.
     *
     * @param propertyDescriptors property descriptors of the properties to select.
     */
    public ArtifactPartSelector(PropertyDescriptor... propertyDescriptors) {
        // A null element in the array fails with NullPointerException on getSdmName.
        Validate.notNull(propertyDescriptors);
        this.propertiesNames = new ArrayList<String>(propertyDescriptors.length);
        for (PropertyDescriptor propertyDescriptor: propertyDescriptors) {
            this.propertiesNames.add(propertyDescriptor.getSdmName());
        }
        this.propertiesNames = Collections.unmodifiableList(this.propertiesNames);
    }

    /**
     * Constructor.
     *
     * @param propertyName properties to select
     */
    public ArtifactPartSelector(String propertyName) {
        // Goes through the list constructor as a one-element list, for example "name" gives
        // ["name"].
        this(Arrays.asList(propertyName));
        Validate.notNull(propertyName);
    }

    /**
     * Constructor.
     *
     * @param propertyGroupDescriptor property group to select.
     */
    public ArtifactPartSelector(PropertyGroupDescriptor propertyGroupDescriptor) {
        Validate.notNull(propertyGroupDescriptor);
        this.propertiesNames = new ArrayList<String>(propertyGroupDescriptor.enumerateProperties().size());
        for (PropertyDescriptor propertyDescriptor: propertyGroupDescriptor.enumerateProperties()) {
            this.propertiesNames.add(propertyDescriptor.getSdmName());
        }
        this.propertiesNames = Collections.unmodifiableList(this.propertiesNames);
    }

    /**
     * Constructor.
     *
     * @param artifactDescriptor whole sdm type to select
     */
    public ArtifactPartSelector(ArtifactDescriptor artifactDescriptor) {
        Validate.notNull(artifactDescriptor);
        this.propertiesNames = new ArrayList<String>(artifactDescriptor.enumerateProperties().size());
        for (PropertyDescriptor propertyDescriptor: artifactDescriptor.enumerateProperties()) {
            this.propertiesNames.add(propertyDescriptor.getSdmName());
        }
        this.propertiesNames = Collections.unmodifiableList(this.propertiesNames);
    }

    private List<String> getPropertiesNames() {
        return propertiesNames;
    }

    /**
     * Convert this to property names according to the artifact descriptor.
     * @param artifactDescriptor artifact descriptor
     * @return evaluated names of the properties according to the artifact descriptor.
     */
    public List<String> evaluatePropertiesNames(ArtifactDescriptor artifactDescriptor) {
        List<PropertyDescriptor> listToWrap = null;
        // The predefined constants are matched by identity, not equality. Every one of them holds
        // an empty name list, so any other selector built with the no-argument constructor
        // evaluates to an empty list.
        if (this == ALL_PROPERTIES) {
            listToWrap = artifactDescriptor.enumerateProperties();
        } else if (this == RELATIONS) {
            listToWrap = artifactDescriptor.enumerateRelations();
        } else if (this == OUTGOING_RELATIONS) {
            listToWrap = artifactDescriptor.enumerateRelations(false);
        } else if (this == INCOMING_RELATIONS) {
            listToWrap = artifactDescriptor.enumerateRelations(true);
        } else if (this == SYSTEM_PROPERTIES) {
            List<PropertyDescriptor> allProperties = artifactDescriptor.enumerateProperties();
            // 8 is only the initial capacity. The list grows as needed.
            listToWrap = new ArrayList<PropertyDescriptor>(8);
            for (PropertyDescriptor pd: allProperties) {
                if (pd.isSystemProperty()) {
                    listToWrap.add(pd);
                }
            }
        } else if (this == NO_RELATIONS) {
            List<PropertyDescriptor> allProperties = artifactDescriptor.enumerateProperties();
            List<PropertyDescriptor> allRelations = artifactDescriptor.enumerateRelations();
            listToWrap = new ArrayList<PropertyDescriptor>(allProperties.size());
            for (PropertyDescriptor propertyDescriptor: allProperties) {
                // Depends on PropertyDescriptor equality to drop relations from the full property
                // list.
                if (!allRelations.contains(propertyDescriptor)) {
                    listToWrap.add(propertyDescriptor);
                }
            }
        }
        if (listToWrap != null) {
            ArrayList<String> arrayList = new ArrayList<String>(listToWrap.size());
            for (PropertyDescriptor pd: listToWrap) {
                arrayList.add(pd.getSdmName());
            }
            // These branches return a new list built for each call. The fallback below returns the
            // stored unmodifiable list.
            return arrayList;
        } else {
            if (getPropertiesNames() == null) {
                throw new IllegalStateException("propertiesNames is null, but it should NOT, FIXME");
            }

            return getPropertiesNames();
        }
    }

    /**
     * Evaluates both operands again on every call against the given descriptor. This lets
     * identity-based constants such as ALL_PROPERTIES be combined. The implicit no-argument super
     * constructor leaves an empty name list that this class never reads.
     */
    private static class MergedArtifactPartSelector extends ArtifactPartSelector {

        private final ArtifactPartSelector op1;
        private final ArtifactPartSelector op2;
        // if we include or exclude properties from the op1 according to the op2.
        private final boolean merge;

        public MergedArtifactPartSelector(ArtifactPartSelector op1, ArtifactPartSelector op2, boolean merge) {
            this.op1 = op1;
            this.op2 = op2;
            this.merge = merge;
        }

        @Override
        public List<String> evaluatePropertiesNames(ArtifactDescriptor artifactDescriptor) {
            // Copies op1's result into a mutable list, because op1 may return its own unmodifiable
            // list. Example: op1 [name, description], op2 [description, _revision]. Merge gives
            // [name, description, _revision] and exclude gives [name].
            List<String> retVal = new LinkedList<String>();
            retVal.addAll(op1.evaluatePropertiesNames(artifactDescriptor));

            List<String> op2Properties = op2.evaluatePropertiesNames(artifactDescriptor);
            for (String op2Property: op2Properties) {
                if (merge) {
                    // op1's names stay first. Only op2 names not already present are appended, in
                    // op2's order.
                    if (!retVal.contains(op2Property)) {
                        retVal.add(op2Property);
                    }
                } else {
                    // Removes only the first occurrence, so a name that op1 returns twice stays
                    // once.
                    retVal.remove(op2Property);
                }
            }

            return retVal;
        }
    }

    /**
     * add properties to the property selector.
     * @param op2 properties which you want to add to the this.
     * @return merged property selector including properties from op2 and this.
     */
    public ArtifactPartSelector merge(ArtifactPartSelector op2) {
        Validate.notNull(op2);
        return new MergedArtifactPartSelector(this, op2, true);
    }

    /**
     * Removes the properties of op2 from this.
     * @param op2 properties which you want to exclude from this.
     * @return new ArtifactPartSelector
     */
    public ArtifactPartSelector exclude(ArtifactPartSelector op2) {
        Validate.notNull(op2);
        return new MergedArtifactPartSelector(this, op2, false);
    }

    /**
     * No properties.
     */
    public static final ArtifactPartSelector NO_PROPERTIES = new ArtifactPartSelector(Collections.<String>emptyList());

    /**
     * The "name" and "description" properties.
     */
    public static final ArtifactPartSelector NAME_DESCRIPTION = new ArtifactPartSelector(Arrays.asList(new String[]{"name",
            "description"}));

    /**
     * The "name", "description" and "_revision" properties.
     */
    public static final ArtifactPartSelector NAME_DESCRIPTION_REVISION = new ArtifactPartSelector(Arrays.asList(new String[]{"name",
            "description", "_revision"}));

    /**
     * The "name" property.
     */
    public static final ArtifactPartSelector NAME = new ArtifactPartSelector("name");

    /**
     * The "_revision" property.
     */
    public static final ArtifactPartSelector REVISION = new ArtifactPartSelector("_revision");

    /**
     * All properties.
     */
    public static final ArtifactPartSelector ALL_PROPERTIES = new ArtifactPartSelector();

    /**
     * System properties.
     */
    public static final ArtifactPartSelector SYSTEM_PROPERTIES = new ArtifactPartSelector();

    /**
     * Relations (outgoing and incoming).
     */
    public static final ArtifactPartSelector RELATIONS = new ArtifactPartSelector();

    /**
     * No relations (outgoing and incoming).
     */
    public static final ArtifactPartSelector NO_RELATIONS = new ArtifactPartSelector();

    /**
     * Outgoing relations.
     */
    public static final ArtifactPartSelector OUTGOING_RELATIONS = new ArtifactPartSelector();

    /**
     * Incoming relations.
     */
    public static final ArtifactPartSelector INCOMING_RELATIONS = new ArtifactPartSelector();

}
