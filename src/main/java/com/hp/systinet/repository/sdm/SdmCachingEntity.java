package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Public;

/**
 * Interface for entities that can implements some registry, factory or domain entity
 *
 */
@Public
public interface SdmCachingEntity {

    /**
     * Clear cache or all prepared data for modelId
     * Attention! Be aware that it's affects inner state
     *
     * @param modelId
     */
    void invalidateCache(String modelId);
}
