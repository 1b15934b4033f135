package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

/**
 * Thrown when an artifact part that is not initialized is queried.
 */
@Public
public class ArtifactPartNotInitializedException extends SdmException {

    private String partName = "unknown";

    public ArtifactPartNotInitializedException(String partName) {
        // partName is both the message argument and the value getPartName returns.
        super(new L10nModel("artifact_part_not_initialized").arg(partName));
        // This overwrites the "unknown" default even when partName is null, so getPartName can
        // return null.
        this.partName = partName;
    }

    /**
     * @return the partName
     */
    public String getPartName() {
        return partName;
    }
}
