package com.hp.systinet.repository.sdm;

/**
 * Returns collection name according artifact name.
 *
 */
public interface CollectionNamingStrategy {
    static String BEAN_ID = "repository.CollectionNamingStrategy";

    /**
     * Maps an artifact name to the name of its collection.
     */
    String getCollectionName(String artifactName);
}
