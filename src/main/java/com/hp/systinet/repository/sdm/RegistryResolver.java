package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;

/**
 * Helper for lookup of registry and factories.
 *
 */
public interface RegistryResolver {
    /**
     * Registry name must be increased per property or per group of properties.
     *
     * @param registryName
     * @return
     */
    @Nullable
    ArtifactRegistry getArtifactRegistry(@NotNull String registryName);

    /**
     * Registry name must be increased per property or per group of properties.
     *
     * @param name
     * @return
     */
    @Nullable
    PropertyRegistry getPropertyRegistry(@NotNull String name);

    /**
     * Registry name must be increased per property or per group of properties.
     *
     * @param name
     * @return
     */
    @Nullable
    PropertyGroupRegistry getPropertyGroupRegistry(@NotNull String name);

    /**
     * Factory name must be increased per property or per group of properties.
     *
     * @param name
     * @return
     */
    @Nullable
    ArtifactFactory getArtifactFactory(@NotNull String name);
}
