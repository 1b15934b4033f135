/*
 * Collects localized constraint violations for one property value: the first becomes the exception
 * message, getMessages returns each as a string, and merge appends another exception's violations.
 */
package com.hp.systinet.repository.sdm.exceptions;

import com.hp.systinet.annotation.api.Public;

import java.util.ArrayList;
import java.util.List;

import org.hp.systinet.localization.L10n;

/**
 * Runtime exception thrown when a property value doesn't satisfy constraints defined in SDM.
 */
@Public
public class InvalidPropertyContentException extends SdmException {
    List<L10n> causes = null;

    public InvalidPropertyContentException(List<L10n> causes) {
        // The list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        super(causes.get(0));
        // The caller's list itself is stored, so merge adds into that same list and it must accept
        // additions.
        this.causes = causes;
    }

    public List<String> getMessages() {
        List<String> retList = new ArrayList<String>();
        for (L10n l10n : this.causes) {
            retList.add(l10n.getString());
        }
        return retList;
    }

    public void merge(InvalidPropertyContentException exception) {
        causes.addAll(exception.causes);
    }
}
