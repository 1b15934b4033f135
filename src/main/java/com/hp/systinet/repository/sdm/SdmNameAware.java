package com.hp.systinet.repository.sdm;

/**
 * Implemented by every descriptor that carries an SDM name.
 */
public interface SdmNameAware {

    /**
     * Return Systinet Model unique name.
     * @return  global unique model element name
     */
    String getSdmName();
}
