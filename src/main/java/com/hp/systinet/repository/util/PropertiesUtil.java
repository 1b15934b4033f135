/*
 * Turns repository property values into read-only forms and builds Uuid values backed by
 * java.util.UUID. A single value is cloned, and the clone is then flagged read-only by
 * reflectively calling setReadonly on AbstractSinglePropertyValue. That Method is looked up once
 * and cached in a static field. A multiple value is not copied but wrapped.
 * MultiplePropertyValueWrapper forwards every call to the wrapped list, and its read-only subclass
 * throws PropertyReadonlyException on each mutator. On reads, that subclass passes each element
 * back through makeReadonlyProperty, so the two layers call into each other.
 */
package com.hp.systinet.repository.util;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.AbstractSinglePropertyValue;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.UUID;

/**
 * Helper utility methods to work with properties.
 */
@Public
public class PropertiesUtil {

    /**
     * Class whose declared methods are searched for setReadonly; a subclass's own declarations are
     * not part of that search.
     */
    private final static Class<AbstractSinglePropertyValue> ABSTRACT_SINGLE_PROPERTY_VALUE_CLASS = AbstractSinglePropertyValue.class;

    /**
     * Lazily filled cache for the reflective setReadonly handle. It stays null until the first
     * lookup succeeds, so a failed lookup is retried on the next call.
     */
    private static Method abstractSinglePropertyValue_setReadonlyMethod = null;

    /**
     * <p>
     * Make a property immutable. This method is quite costly, trying to limit usage of this method preferably to server
     * side.
     * </p>
     * <p>
     * <em>Implementation note:</em> If the passed in argument is a instance of {@link SinglePropertyValue} then its' (shallow) copy is returned,
     * otherwise a wrapper delegating to original object is created.
     * </p>
     * 
     * @param property
     *            property value to convert to readonly representation.
     */
    @SuppressWarnings("unchecked")
    public static <T extends PropertyValue> T makeReadonlyProperty(T property) {
        // Single values take the copy path, so the caller's object keeps its own writable state
        // and only the returned clone is flagged read-only.
        if (property instanceof SinglePropertyValue) {
            Method setReadonlyMethod = getSetReadonlyAbstractSinglePropertyValueClassMethod();
            SinglePropertyValue spty = (SinglePropertyValue) property;
            try {
                // Cloning must happen before invoke, otherwise the flag would be set on the
                // caller's instance.
                spty = spty.clone();
                // Boolean.TRUE is passed boxed because Method.invoke takes Object arguments. The
                // target must be an AbstractSinglePropertyValue, otherwise invoke throws
                // IllegalArgumentException.
                setReadonlyMethod.invoke(spty, Boolean.TRUE);
                // The unchecked cast returns the clone as the caller's type T; it relies on
                // clone() returning an object of the same runtime class.
                return (T) spty;
            } catch (IllegalArgumentException e) {
                // Each reflective failure is rethrown unchecked with the same message. An
                // exception thrown inside setReadonly itself arrives here wrapped as
                // InvocationTargetException.
                throw new RuntimeException("cannot invoke setReadonly() method on property", e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("cannot invoke setReadonly() method on property", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("cannot invoke setReadonly() method on property", e);
            }
        } else if (property instanceof MultiplePropertyValue) {
            // Multiple values are wrapped, not copied, so later changes made through the original
            // object remain visible through the returned read-only view.
            return (T) new MultiplePropertyValueReadOnly(
                    (MultiplePropertyValue) property);
        } else {
            // Any other PropertyValue type is rejected. A null argument fails both instanceof
            // tests and reaches this line, where getClass() throws NullPointerException instead.
            throw new RuntimeException("unexpected propertyValue class value passed '" + property.getClass() + "'");

        }
    }

    /**
     * Resolves and caches the setReadonly handle. Only methods declared directly on
     * AbstractSinglePropertyValue are scanned, and since the loop never breaks, the last method
     * named setReadonly in the returned array is the one kept.
     */
    private static Method getSetReadonlyAbstractSinglePropertyValueClassMethod() {
        if (abstractSinglePropertyValue_setReadonlyMethod == null) {
            Method[] methods = ABSTRACT_SINGLE_PROPERTY_VALUE_CLASS.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals("setReadonly")) {
                    abstractSinglePropertyValue_setReadonlyMethod = method;
                    // setAccessible lets invoke succeed even when setReadonly is not public.
                    // Without it, invoke would throw IllegalAccessException.
                    abstractSinglePropertyValue_setReadonlyMethod.setAccessible(true);
                }
            }
            // Only an absent method triggers this error; the cache stays null in that case.
            if (abstractSinglePropertyValue_setReadonlyMethod == null) {
                throw new RuntimeException("cannot find setReadonly() method on " + ABSTRACT_SINGLE_PROPERTY_VALUE_CLASS);
            }
        }
        return abstractSinglePropertyValue_setReadonlyMethod;
    }

