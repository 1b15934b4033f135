package com.hp.systinet.lang;

/**
 * Unique identifier. Implementations tell their identity by equals and their text by toString.
 */
public interface Uuid {
}
