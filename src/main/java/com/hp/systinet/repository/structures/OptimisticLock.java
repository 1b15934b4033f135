package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Public;

import java.util.Date;

/**
 * The lock state is exposed only as the Date from getValue.
 */
@Public
public interface OptimisticLock {

    /**
     * Get the simple value of the optimistic lock.
     * @return the value of the optimistic lock.
     */
    Date getValue();
}