    /**
     * Transform a {@link Set} with readonly properties. 
     */
    @SuppressWarnings("unchecked")
    public static <T extends SinglePropertyValue> Set<T> getReadonlySet(Set<T> input) {
        // The copies are collected in a HashSet, so read-only copies that are equal to each other
        // collapse into one entry. An empty input yields an empty set.
        Set<T> retVal = new HashSet<T>();
        for (SinglePropertyValue value : input) {
            // Each element becomes its own read-only clone. The cast restores T, which
            // makeReadonlyProperty loses here because value is typed as SinglePropertyValue.
            retVal.add((T) makeReadonlyProperty(value));
        }
        // The set itself is made unmodifiable as well, so neither membership nor elements can be
        // changed through the result.
        return Collections.unmodifiableSet(retVal);
    }

    /**
     * Makes a new Uuid.
     */
    public static Uuid newUuid() {
        // Backed by UUID.randomUUID(), so each call produces a new random identifier.
        return new UuidImpl();
    }

    /**
     * Converts a UUID, stored as a string, to a Uuid,
     */
    public static Uuid toUuid(String uuidStr) {
        // A null string maps to null instead of an exception. A malformed non-null string makes
        // UUID.fromString throw IllegalArgumentException.
        if (uuidStr != null) {
            return new UuidImpl(uuidStr);
        } else {
            return null;
        }
    }

    /**
     * Converts a collection of strings to list of UUIDs.
     */
    public static List<Uuid> toUuids(Iterable<String> uuids) {
        // Order is kept and null strings become null entries. For example, ["a-uuid-string", null]
        // gives a two-element list whose second entry is null.
        List<Uuid> result = new ArrayList<Uuid>();
        for (String uuid : uuids) {
            result.add(toUuid(uuid));
        }
        return result;
    }

    /**
     * Immutable Uuid wrapping one java.util.UUID. Equality and hashing are defined on that UUID
     * value.
     */
    private static final class UuidImpl implements Uuid, Cloneable, Serializable {

        private final UUID javaUuid;

        private UuidImpl() {
            this(UUID.randomUUID());
        }

        private UuidImpl(String uuidStrValue) {
            this(UUID.fromString(uuidStrValue));
        }

        private UuidImpl(UUID javaUuid) {
            this.javaUuid = javaUuid;
        }

        /**
         * The copy shares the same UUID instance, which is enough because the field is final and
         * UUID values cannot change.
         */
        public Uuid clone() {
            return new UuidImpl(javaUuid);
        }

        @Override
        public int hashCode() {
            final int PRIME = 31;
            int result = 1;
            // Works out to 31 + javaUuid.hashCode(). For example, a UUID whose hashCode is 5 gives
            // 36.
            result = PRIME * result + ((javaUuid == null) ? 0 : javaUuid.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // Only Uuid implementations can be equal; any other object type returns false.
            if (!(obj instanceof Uuid))
                return false;
            if (obj instanceof UuidImpl) {
                // Two UuidImpl instances are compared by UUID value through compareTo, which
                // returns 0 when the values match.
                return ((UuidImpl) obj).javaUuid.compareTo(this.javaUuid) == 0;
            } else {
                // Other Uuid implementations are compared by text. They are equal only when their
                // toString() exactly matches this UUID's canonical string form.
                return obj.toString().compareTo(this.javaUuid.toString()) == 0;
            }
        }

        @Override
        public String toString() {
            return javaUuid.toString();
        }
    };

