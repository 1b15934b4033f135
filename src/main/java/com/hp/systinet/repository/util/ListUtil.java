/*
 * Provides list helpers built around ListWrapper, which presents a list of one item type as a list
 * of another. Items read from it pass through a ValueConvertorBidir's asSecondaryValue. Items
 * given for writes and lookups are turned back with asPrimaryValue. The wrapper holds no items of
 * its own, so a change on either side shows through the other. ReadonlyList reuses the wrapper
 * with an identity convertor and makes each mutator throw PropertyReadonlyException, including
 * those on its iterators and sublists. The static helpers build a HashMap keyed by a caller's
 * KeyConvertor and compare two lists by membership.
 */
package com.hp.systinet.repository.util;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Utility for all-type conversions.
 * 
 * Casting SV values to PV values or vice versa requires full 
 * implementation of List. This utility offers such an implementation.
 */
@Public
public class ListUtil {
    
    /**
     * Keys come from the convertor, one call per item. Items with equal keys overwrite, so the
     * last in list order wins: "a", "bb", "cc" keyed by length give {1="a", 2="cc"}. A null list
     * fails with a NullPointerException at size().
     */
    public static <K,V> Map<K, V> listToMap(List<V> list, KeyConvertor<V, K> convertor) {
        Map<K, V> map = new HashMap<K,V>(list.size());
        for (V v : list) {
            map.put(convertor.getKey(v), v);
        }
        return map;
    }
    
    public static interface KeyConvertor<V,K> {
        public K getKey(V v);
    }
    
    /**
     * Reads pass to the delegate through an identity convertor, so later changes made directly to
     * the delegate stay visible. Every mutator throws PropertyReadonlyException.
     */
    private static class ReadonlyList<T> extends ListWrapper<T, T> {

        public ReadonlyList(List<T> delegate) {
            super(delegate, new DummyValueConvertor<T, T>());
        }

        public void add(int index, T element) {
            throw new PropertyReadonlyException();
        }

        public boolean add(T o) {
            throw new PropertyReadonlyException();
        }

        public boolean addAll(Collection<? extends T> c) {
            throw new PropertyReadonlyException();
        }

        public boolean addAll(int index, Collection<? extends T> c) {
            throw new PropertyReadonlyException();
        }

        public void clear() {
            throw new PropertyReadonlyException();
        }

        /**
         * The inherited iterator would forward remove to the delegate. This wrapper forwards only
         * traversal and refuses removal.
         */
        public Iterator<T> iterator() {
            final Iterator<T> iterator = super.iterator();
            return new Iterator<T>() {

                public boolean hasNext() {
                    return iterator.hasNext();
                }

                public T next() {
                    return iterator.next();
                }

                public void remove() {
                    throw new PropertyReadonlyException();
                }
            };
        }

        public ListIterator<T> listIterator() {
            return listIterator(0);
        }

        /**
         * Navigation and index calls pass through, while add, remove and set throw.
         */
        public ListIterator<T> listIterator(int index) {
            final ListIterator<T> listIterator = super.listIterator(index);
            return new ListIterator<T>() {
                public void add(T o) {
                    throw new PropertyReadonlyException();
                }

                public boolean hasNext() {
                    return listIterator.hasNext();
                }

                public boolean hasPrevious() {
                    return listIterator.hasPrevious();
                }

                public T next() {
                    return listIterator.next();
                }

                public int nextIndex() {
                    return listIterator.nextIndex();
                }

                public T previous() {
                    return listIterator.previous();
                }

                public int previousIndex() {
                    return listIterator.previousIndex();
                }

                public void remove() {
                    throw new PropertyReadonlyException();
                }

                public void set(T o) {
                    throw new PropertyReadonlyException();
                }
            };
        }

        public T remove(int index) {
            throw new PropertyReadonlyException();
        }

        public boolean remove(Object o) {
            throw new PropertyReadonlyException();
        }

        public boolean removeAll(Collection c) {
            throw new PropertyReadonlyException();
        }

        public boolean retainAll(Collection c) {
            throw new PropertyReadonlyException();
        }

        public T set(int index, T element) {
            throw new PropertyReadonlyException();
        }

        /**
         * A plain delegate sublist would accept writes, so it is wrapped again in a ReadonlyList.
         */
        public List<T> subList(int fromIndex, int toIndex) {
            return new ReadonlyList<T>(super.subList(fromIndex, toIndex));
        }
    }

    /**
     * The returned view shares the given list rather than copying it, so the list can still be
     * changed through the original reference.
     */
    public static <T> List<T> readonlyList(List<T> delegate) {
        return new ReadonlyList<T>(delegate);
    }

