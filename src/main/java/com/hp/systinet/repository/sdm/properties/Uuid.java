package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.annotation.api.Public;

/**
 * Repository UUID identifier.
 */
@Public
public interface Uuid extends com.hp.systinet.lang.Uuid {
}
