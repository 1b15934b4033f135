/*
 * Checks how PropertiesUtil makes, parses and compares Uuid values. Fresh ones differ, parsed ones
 * are equal with equal hash codes, null text gives null, and malformed text throws
 * IllegalArgumentException.
 */
package com.hp.systinet.repository.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.List;

import org.junit.Test;

public class UuidsTest {

    private static final String TEXT = "3f2504e0-4f89-11d3-9a0c-0305e82c3301";

    /** Another implementation of Uuid, known only by its text. */
    private static Uuid otherUuid(final String text) {
        return new Uuid() {
            public String toString() {
                return text;
            }
        };
    }

    @Test
    public void uuidsAreMadeParsedAndComparedByValue() {
        assertNotEquals(PropertiesUtil.newUuid(), PropertiesUtil.newUuid());
        Uuid parsed = PropertiesUtil.toUuid(TEXT);
        assertEquals(TEXT, parsed.toString());
        assertEquals(PropertiesUtil.toUuid(TEXT), parsed);
        assertEquals(PropertiesUtil.toUuid(TEXT).hashCode(), parsed.hashCode());
        assertNull(PropertiesUtil.toUuid(null));
        List<Uuid> list = PropertiesUtil.toUuids(asList(TEXT, null));
        assertEquals(asList(parsed, null), list);
        assertThrows(IllegalArgumentException.class, () -> PropertiesUtil.toUuid("not a uuid"));
    }

    @Test
    public void anotherUuidImplementationIsEqualByItsLowercaseText() {
        // Parsed from upper-case text, the value equals another Uuid whose text is the lower-case
        // form. It does not equal one whose text is upper case, nor the plain string.
        Uuid parsed = PropertiesUtil.toUuid(TEXT.toUpperCase());
        assertTrue(parsed.equals(otherUuid(TEXT)));
        assertFalse(parsed.equals(otherUuid(TEXT.toUpperCase())));
        assertFalse(parsed.equals(TEXT));
    }
}