    /**
     * 
     * @param l1
     * @param l2
     * @return true in the case the list have the same content. E.g. [1,2,3] will return true 
     * for [1,1,2,2,3] and [] returns true only for []
     */
    public static boolean sameListsContent(List l1, List l2) {
        // Null matches only null, and never an empty list.
        if (l1==null) {
            return l2==null;
        }
        if (l2==null) {
            return false;
        }
        // Containment is checked in both directions, so order and repeats are ignored. [1,2]
        // matches [2,1], but [1,2] does not match [1] because the second check fails.
        return l1.containsAll(l2) && l2.containsAll(l1);
    }

    /**
     * The delegate owns all items, structure and order. Each item leaving it is converted with
     * asSecondaryValue, and each item a caller supplies is converted with asPrimaryValue before it
     * reaches the delegate.
     */
    public static class ListWrapper<DelegateListItemClass, WrapperListItemClass> implements List<WrapperListItemClass> {
        
        private final List<DelegateListItemClass> delegate;
        /**
         * With a ValueConvertorOut, only operations that never convert a caller's item will work.
         */
        private final ValueConvertorBidir<DelegateListItemClass, WrapperListItemClass> valueConvertor;

        public ListWrapper(List<DelegateListItemClass> _delegate, ValueConvertorBidir<DelegateListItemClass, WrapperListItemClass> _valueConvertor) {
            delegate = _delegate;
            valueConvertor = _valueConvertor;
        }

        public void add(int index, WrapperListItemClass element) {
            delegate.add(index, asDelegateListItem(element));
        }

        public boolean add(WrapperListItemClass o) {
            return delegate.add(asDelegateListItem(o));
        }

        public boolean addAll(Collection<? extends WrapperListItemClass> c) {
            return delegate.addAll(asDelegateList(c));
        }

        /**
         * Items are converted one by one into a fresh ArrayList, keeping iteration order. Bulk
         * operations hand this copy to the delegate, so the caller's collection is left unchanged.
         */
        private List<DelegateListItemClass> asDelegateList(Collection<? extends WrapperListItemClass> c) {
            List<DelegateListItemClass> c2 = new ArrayList<DelegateListItemClass>(c.size());
            for (Iterator iter = c.iterator(); iter.hasNext();) {
                Object wrapperListItem = iter.next();
                c2.add(asDelegateListItem((WrapperListItemClass) wrapperListItem));
            }
            return c2;
        }
        private DelegateListItemClass asDelegateListItem(WrapperListItemClass value) {
            return valueConvertor.asPrimaryValue(value);
        }

        public boolean addAll(int index, Collection<? extends WrapperListItemClass> c) {
            return delegate.addAll(index, asDelegateList(c));
        }

        public void clear() {
            delegate.clear();
        }

        public boolean contains(Object o) {
            // Lookups here and in indexOf, lastIndexOf and remove(Object) convert the argument
            // first, so matching uses the delegate items' equals.
            return delegate.contains(asDelegateListItem((WrapperListItemClass) o));
        }

        public boolean containsAll(Collection c) {
            return delegate.containsAll(asDelegateList(c));
        }

        /**
         * The other collection is converted and compared with the delegate's List.equals, which
         * needs the same size, order and repeats. Any object that is not a Collection gives false.
         */
        public boolean equals(Object o) {
            if (o instanceof Collection) {
                return delegate.equals(asDelegateList((Collection<WrapperListItemClass>) o));
            } else return false;
        }

        public WrapperListItemClass get(int index) {
            return valueConvertor.asSecondaryValue(delegate.get(index));
        }

        public int hashCode() {
            return delegate.hashCode();
        }

        public int indexOf(Object o) {
            return delegate.indexOf(asDelegateListItem((WrapperListItemClass) o));
        }

        public boolean isEmpty() {
            return delegate.isEmpty();
        }

        /**
         * Each item is converted on the way out. remove goes to the delegate's iterator, so
         * removing during iteration changes the delegate.
         */
        public Iterator<WrapperListItemClass> iterator() {
            final Iterator<DelegateListItemClass> delegateIterator = delegate.iterator();
            return new Iterator<WrapperListItemClass>() {
                public boolean hasNext() {
                    return delegateIterator.hasNext();
                }

                public WrapperListItemClass next() {
                    return valueConvertor.asSecondaryValue(delegateIterator.next());
                }

                public void remove() {
                    delegateIterator.remove();
                }               
            };
        }

        public int lastIndexOf(Object o) {
            return delegate.lastIndexOf(asDelegateListItem((WrapperListItemClass) o));
        }

        public ListIterator<WrapperListItemClass> listIterator() {
            return listIterator(0);
        }

