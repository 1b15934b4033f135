package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;

/**
 * Exception thrown when trying to access an artifact from a relationship
 * that is not resolved.
 */
@Public
public class RelationNotResolvedException extends SdmException {
}