    /**
     * Pure delegate that passes every List and MultiplePropertyValue call unchanged to the wrapped
     * value. Subclasses override selected methods to change behaviour.
     */
    private static class MultiplePropertyValueWrapper implements MultiplePropertyValue {

        private MultiplePropertyValue delegate;

        public MultiplePropertyValueWrapper(MultiplePropertyValue delegate) {
            this.delegate = delegate;
        }

        public void add(int index, SinglePropertyValue element) {
            delegate.add(index, element);
        }

        public boolean add(SinglePropertyValue o) {
            return delegate.add(o);
        }

        public boolean addAll(Collection<? extends SinglePropertyValue> c) {
            return delegate.addAll(c);
        }

        public boolean addAll(int index, Collection<? extends SinglePropertyValue> c) {
            return delegate.addAll(index, c);
        }

        public void clear() {
            delegate.clear();
        }

        public boolean contains(Object o) {
            return delegate.contains(o);
        }

        public boolean containsAll(Collection<?> c) {
            return delegate.containsAll(c);
        }

        /**
         * Equality and hashing come from the delegate, so the wrapper and the wrapped value agree
         * on equals and hashCode.
         */
        public boolean equals(Object o) {
            return delegate.equals(o);
        }

        public SinglePropertyValue get(int index) {
            return delegate.get(index);
        }

        public List<Boolean> getBooleanValues() {
            return delegate.getBooleanValues();
        }

        public List<Date> getDateValues() {
            return delegate.getDateValues();
        }

        public List<Integer> getIntegerValues() {
            return delegate.getIntegerValues();
        }

        public List<Double> getDoubleValues() {
            return delegate.getDoubleValues();
        }

        public List<String> getStringValues() {
            return delegate.getStringValues();
        }

        public List<SinglePropertyValue> getValues() {
            return delegate.getValues();
        }

        public int hashCode() {
            return delegate.hashCode();
        }

        public int indexOf(Object o) {
            return delegate.indexOf(o);
        }

        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        public Iterator<SinglePropertyValue> iterator() {
            return delegate.iterator();
        }

        public int lastIndexOf(Object o) {
            return delegate.lastIndexOf(o);
        }

        public ListIterator<SinglePropertyValue> listIterator() {
            return delegate.listIterator();
        }

        public ListIterator<SinglePropertyValue> listIterator(int index) {
            return delegate.listIterator(index);
        }

        public SinglePropertyValue remove(int index) {
            return delegate.remove(index);
        }

        public boolean remove(Object o) {
            return delegate.remove(o);
        }

        public boolean removeAll(Collection<?> c) {
            return delegate.removeAll(c);
        }

        public boolean retainAll(Collection<?> c) {
            return delegate.retainAll(c);
        }

        public SinglePropertyValue set(int index, SinglePropertyValue element) {
            return delegate.set(index, element);
        }

        public void setBooleanValues(List<Boolean> values) {
            delegate.setBooleanValues(values);
        }

        public void setDateValues(List<Date> values) {
            delegate.setDateValues(values);
        }

        public void setIntegerValues(List<Integer> values) {
            delegate.setIntegerValues(values);
        }

        public void setDoubleValues(List<Double> values) {
            delegate.setDoubleValues(values);
        }

        public void setRelationships(List<Uuid> ids) {
            delegate.setRelationships(ids);
        }

        public void setRelationshipsExact(List<Pair<Uuid, Integer>> ids) {
            delegate.setRelationshipsExact(ids);
        }

        public void setStringValues(List<String> values) {
            delegate.setStringValues(values);
        }

