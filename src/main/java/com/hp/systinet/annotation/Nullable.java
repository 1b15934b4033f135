package com.hp.systinet.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method result or a parameter that is allowed to be null.
 */
@Documented
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface Nullable {
}
