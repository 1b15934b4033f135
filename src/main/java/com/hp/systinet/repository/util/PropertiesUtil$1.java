package com.hp.systinet.repository.util;

/**
 * Declares no fields or methods, so it carries no behavior of its own.
 */
class PropertiesUtil$1 {}