        public void setValues(List<SinglePropertyValue> values) {
            delegate.setValues(values);
        }

        public int size() {
            return delegate.size();
        }

        public List<SinglePropertyValue> subList(int fromIndex, int toIndex) {
            return delegate.subList(fromIndex, toIndex);
        }

        public Object[] toArray() {
            return delegate.toArray();
        }

        public <T> T[] toArray(T[] a) {
            return delegate.toArray(a);
        }

        /**
         * Returns the delegate's own clone, not a new wrapper. The read-only subclass does not
         * override this, so cloning it yields the delegate's clone without the read-only wrapper
         * around it.
         */
        public MultiplePropertyValue clone() {
            return delegate.clone();
        }

    }

    /**
     * Read-only view of a multiple value. Each mutator on the list, on its iterators and on its
     * typed setters throws PropertyReadonlyException. Reads that return SinglePropertyValue
     * elements hand out read-only clones rather than the stored objects.
     */
    private static class MultiplePropertyValueReadOnly extends MultiplePropertyValueWrapper {

        public MultiplePropertyValueReadOnly(MultiplePropertyValue delegate) {
            super(delegate);
        }

        /**
         * Rejected before reaching the delegate, so the wrapped value is never modified through
         * this view.
         */
        public void add(int index, SinglePropertyValue element) {
            throw new PropertyReadonlyException();
        }

        public boolean add(SinglePropertyValue o) {
            throw new PropertyReadonlyException();
        }

        public boolean addAll(Collection<? extends SinglePropertyValue> c) {
            throw new PropertyReadonlyException();
        }

        public boolean addAll(int index, Collection<? extends SinglePropertyValue> c) {
            throw new PropertyReadonlyException();
        }

        public void clear() {
            throw new PropertyReadonlyException();
        }

        public SinglePropertyValue remove(int index) {
            throw new PropertyReadonlyException();
        }

        public boolean remove(Object o) {
            throw new PropertyReadonlyException();
        }

        public boolean removeAll(Collection<?> c) {
            throw new PropertyReadonlyException();
        }

        public boolean retainAll(Collection<?> c) {
            throw new PropertyReadonlyException();
        }

        public SinglePropertyValue set(int index, SinglePropertyValue element) {
            throw new PropertyReadonlyException();
        }

        public void setBooleanValues(List<Boolean> values) {
            throw new PropertyReadonlyException();
        }

        public void setDateValues(List<Date> values) {
            throw new PropertyReadonlyException();
        }

        public void setIntegerValues(List<Integer> values) {
            throw new PropertyReadonlyException();
        }

        public void setDoubleValues(List<Double> values) {
            throw new PropertyReadonlyException();
        }

        public void setRelationships(List<Uuid> ids) {
            throw new PropertyReadonlyException();
        }

        public void setRelationshipsExact(List<Pair<Uuid, Integer>> ids) {
            throw new PropertyReadonlyException();
        }

        public void setStringValues(List<String> values) {
            throw new PropertyReadonlyException();
        }

        public void setValues(List<SinglePropertyValue> values) {
            throw new PropertyReadonlyException();
        }

        /**
         * Each call clones again, so two get(0) calls return distinct objects that are equal only
         * as far as the element's equals allows.
         */
        public SinglePropertyValue get(int index) {
            return PropertiesUtil.makeReadonlyProperty(super.get(index));
        }

        /**
         * Routed through the overridden getValues so that array elements are read-only copies too,
         * not the delegate's own objects.
         */
        public Object[] toArray() {
            return getValues().toArray();
        }

        public <T> T[] toArray(T[] a) {
            return getValues().toArray(a);
        }

        public Iterator<SinglePropertyValue> iterator() {
            // The delegate's iterator is used only for traversal. The anonymous iterator converts
            // each returned element and refuses remove.
            final Iterator<SinglePropertyValue> it = super.iterator();
            return new Iterator<SinglePropertyValue>() {

                public boolean hasNext() {
                    return it.hasNext();
                }

                public SinglePropertyValue next() {
                    return PropertiesUtil.makeReadonlyProperty(it.next());
                }

                public void remove() {
                    throw new PropertyReadonlyException();
                }

            };
        }

