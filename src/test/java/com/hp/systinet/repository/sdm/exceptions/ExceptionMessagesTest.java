/*
 * Checks that the repository exceptions build their messages from bundle texts filled with their
 * constructor arguments. It also checks that a content exception collects several causes and that
 * a wrapped cause is kept. The expected strings are the bundle's texts, so these tests change
 * whenever that text does.
 */
package com.hp.systinet.repository.sdm.exceptions;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.hp.systinet.repository.exceptions.FileLocationHolderException;
import com.hp.systinet.repository.sdm.desc.Cardinality;
import com.hp.systinet.repository.sdm.l10n.L10nModel;

import java.util.ArrayList;

import org.hp.systinet.localization.L10n;
import org.junit.Test;

public class ExceptionMessagesTest {

    @Test
    public void eachExceptionGivesTheBundlesTextWithItsArguments() {
        assertEquals("The property name is not valid.", new InvalidPropertyException("name").getMessage());
        // The cardinality argument appears in the message under its enum name.
        assertEquals("The property tags has the cardinality SINGLE_OPTIONAL, which does not allow this use.",
                new InvalidPropertyCardinalityException("tags", Cardinality.SINGLE_OPTIONAL).getMessage());
        assertEquals("Invalid property class java.lang.String: expected a date",
                new InvalidPropertyClassException(String.class, "expected a date").getMessage());
        assertEquals("The artifact part relations is not initialized.",
                new ArtifactPartNotInitializedException("relations").getMessage());
        assertEquals("The property name is read-only.", new PropertyReadonlyException("name").getMessage());
        // Without a property name the exception uses a generic text, not one with an empty name.
        assertEquals("The property is read-only.", new PropertyReadonlyException().getMessage());
    }

    @Test
    public void aContentExceptionShowsItsFirstCauseAndMergesTheOthers() {
        // Arguments given one at a time with arg and arguments given as an array fill the
        // placeholders the same way, in order: field, then property.
        InvalidPropertyContentException first = new InvalidPropertyContentException(new ArrayList<L10n>(
                asList(new L10nModel("required_field").arg("name").arg("category"))));
        InvalidPropertyContentException second = new InvalidPropertyContentException(new ArrayList<L10n>(
                asList(new L10nModel("required_field", new Object[] {"val", "category"}))));
        // merge appends the second exception's causes after the first one's, so getMessages keeps
        // that order while getMessage shows only the first.
        first.merge(second);
        assertEquals(asList("The field name of the property category is required.", "The field val of the property category is required."),
                first.getMessages());
        assertEquals("The field name of the property category is required.", first.getMessage());
    }

    @Test
    public void causesAreKeptAndAnExceptionWithoutMessageKeyHasNoMessage() {
        IllegalStateException cause = new IllegalStateException();
        // The cause is kept alongside the message, which is built from the class and text only.
        InvalidPropertyClassException wrapped = new InvalidPropertyClassException(Integer.class, "problem", cause);
        assertSame(cause, wrapped.getCause());
        assertEquals("Invalid property class java.lang.Integer: problem", wrapped.getMessage());
        assertSame(cause, new SdmException(cause).getCause());
        // Without a message key the message is null.
        assertNull(new RelationNotResolvedException().getMessage());
        FileLocationHolderException noMessage = new FileLocationHolderException(cause);
        // A plain RuntimeException built from a cause would take the cause's toString as its
        // message; this one stays null.
        assertNull(noMessage.getMessage());
        assertSame(cause, noMessage.getCause());
    }
}
