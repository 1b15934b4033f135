package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;

/**
 * Entity bound to a model.
 */
public interface ModelAware {
    /**
     * Never null; registries and factories use it to tell which model they serve.
     */
    @NotNull
    public String getModelId();
}