        public ListIterator<SinglePropertyValue> listIterator() {
            // Delegates to listIterator(0) so both variants share the same wrapping logic.
            return listIterator(0);
        }

        public ListIterator<SinglePropertyValue> listIterator(int index) {
            // The starting index goes straight to the delegate, which enforces its range.
            // Navigation calls pass through, while add, set and remove throw.
            final ListIterator<SinglePropertyValue> listIterator = super.listIterator(index);
            return new ListIterator<SinglePropertyValue>() {

                public void add(SinglePropertyValue o) {
                    throw new PropertyReadonlyException();
                }

                public boolean hasNext() {
                    return listIterator.hasNext();
                }

                public boolean hasPrevious() {
                    return listIterator.hasPrevious();
                }

                public SinglePropertyValue next() {
                    // previous() is wrapped in the same way, so elements reached in either
                    // direction are read-only clones.
                    return PropertiesUtil.makeReadonlyProperty(listIterator.next());
                }

                public int nextIndex() {
                    return listIterator.nextIndex();
                }

                public SinglePropertyValue previous() {
                    return PropertiesUtil.makeReadonlyProperty(listIterator.previous());
                }

                public int previousIndex() {
                    return listIterator.previousIndex();
                }

                public void remove() {
                    throw new PropertyReadonlyException();
                }

                public void set(SinglePropertyValue o) {
                    throw new PropertyReadonlyException();
                }

            };
        }

        public List<SinglePropertyValue> subList(int fromIndex, int toIndex) {
            // The sublist is taken from the delegate, then given element conversion and read-only
            // list wrapping, matching getValues.
            return ListUtil.readonlyList(singleValuesAsReadonly(super.subList(fromIndex, toIndex)));
        }

        public List<SinglePropertyValue> getValues() {
            // Two layers apply here: singleValuesAsReadonly converts each element on access, and
            // readonlyList wraps the list around that conversion.
            return ListUtil.readonlyList(singleValuesAsReadonly(super.getValues()));
        }

        public List<String> getStringValues() {
            // String, Boolean, Date, Integer and Double elements are not converted, only the list
            // is wrapped. Date objects returned from this list are the delegate's own instances.
            return ListUtil.readonlyList(super.getStringValues());
        }

        public List<Boolean> getBooleanValues() {
            return ListUtil.readonlyList(super.getBooleanValues());
        }

        public List<Date> getDateValues() {
            return ListUtil.readonlyList(super.getDateValues());
        }

        public List<Integer> getIntegerValues() {
            return ListUtil.readonlyList(super.getIntegerValues());
        }

        public List<Double> getDoubleValues() {
            return ListUtil.readonlyList(super.getDoubleValues());
        }

        // -----------------------------------------------------------
        // Helper methods
        // -----------------------------------------------------------
        protected final List<SinglePropertyValue> singleValuesAsReadonly(List<SinglePropertyValue> list) {
            // Builds a converting view over list. The converter's asSecondaryValue turns each
            // underlying element into a read-only clone, while the opposite conversion, toward the
            // underlying list, always throws RuntimeException.
            return new ListUtil.ListWrapper<SinglePropertyValue, SinglePropertyValue>(list, new ListUtil.ValueConvertorBidir<SinglePropertyValue, SinglePropertyValue>() {

                public SinglePropertyValue asPrimaryValue(SinglePropertyValue secondaryValue) {
                    throw new RuntimeException("FIXME, conversion into delegate List should not happen");
                }

                public SinglePropertyValue asSecondaryValue(SinglePropertyValue primaryValue) {
                    // This is the same recursive call used by get and the iterators, so every
                    // element handed out through this view is cloned and flagged.
                    return PropertiesUtil.makeReadonlyProperty(primaryValue);
                }

            }
                    );
        }

    }

}
