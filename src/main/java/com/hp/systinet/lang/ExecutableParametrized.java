package com.hp.systinet.lang;

/**
 * An action taking a parameter of type P and giving a result of type R.
 */
public interface ExecutableParametrized<R, P> {
}
