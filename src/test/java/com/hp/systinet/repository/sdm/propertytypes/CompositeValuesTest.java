/*
 * Exercises composite property values. Validation reports each missing required field as a bundle
 * message naming the field path and the property. The tests also check that nullToEmptyString
 * makes a value pass validation, and that setValue and clone copy deeply down to nested parts. A
 * bag stops validating at the first incomplete entry. The causes and required helpers turn each
 * expectation into a list of exact message strings.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.properties.PropertyValidator;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CompositeValuesTest {

    /**
     * Fails the test if validate passes; otherwise returns every cause text in order.
     */
    private static List<String> causes(PropertyValidator value, String propertyName) {
        return assertThrows(InvalidPropertyContentException.class, () -> value.validate(propertyName)).getMessages();
    }

    private static String required(String field, String property) {
        // Nested fields use dotted paths with [] for collection elements, for example
        // categoryGroup[].categories[].val.
        return "The field " + field + " of the property " + property + " is required.";
    }

    @Test
    public void aCategoryValidatesItselfAndNullToEmptyStringMakesItValid() {
        Category category = new Category();
        // Every null field is reported, in the order name, val, taxonomyURI, not just the first
        // one.
        assertEquals(asList(required("name", "kind"), required("val", "kind"), required("taxonomyURI", "kind")),
                causes(category, "kind"));
        // After nullToEmptyString the same category validates, so the values it fills in satisfy
        // the required checks.
        category.nullToEmptyString();
        category.validate("kind");
        new Category("uri", "n", "v").validate("kind");
    }

    @Test
    public void setValueAndCloneCopyEveryComposite() {
        Category category = new Category("uri", "n", "v");
        Category copied = new Category();
        // setValue copies the fields into the receiver, which then equals the source by value.
        copied.setValue(category);
        assertEquals(category, copied);

        DailyInterval interval = (DailyInterval) new DailyInterval("monday", "8", "16").clone();
        assertEquals(new DailyInterval("monday", "8", "16"), interval);

        InstanceDetail detail = new InstanceDetail();
        detail.setTmodelKey("key");
        detail.setOverviewdoc("doc");
        // A clone is equal even with only the two fields set here.
        assertEquals(detail, detail.clone());

        NameUuidPair uuidPair = new NameUuidPair("n", PropertiesUtil.newUuid());
        assertEquals(uuidPair, uuidPair.clone());

        NameUrlPair urlPair = (NameUrlPair) new NameUrlPair("home", "http://localhost/").clone();
        assertEquals("home", urlPair.getName());
        assertEquals("http://localhost/", urlPair.getUrl());

        NameValuePair valuePair = new NameValuePair();
        valuePair.setValue(new NameValuePair("colour", "red"));
        assertEquals("colour", valuePair.getName());
        assertEquals("red", valuePair.getVal());
    }

    @Test
    public void aBagCopyDoesNotShareItsCategoriesOrGroups() {
        CategoryBag bag = new CategoryBag();
        bag.addCategory(new Category("uri", "n", "v"));
        // The group takes its set of categories first and its taxonomy URI second.
        bag.getCategoryGroups().add(new CategoryGroup(new HashSet<Category>(asList(new Category("g", "n", "v"))), "g"));
        CategoryBag copy = (CategoryBag) bag.clone();
        assertEquals(bag, copy);
        // Changing the copy's category and group leaves the original's unchanged, which the next
        // two asserts show, so clone does not share them.
        copy.getCategories().iterator().next().setName("changed");
        copy.getCategoryGroups().iterator().next().setTaxonomyURI("changed");
        assertEquals("n", bag.getCategories().iterator().next().getName());
        assertEquals("g", bag.getCategoryGroups().iterator().next().getTaxonomyURI());

        IdentifierBag identifiers = new IdentifierBag();
        identifiers.addCategory(new Category("uri", "n", "v"));
        IdentifierBag identifiersCopy = new IdentifierBag();
        identifiersCopy.setValue(identifiers);
        assertEquals(identifiers, identifiersCopy);
        // setValue copies each category as a new object rather than reusing the source's.
        assertNotSame(identifiers.getCategories().iterator().next(), identifiersCopy.getCategories().iterator().next());
        // Cloning an empty bag gives an empty collection.
        assertTrue(((IdentifierBag) new IdentifierBag().clone()).getCategories().isEmpty());
    }

    @Test
    public void aBagStopsAtTheFirstCategoryThatLacksAField() {
        CategoryBag bag = new CategoryBag();
        bag.addCategory(new Category("uri", null, "v"));
        bag.addCategory(new Category("uri", "n", null));
        // Both categories lack a field, yet only one cause appears; the assert checks the count
        // only, so it holds whichever category is visited first.
        assertEquals(1, causes(bag, "categoryBag").size());

        CategoryBag groups = new CategoryBag();
        groups.getCategoryGroups().add(new CategoryGroup());
        // An empty group reports only its own taxonomy URI, under the categoryGroup[] prefix.
        assertEquals(asList(required("categoryGroup[].taxonomyURI", "categoryBag")), causes(groups, "categoryBag"));

        CategoryBag inGroup = new CategoryBag();
        inGroup.getCategoryGroups().add(new CategoryGroup(new HashSet<Category>(asList(new Category("g", "n", null))), "g"));
        // A group with its URI set reports a missing val of its member under the nested path.
        assertEquals(asList(required("categoryGroup[].categories[].val", "categoryBag")), causes(inGroup, "categoryBag"));

        IdentifierBag identifiers = new IdentifierBag();
        // A bag with no categories validates.
        identifiers.validate("identifierBag");
        identifiers.setCategories(Collections.singleton(new Category(null, "n", "v")));
        // The category lacks its taxonomy URI, reported under the categories[] prefix.
        assertEquals(asList(required("categories[].taxonomyURI", "identifierBag")), causes(identifiers, "identifierBag"));
    }

    @Test
    public void eachCompositeReportsItsOwnRequiredFields() {
        // The fields are reported in order, matching the constructor's order of day, from and to.
        assertEquals(asList(required("dayName", "hours"), required("from", "hours"), required("to", "hours")),
                causes(new DailyInterval(), "hours"));
        // Only tmodelKey is required; overviewdoc, left null, adds no cause.
        assertEquals(asList(required("tmodelKey", "detail")), causes(new InstanceDetail(), "detail"));
        // With the name set, only the missing uuid is reported.
        assertEquals(asList(required("uuid", "pair")), causes(new NameUuidPair("name", null), "pair"));
        InstanceDetail detail = new InstanceDetail();
        detail.nullToEmptyString();
        detail.validate("detail");
    }

    @Test
    public void aScheduledValueChecksItsDetailsAndRecurrence() {
        Scheduled scheduled = new Scheduled();
        // While schedulingDetails is null none of its nested fields are checked, so only three
        // causes appear.
        assertEquals(asList(required("schedulingDetails", "job"), required("enabled", "job"), required("running", "job")),
                causes(scheduled, "job"));

        scheduled.setEnabled(true);
        scheduled.setRunning(false);
        Scheduled.SchedulingDetails details = new Scheduled.SchedulingDetails();
        details.setRecurrence(new Scheduled.Recurrence());
        scheduled.setSchedulingDetails(details);
        // With details present, their missing fields are reported with dotted paths, and enabled
        // and running, now set, drop out.
        assertEquals(asList(required("schedulingDetails.runImmediatelyAfterRestart", "job"), required("schedulingDetails.time", "job"),
                required("schedulingDetails.recurrence.repeated", "job"), required("schedulingDetails.recurrence.type", "job")),
                causes(scheduled, "job"));

        details.setRunImmediatelyAfterRestart(true);
        // Any non-null date satisfies the time check; the epoch is used here.
        details.setTime(new Date(0));
        details.getRecurrence().setRepeated(2);
        details.getRecurrence().setType(Scheduled.RecurrenceType.DAILY);
        scheduled.validate("job");

        Scheduled copy = (Scheduled) scheduled.clone();
        assertEquals(scheduled, copy);
        details.getRecurrence().setRepeated(3);
        // The copy keeps 2 after the original's recurrence changes to 3, so clone copies down to
        // the recurrence.
        assertEquals(Integer.valueOf(2), copy.getSchedulingDetails().getRecurrence().getRepeated());
    }
}
