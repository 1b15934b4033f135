package com.hp.systinet.annotation.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a type as part of the experimental API.
 */
@Documented
@Target(ElementType.TYPE)
public @interface Experimental {
}
