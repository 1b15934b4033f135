package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.api.Internal;

import java.io.InputStream;

import org.w3c.dom.Node;

/**
 * "helper" for receiving SDM sources.
 */
@Internal
public interface SdmHolder {

    /**
     * The bean ID.
     */
    public static final String BEAN_ID = "repository.SdmHolder";

    /**
     * Gets property types configuration node.
     * @return the configuration node or <code>null</code>
     */
    Node getPropertyTypesConfigNode();

    /**
     * Gets sdm configuration node.
     * @return the configuration node or <code>null</code>
     */
    Node getSdmConfigNode();

    /**
     * Gets default values node.
     * @return the configuration node or <code>null</code>
     */
    Node getDefaultValuesNode();


    /**
     * Gets logical hierarchy node.
     * @return the configuration node or <code>null</code>
     */
    Node getLogicalHierarchyNode();


    /**
     * Gets stream for the sdm schema file.
     *
     * @return stream for the sdm schema file.
     */
    InputStream getSdmConfigStream();

    /**
     * Gets stream for the propertytypes schema file.
     *
     * @return stream for the propertytypes schema file.
     */
    InputStream getPropertyTypesConfigStream();

    /**
     * Gets stream for the default property values schema file.
     *
     * @return stream for the default property values schema file.
     */
    InputStream getDefaultValuesStream();

    /**
     * Gets stream for the logical hierarchy schema file.
     *
     * @return stream for the logical hierarchy schema file.
     */
    InputStream getLogicalHierarchyStream();
}
