/*
 * Checks how ArtifactPartSelector picks property names from one artifact descriptor, how selectors
 * merge and exclude, how the PropertyFilters accept descriptors, and how DescriptorsUtil lists and
 * compares SDM names. The service fixture declares six properties in a fixed order. The two
 * helpers report names in orders the assertions rely on: evaluate uses the selector's order, and
 * accepted uses the descriptor's declaration order.
 */
package com.hp.systinet.repository.structures;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.RepositoryStandIn.artifactDescriptor;
import static standin.RepositoryStandIn.property;
import static standin.RepositoryStandIn.propertyGroup;

import com.hp.systinet.lang.Filter;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyGroupDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyKind;
import com.hp.systinet.repository.util.DescriptorsUtil;
import com.hp.systinet.repository.util.PropertyFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PartSelectionTest {

    /**
     * The two booleans given to property are the system flag and the incoming flag. _revision and
     * r_providedBy are the only system properties, and r_providedBy is the only incoming one; the
     * expected lists below follow from this.
     */
    private final PropertyDescriptor name = property("name", PropertyKind.PRIMITIVE_WRAPPER, false, false);
    private final PropertyDescriptor description = property("description", PropertyKind.PRIMITIVE_WRAPPER, false, false);
    private final PropertyDescriptor revision = property("_revision", PropertyKind.PRIMITIVE_WRAPPER, true, false);
    private final PropertyDescriptor categories = property("categoryBag", PropertyKind.CATEGORY, false, false);
    private final PropertyDescriptor provides = property("r_provides", PropertyKind.RELATIONSHIP, false, false);
    private final PropertyDescriptor providedBy = property("r_providedBy", PropertyKind.RELATIONSHIP, true, true);
    private final ArtifactDescriptor service = artifactDescriptor("businessService", "public",
            name, description, revision, categories, provides, providedBy);

    /**
     * Returns the names the selector picks from service, in the order evaluatePropertiesNames
     * gives them.
     */
    private List<String> evaluate(ArtifactPartSelector selector) {
        return selector.evaluatePropertiesNames(service);
    }

    /**
     * Walks service.enumerateProperties() in declaration order (name, description, _revision,
     * categoryBag, r_provides, r_providedBy), so whatever the filter, an accepted list keeps that
     * order.
     */
    private List<String> accepted(Filter<PropertyDescriptor> filter) {
        List<String> names = new ArrayList<String>();
        for (PropertyDescriptor property : service.enumerateProperties()) {
            if (filter.accept(property)) {
                names.add(property.getSdmName());
            }
        }
        return names;
    }

    @Test
    public void selectorsAreBuiltFromNamesOrDescriptorsAndCombined() {
        // A selector built from names keeps the order of its arguments, and so does one built from
        // descriptors in the next line.
        assertEquals(asList("name", "_revision"), evaluate(new ArtifactPartSelector("name", "_revision")));
        assertEquals(asList("name", "r_provides"), evaluate(new ArtifactPartSelector(name, provides)));
        PropertyGroupDescriptor group = propertyGroup("texts", name, description);
        assertEquals(asList("name", "description"), evaluate(new ArtifactPartSelector(group)));
        // A selector built from a whole artifact descriptor picks every one of its properties, in
        // declaration order.
        assertEquals(DescriptorsUtil.getPropertySdmNames(service.enumerateProperties()),
                evaluate(new ArtifactPartSelector(service)));
        // RELATIONS contributes both relationships, including r_providedBy, although that one is a
        // system property.
        assertEquals(asList("name", "description", "r_provides", "r_providedBy"),
                evaluate(ArtifactPartSelector.NAME_DESCRIPTION.merge(ArtifactPartSelector.RELATIONS)));
        // Excluding SYSTEM_PROPERTIES drops the two system properties, _revision and r_providedBy,
        // and leaves the other four in declaration order.
        assertEquals(asList("name", "description", "categoryBag", "r_provides"),
                evaluate(ArtifactPartSelector.ALL_PROPERTIES.exclude(ArtifactPartSelector.SYSTEM_PROPERTIES)));
    }

    @Test
    public void thePredefinedConstantsAreMatchedByIdentity() {
        assertEquals(asList("_revision", "r_providedBy"), evaluate(ArtifactPartSelector.SYSTEM_PROPERTIES));
        // NO_RELATIONS keeps _revision: it leaves out relationships, not system properties.
        assertEquals(asList("name", "description", "_revision", "categoryBag"), evaluate(ArtifactPartSelector.NO_RELATIONS));
        assertEquals(asList("r_provides"), evaluate(ArtifactPartSelector.OUTGOING_RELATIONS));
        assertEquals(asList("r_provides", "r_providedBy"), evaluate(ArtifactPartSelector.INCOMING_RELATIONS));
        assertEquals(Collections.emptyList(), evaluate(ArtifactPartSelector.NO_PROPERTIES));
        // A selector built with no arguments picks nothing, like NO_PROPERTIES.
        assertEquals(Collections.emptyList(), evaluate(new ArtifactPartSelector()));
    }

    @Test
    public void mergeKeepsTheFirstOrderAndExcludeRemovesOneOccurrence() {
        ArtifactPartSelector twice = new ArtifactPartSelector("description", "name", "description");
        // Merging keeps the first selector's names, repeats included, and appends only the names
        // it lacks. Here that gives description, name, description plus _revision, since name and
        // description are already present.
        assertEquals(asList("description", "name", "description", "_revision"),
                evaluate(twice.merge(ArtifactPartSelector.NAME_DESCRIPTION_REVISION)));
        // Excluding description removes only its first occurrence, so description, name,
        // description becomes name, description.
        assertEquals(asList("name", "description"), evaluate(twice.exclude(new ArtifactPartSelector("description"))));
        assertEquals(asList("description"), evaluate(ArtifactPartSelector.NAME_DESCRIPTION.exclude(ArtifactPartSelector.NAME)));
    }

    @Test
    public void propertyFiltersSelectRelationsCategoriesOrASelection() {
        assertEquals(asList("r_provides", "r_providedBy"), accepted(PropertyFilters.RELATIONS_PROPERTY_FILTER));
        // Only r_providedBy was built with the incoming flag set, so it is the only property the
        // incoming filter accepts.
        assertEquals(asList("r_providedBy"), accepted(PropertyFilters.RELATIONS_INCOMING_PROPERTY_FILTER));
        assertEquals(asList("r_provides"), accepted(PropertyFilters.RELATIONS_OUTGOING_PROPERTY_FILTER));
        assertEquals(asList("categoryBag"), accepted(PropertyFilters.CATEGORIES_PROPERTY_FILTER));
        // createFilter accepts by the selector's names, but accepted reports them in declaration
        // order.
        assertEquals(asList("name", "_revision"),
                accepted(PropertyFilters.createFilter(service, ArtifactPartSelector.NAME.merge(ArtifactPartSelector.REVISION))));
        // The incoming flag alone is not enough: a GENERAL property is not a relationship, so the
        // incoming filter refuses it.
        assertFalse(PropertyFilters.RELATIONS_INCOMING_PROPERTY_FILTER.accept(property("odd", PropertyKind.GENERAL, false, true)));
    }

    @Test
    public void descriptorNamesAreComparedAsSets() {
        ArtifactDescriptor contact = artifactDescriptor("contact", "public");
        // getArtifactSdmNames keeps the order of its argument list.
        assertEquals(asList("businessService", "contact"), DescriptorsUtil.getArtifactSdmNames(asList(service, contact)));
        assertEquals(asList("texts"), DescriptorsUtil.getPropertyGroupSdmNames(asList(propertyGroup("texts"))));
        assertNull(DescriptorsUtil.getPropertySdmNames(null));
        PropertyDescriptor otherName = property("name", PropertyKind.GENERAL, true, false);
        // Names are compared by SDM name only and as sets. The duplicate name and the order are
        // ignored, and otherName matches name although its kind and system flag differ.
        assertTrue(DescriptorsUtil.samePropertyDescriptorNames(asList(name, description, name), asList(description, otherName)));
        assertFalse(DescriptorsUtil.samePropertyDescriptorNames(asList(name), asList(name, revision)));
        // Artifact descriptors match on SDM name alone; the model ids public and sys differ.
        assertTrue(DescriptorsUtil.sameArtifactDescriptorNames(asList(service), asList(artifactDescriptor("businessService", "sys"))));
        // null is not the same as a non-empty list, while two nulls count as the same in the next
        // line.
        assertFalse(DescriptorsUtil.sameArtifactDescriptorNames(null, asList(contact)));
        assertTrue(DescriptorsUtil.samePropertyGroupDescriptorNames(null, null));
    }
}
