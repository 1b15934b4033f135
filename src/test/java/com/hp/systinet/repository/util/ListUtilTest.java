/*
 * Exercises ListUtil: building a map from a list by a key function, a read-only live view over a
 * list, and a content comparison that ignores order and repeats. It also covers ListWrapper, which
 * shows a list of one type as a list of another through a convertor. Finally it drives
 * MultiplePropertyValueAsPrimitiveListView, which shows a list of single property values as their
 * plain values and wraps written values with a ValuesFactory.
 */
package com.hp.systinet.repository.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.support.MultiplePropertyValueAsPrimitiveListView;
import com.hp.systinet.repository.sdm.propertytypes.IntegerProperty;
import com.hp.systinet.repository.sdm.propertytypes.StringProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import standin.RepositoryStandIn;

public class ListUtilTest {

    /** Integers in the delegate, their decimal text in the wrapper. */
    private static final ListUtil.ValueConvertorBidir<Integer, String> DECIMAL = new ListUtil.ValueConvertorBidir<Integer, String>() {
        public String asSecondaryValue(Integer primaryValue) {
            return primaryValue.toString();
        }

        // Integer.valueOf throws NumberFormatException on text that is not a decimal integer, so
        // writing such text through a wrapper that uses DECIMAL fails.
        public Integer asPrimaryValue(String sv) {
            return Integer.valueOf(sv);
        }
    };

    @Test
    public void listToMapKeysEachElementAndTheLaterOneWins() {
        // Keys are string lengths: "a" and "c" both give 1, and the later "c" replaces "a". That
        // leaves two entries, 1 to "c" and 2 to "bb".
        Map<Integer, String> byLength = ListUtil.listToMap(asList("a", "bb", "c"), new ListUtil.KeyConvertor<String, Integer>() {
            public Integer getKey(String v) {
                return v.length();
            }
        });
        assertEquals(2, byLength.size());
        assertEquals("c", byLength.get(1));
        assertEquals("bb", byLength.get(2));
    }

    @Test
    public void aReadonlyListShowsItsDelegateAndRefusesEveryWrite() {
        List<String> delegate = new ArrayList<String>(asList("a", "b"));
        List<String> readonly = ListUtil.readonlyList(delegate);
        // The read-only list is a view, not a copy: an element added to the delegate afterwards
        // shows through it.
        delegate.add("c");
        assertEquals(asList("a", "b", "c"), readonly);
        String[] array = readonly.toArray(new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, array);
        // Each write is refused with PropertyReadonlyException, including writes made through an
        // iterator, a list iterator or a sublist, and the delegate is left unchanged.
        assertThrows(PropertyReadonlyException.class, () -> readonly.add("d"));
        assertThrows(PropertyReadonlyException.class, () -> readonly.set(0, "d"));
        assertThrows(PropertyReadonlyException.class, () -> readonly.remove("a"));
        assertThrows(PropertyReadonlyException.class, () -> readonly.clear());
        assertThrows(PropertyReadonlyException.class, () -> readonly.addAll(asList("d")));
        assertThrows(PropertyReadonlyException.class, () -> {
            java.util.Iterator<String> it = readonly.iterator();
            it.next();
            it.remove();
        });
        assertThrows(PropertyReadonlyException.class, () -> readonly.listIterator().add("d"));
        assertThrows(PropertyReadonlyException.class, () -> readonly.listIterator(1).set("d"));
        assertThrows(PropertyReadonlyException.class, () -> readonly.subList(0, 2).clear());
        assertEquals(asList("a", "b", "c"), delegate);
    }

    @Test
    public void sameListsContentIgnoresOrderAndRepeats() {
        // Content is compared as sets: 1, 2, 3 matches 3, 1, 1, 2, 2, but 1, 2 does not match 1,
        // 2, 3.
        assertTrue(ListUtil.sameListsContent(asList(1, 2, 3), asList(3, 1, 1, 2, 2)));
        assertFalse(ListUtil.sameListsContent(asList(1, 2), asList(1, 2, 3)));
        assertTrue(ListUtil.sameListsContent(Collections.emptyList(), new ArrayList<Object>()));
        assertFalse(ListUtil.sameListsContent(Collections.emptyList(), asList(1)));
        // null matches only null; an empty list is not the same as null.
        assertTrue(ListUtil.sameListsContent(null, null));
        assertFalse(ListUtil.sameListsContent(null, Collections.emptyList()));
    }

    @Test
    public void aListWrapperConvertsReadsAndWritesThroughItsConvertor() {
        List<Integer> delegate = new ArrayList<Integer>(asList(1, 2));
        List<String> wrapper = new ListUtil.ListWrapper<Integer, String>(delegate, DECIMAL);
        // Reads convert out of the delegate: its Integer 2 at index 1 comes back as "2".
        assertEquals("2", wrapper.get(1));
        // Writes convert into the delegate: "3" is appended as 3 and "10" replaces 1, giving 10,
        // 2, 3.
        wrapper.add("3");
        wrapper.set(0, "10");
        assertEquals(asList(10, 2, 3), delegate);
        assertTrue(wrapper.contains("2"));
        assertEquals(1, wrapper.indexOf("2"));
        assertEquals(asList("10", "2", "3"), new ArrayList<String>(wrapper));
        assertEquals(asList("2"), wrapper.subList(1, 2));
        // Removing by value converts "2" to the Integer 2 and takes it out of the delegate,
        // leaving 10, 3.
        wrapper.remove("2");
        assertEquals(asList(10, 3), delegate);
    }

    @Test
    public void aReadOnlyConvertorRefusesConversionIntoTheDelegate() {
        List<String> wrapper = new ListUtil.ListWrapper<Integer, String>(new ArrayList<Integer>(asList(1)),
                new ListUtil.ValueConvertorOut<Integer, String>() {
                    public String asSecondaryValue(Integer primaryValue) {
                        return primaryValue.toString();
                    }
                });
        assertEquals("1", wrapper.get(0));
        assertEquals("in-conversion not allowed", assertThrows(RuntimeException.class, () -> wrapper.add("2")).getMessage());
        // contains needs the in-conversion too, so it fails on this wrapper even though get works.
        assertThrows(RuntimeException.class, () -> wrapper.contains("1"));
    }

    @Test
    public void aPrimitiveListViewReadsAndWritesSingleValuesThroughTheValuesFactory() {
        List<SinglePropertyValue> singles = new ArrayList<SinglePropertyValue>(asList((SinglePropertyValue) new StringProperty("a")));
        List<Object> view = new MultiplePropertyValueAsPrimitiveListView<Object>(singles, RepositoryStandIn.valuesFactory());
        assertEquals("a", view.get(0));
        // The values factory wraps 7 as IntegerProperty(7) in the underlying list.
        view.add(7);
        // null is stored as a null element rather than wrapped. The factory used here would fail
        // on null, because a value matching none of its types reaches getClass.
        view.add(null);
        assertEquals(new IntegerProperty(7), singles.get(1));
        assertEquals(null, singles.get(2));
        assertEquals(asList("a", 7, null), new ArrayList<Object>(view));
        assertTrue(view.contains("a"));
        // set replaces the first element with a value equal to StringProperty("b").
        view.set(0, "b");
        assertEquals(new StringProperty("b"), singles.get(0));
    }
}
