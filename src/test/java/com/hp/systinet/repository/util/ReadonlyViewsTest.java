/*
 * Checks the read-only forms that PropertiesUtil makes of property values, and the read-only
 * constants. Single values, sets, bags and scheduled values are made as read-only copies, so later
 * changes to the argument don't show through. A read-only multiple value is instead a view of its
 * source. The writes tried on these values, their nested parts and the values they hand out must
 * throw PropertyReadonlyException through assertRefused. A read-only set and the category
 * collections of a read-only bag refuse changes with UnsupportedOperationException instead.
 */
package com.hp.systinet.repository.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.hp.systinet.repository.sdm.CategoryConstants;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.propertytypes.BooleanProperty;
import com.hp.systinet.repository.sdm.propertytypes.Category;
import com.hp.systinet.repository.sdm.propertytypes.DoubleProperty;
import com.hp.systinet.repository.sdm.propertytypes.CategoryBag;
import com.hp.systinet.repository.sdm.propertytypes.CategoryGroup;
import com.hp.systinet.repository.sdm.propertytypes.IdentifierBag;
import com.hp.systinet.repository.sdm.propertytypes.IntegerProperty;
import com.hp.systinet.repository.sdm.propertytypes.Scheduled;
import com.hp.systinet.repository.sdm.propertytypes.StringProperty;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.junit.Test;

import standin.MultipleValueStandIn;
import standin.RepositoryStandIn;

public class ReadonlyViewsTest {

    /**
     * Each refusal checked here must carry exactly this message and a null property name, so
     * changing either breaks every test in the class.
     */
    static void assertRefused(org.junit.function.ThrowingRunnable write) {
        PropertyReadonlyException refusal = assertThrows(PropertyReadonlyException.class, write);
        assertEquals("The property is read-only.", refusal.getMessage());
        assertNull(refusal.getPropertyName());
    }

    @Test
    public void aReadonlySingleValueIsACopyAndTheArgumentStaysWritable() {
        StringProperty original = new StringProperty("a");
        StringProperty readonly = PropertiesUtil.makeReadonlyProperty(original);
        // The read-only value equals its argument but is separate from it: setting the original to
        // "c" afterwards leaves the read-only value at "a".
        assertEquals(original, readonly);
        assertRefused(() -> readonly.setStringValue("b"));
        assertRefused(() -> readonly.setValue("b"));
        original.setStringValue("c");
        assertEquals("a", readonly.getStringValue());
        // the read-only check comes before the type check
        assertRefused(() -> PropertiesUtil.makeReadonlyProperty(new IntegerProperty(1)).setStringValue("x"));
    }

    @Test
    public void aReadonlySetHoldsReadonlyCopiesAndCannotChange() {
        Category category = new Category("uri", "n", "v");
        // The set's element is a read-only copy of the category. The category passed in stays
        // writable, as its setName at the end shows by not throwing.
        Set<Category> readonly = PropertiesUtil.getReadonlySet(Collections.singleton(category));
        assertEquals(Collections.singleton(category), readonly);
        assertRefused(() -> readonly.iterator().next().setName("x"));
        // The set itself refuses adding with UnsupportedOperationException, not
        // PropertyReadonlyException.
        assertThrows(UnsupportedOperationException.class, () -> readonly.add(new Category()));
        category.setName("writable");
    }

    @Test
    public void aReadonlyCategoryBagRefusesWritesDownToItsGroupsAndCategories() {
        CategoryBag bag = new CategoryBag();
        bag.addCategory(new Category("uri", "n", "v"));
        // The bag holds one category directly and one inside a group, so both levels are checked
        // below.
        bag.getCategoryGroups().add(new CategoryGroup(new HashSet<Category>(asList(new Category("g", "n", "v"))), "g"));
        CategoryBag readonly = PropertiesUtil.makeReadonlyProperty(bag);
        assertEquals(bag, readonly);
        assertRefused(() -> readonly.addCategory(new Category()));
        assertRefused(() -> readonly.setCategoryGroups(new HashSet<CategoryGroup>()));
        assertRefused(() -> readonly.getCategories().iterator().next().setVal("x"));
        // The category collection refuses clear with UnsupportedOperationException, while its
        // elements refuse writes with PropertyReadonlyException.
        assertThrows(UnsupportedOperationException.class, () -> readonly.getCategories().clear());
        // Groups taken from the read-only bag are read-only too, down to their own categories.
        CategoryGroup group = readonly.getCategoryGroups().iterator().next();
        assertRefused(() -> group.setTaxonomyURI("x"));
        assertRefused(() -> group.addCategory(new Category()));
        assertRefused(() -> group.getCategories().iterator().next().setName("x"));
        assertThrows(UnsupportedOperationException.class, () -> readonly.getCategoryGroups().clear());
        // A category added to the original bag after the copy does not reach the read-only bag,
        // which still has one.
        bag.addCategory(new Category("uri2", "n", "v"));
        assertEquals(1, readonly.getCategories().size());
    }

    @Test
    public void aReadonlyIdentifierBagRefusesWrites() {
        IdentifierBag bag = new IdentifierBag();
        bag.addCategory(new Category("uri", "n", "v"));
        IdentifierBag readonly = PropertiesUtil.makeReadonlyProperty(bag);
        assertRefused(() -> readonly.addCategory(new Category()));
        assertRefused(() -> readonly.getCategories().iterator().next().setTaxonomyURI("x"));
        // Even setValue with the source bag itself is refused.
        assertRefused(() -> readonly.setValue(bag));
    }

