package com.hp.systinet.lang;

/**
 * Decides whether an element belongs to a selection.
 */
public interface Filter<T> {

    /**
     * @return true if the element is accepted
     */
    boolean accept(T element);
}
