package com.hp.systinet.repository.structures;

import com.hp.systinet.annotation.Nullable;
import com.hp.systinet.annotation.api.Public;

import java.io.InputStream;

/**
 * Container for the contents of the artifact payload.
 */
@Public
public interface ArtifactData {

    /**
     * Returns payload input stream of the artifact.
     * @return payload input stream or <code>null</code> if no payload
     */
    @Nullable
    InputStream getInputStream();

    /**
     * Returns content type of the artifact.
     * @return content type or <code>null</code> if no payload or more than one type.
     */
    @Nullable
    String getContentType();

}