    @Test
    public void aReadonlyScheduledValueRefusesWritesToItsDetailsAndRecurrence() {
        Scheduled scheduled = new Scheduled();
        Scheduled.SchedulingDetails details = new Scheduled.SchedulingDetails();
        // Details with a recurrence are attached before the copy is made, so the refusals below
        // reach two nested levels.
        details.setRecurrence(new Scheduled.Recurrence());
        scheduled.setSchedulingDetails(details);
        Scheduled readonly = PropertiesUtil.makeReadonlyProperty(scheduled);
        assertRefused(() -> readonly.setEnabled(true));
        assertRefused(() -> readonly.getSchedulingDetails().setTime(new Date()));
        assertRefused(() -> readonly.getSchedulingDetails().getRecurrence().setRepeated(1));
        // The original's recurrence stays writable after the read-only copy is made.
        details.getRecurrence().setRepeated(1);
    }

    @Test
    public void theCategoryConstantsAreReadonlyButTheirClonesAreNot() {
        // The category constants are read-only as defined, without a call to makeReadonlyProperty.
        assertRefused(() -> CategoryConstants.SYNCHRONIZATION_AUTO.setName("x"));
        assertRefused(() -> CategoryConstants.JMS_TRANSPORT_HTTP.setValue(new Category()));
        // A clone of a constant is writable and independent: renaming it leaves the constant's
        // name "HTTP".
        Category copy = (Category) CategoryConstants.JMS_TRANSPORT_HTTP.clone();
        copy.setName("changed");
        assertEquals("HTTP", CategoryConstants.JMS_TRANSPORT_HTTP.getName());
        // BooleanProperty.TRUE refuses the change and keeps the value TRUE.
        assertRefused(() -> BooleanProperty.TRUE.setBooleanValue(false));
        assertEquals(Boolean.TRUE, BooleanProperty.TRUE.getValue());
    }

    @Test
    public void aReadonlyMultipleValueRefusesEveryWriteAndHandsOutReadonlyValues() {
        ValuesFactory factory = RepositoryStandIn.valuesFactory();
        // The source holds the DoubleProperty values 1.0 and 2.0, which the read-only value
        // reports as the plain doubles 1.0, 2.0.
        MultiplePropertyValue values = new MultipleValueStandIn(factory, new DoubleProperty(1.0), new DoubleProperty(2.0));
        MultiplePropertyValue readonly = PropertiesUtil.makeReadonlyProperty(values);
        assertEquals(asList(1.0, 2.0), readonly.getDoubleValues());

        List<Double> doubles = asList(3.0);
        List<SinglePropertyValue> singles = asList((SinglePropertyValue) new DoubleProperty(3.0));
        // These writes cover the list methods and the typed setters. They also cover the typed and
        // untyped lists it hands out, and the single values reached through get, toArray,
        // iterators and sublists.
        assertRefused(() -> readonly.add(new DoubleProperty(3.0)));
        assertRefused(() -> readonly.add(0, new DoubleProperty(3.0)));
        assertRefused(() -> readonly.addAll(singles));
        assertRefused(() -> readonly.addAll(0, singles));
        assertRefused(() -> readonly.set(0, new DoubleProperty(3.0)));
        assertRefused(() -> readonly.remove(0));
        assertRefused(() -> readonly.remove(values.get(0)));
        assertRefused(() -> readonly.removeAll(singles));
        assertRefused(() -> readonly.retainAll(singles));
        assertRefused(readonly::clear);
        assertRefused(() -> readonly.setValues(singles));
        assertRefused(() -> readonly.setDoubleValues(doubles));
        assertRefused(() -> readonly.setIntegerValues(asList(3)));
        assertRefused(() -> readonly.setStringValues(asList("3")));
        assertRefused(() -> readonly.setBooleanValues(asList(true)));
        assertRefused(() -> readonly.setDateValues(asList(new Date())));
        // The source's own setRelationships and setRelationshipsExact throw
        // UnsupportedOperationException. These two lines pass only because the read-only value
        // refuses without reaching them, and the null argument is refused the same way.
        assertRefused(() -> readonly.setRelationships(asList(PropertiesUtil.newUuid())));
        assertRefused(() -> readonly.setRelationshipsExact(null));
        assertRefused(() -> readonly.getDoubleValues().add(3.0));
        assertRefused(() -> readonly.getStringValues().clear());
        assertRefused(() -> readonly.getIntegerValues().remove(0));
        assertRefused(() -> readonly.getBooleanValues().add(true));
        assertRefused(() -> readonly.getDateValues().add(new Date()));
        assertRefused(() -> readonly.getValues().add(new DoubleProperty(3.0)));
        assertRefused(() -> readonly.get(0).setDoubleValue(3.0));
        assertRefused(() -> ((SinglePropertyValue) readonly.toArray()[0]).setDoubleValue(3.0));
        assertRefused(() -> readonly.toArray(new SinglePropertyValue[0])[1].setDoubleValue(3.0));
        assertRefused(() -> readonly.getValues().get(0).setDoubleValue(3.0));
        assertRefused(() -> readonly.iterator().next().setDoubleValue(3.0));
        assertRefused(() -> readonly.subList(0, 1).get(0).setDoubleValue(3.0));
        // A list iterator is refused both on the element it returns and on set and remove.
        ListIterator<SinglePropertyValue> iterator = readonly.listIterator();
        assertRefused(() -> iterator.next().setDoubleValue(3.0));
        assertRefused(() -> iterator.set(new DoubleProperty(3.0)));
        assertRefused(iterator::remove);
        // None of the refused writes reached the source, which still holds 1.0 and 2.0.
        assertEquals(asList(1.0, 2.0), values.getDoubleValues());

        // Unlike the single-valued case, the read-only multiple value is a view: new values set on
        // the source show through it.
        values.setDoubleValues(doubles);
        assertEquals(doubles, readonly.getDoubleValues());
    }
}