        /**
         * Cursor moves and indexes are forwarded unchanged, while add and set convert their
         * argument into a delegate item first.
         */
        public ListIterator<WrapperListItemClass> listIterator(int index) {
            final ListIterator<DelegateListItemClass> delegateIterator = delegate.listIterator(index);
            return new ListIterator<WrapperListItemClass>() {

                public void add(WrapperListItemClass o) {
                    delegateIterator.add(asDelegateListItem(o));
                }

                public boolean hasNext() {
                    return delegateIterator.hasNext();
                }

                public boolean hasPrevious() {
                    return delegateIterator.hasPrevious();
                }

                public WrapperListItemClass next() {
                    return valueConvertor.asSecondaryValue(delegateIterator.next());
                }

                public int nextIndex() {
                    return delegateIterator.nextIndex();
                }

                public WrapperListItemClass previous() {
                    return valueConvertor.asSecondaryValue(delegateIterator.previous());
                }

                public int previousIndex() {
                    return delegateIterator.previousIndex();
                }

                public void remove() {
                    delegateIterator.remove();
                }

                public void set(WrapperListItemClass o) {
                    delegateIterator.set(asDelegateListItem(o));
                }
            };
        }

        /**
         * No argument is converted, so this works even with an out-only convertor. The removed
         * delegate item is converted before it is returned.
         */
        public WrapperListItemClass remove(int index) {
            return valueConvertor.asSecondaryValue(delegate.remove(index));
        }

        public boolean remove(Object o) {
            return delegate.remove(asDelegateListItem((WrapperListItemClass) o));
        }

        public boolean removeAll(Collection c) {
            return delegate.removeAll(asDelegateList(c));
        }

        public boolean retainAll(Collection c) {
            return delegate.retainAll(asDelegateList(c));
        }

        /**
         * A null previous item is returned as null without reaching the convertor.
         */
        public WrapperListItemClass set(int index, WrapperListItemClass element) {
            DelegateListItemClass delegateListItem = delegate.set(index, asDelegateListItem(element));
            return (delegateListItem!=null) ? valueConvertor.asSecondaryValue(delegateListItem) : null;
        }

        public int size() {
            return delegate.size();
        }

        /**
         * The sublist wraps the delegate's sublist with the same convertor, so writes through it
         * land in that range of the delegate.
         */
        public List<WrapperListItemClass> subList(int fromIndex, int toIndex) {
            List<DelegateListItemClass> subList = delegate.subList(fromIndex, toIndex);
            return (subList!=null)?new ListWrapper<DelegateListItemClass, WrapperListItemClass>(subList, valueConvertor):null;
        }

        /**
         * Returns a new Object array rather than a view, filled with converted items in iteration
         * order.
         */
        public Object[] toArray() {
            Object[] retVal = new Object[delegate.size()];
            int i = 0;
            for (DelegateListItemClass sptyVal : delegate) {
                retVal[i++] = valueConvertor.asSecondaryValue(sptyVal);
            }
            return retVal;
        }

        public <T> T[] toArray(T[] a) {
            if (a==null) {
                throw new IllegalArgumentException("cannot pass null as argument");
            }
            if (a.length<delegate.size()) {
                // A new array of the given array's runtime type, holding exactly size() elements,
                // is allocated when the given one is too short.
                a = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), delegate.size());
            }
            int i = 0;
            for (DelegateListItemClass sptyVal : delegate) {
                a[i++] = (T)valueConvertor.asSecondaryValue(sptyVal);
            }
            // A longer array gets null right after the last item. For 2 items and length 5, slots
            // 0 and 1 get items, slot 2 becomes null, and slots 3 and 4 keep their old contents.
            if (a.length>delegate.size()) {
                a[delegate.size()] = null;
            }
            return a;
        }

    }

    public interface ValueConvertorBidir<PrimaryValueClass, SecondaryValueClass> {

        public SecondaryValueClass asSecondaryValue(PrimaryValueClass primaryValue);
        public PrimaryValueClass asPrimaryValue(SecondaryValueClass sv);
    }

    /**
     * Both directions return the argument cast to the other type. The casts are unchecked under
     * erasure, so a mismatch shows up later as a ClassCastException where the caller uses the
     * item.
     */
    public static class DummyValueConvertor<DelegateListItemClass, WrapperListItemClass> implements ValueConvertorBidir<DelegateListItemClass, WrapperListItemClass> {

        public DelegateListItemClass asPrimaryValue(WrapperListItemClass wrapperListItem) {
            return (DelegateListItemClass) wrapperListItem;
        }

        public WrapperListItemClass asSecondaryValue(DelegateListItemClass delegateListItem) {
            return (WrapperListItemClass) delegateListItem;
        }
    };

    /**
     * Subclasses map only primary to secondary, because asPrimaryValue is final and always throws.
     * A ListWrapper built on one supports get, iteration, size, clear and remove(int). add, set,
     * contains, indexOf and remove(Object) throw, and bulk calls and equals throw unless their
     * collection is empty.
     */
    public static abstract class ValueConvertorOut<PrimaryValueClass, SecondaryValueClass> implements ValueConvertorBidir<PrimaryValueClass, SecondaryValueClass> {

        public abstract SecondaryValueClass asSecondaryValue(PrimaryValueClass primaryValue);
        public final PrimaryValueClass asPrimaryValue(SecondaryValueClass sv) {
            throw new RuntimeException("in-conversion not allowed");
        }
    }
}
