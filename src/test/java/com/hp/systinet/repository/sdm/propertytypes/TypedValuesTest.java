/*
 * Checks typed single-value properties. Each one is read and written through typed accessors, and
 * its value is checked against the declared class. The tests also cover null refusal, non-null
 * defaults from the no-arg constructors, and clones that are equal but independent.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.math.BigInteger;
import java.util.Date;

import org.junit.Test;

public class TypedValuesTest {

    @Test
    public void eachTypedValueIsSetAndReadThroughItsTypedAccessors() {
        StringProperty string = new StringProperty("a");
        string.setStringValue("b");
        assertEquals("b", string.getStringValue());
        IntegerProperty integer = new IntegerProperty(1);
        integer.setIntegerValue(2);
        assertEquals(Integer.valueOf(2), integer.getIntegerValue());
        DoubleProperty dbl = new DoubleProperty(1.5);
        dbl.setDoubleValue(2.5);
        assertEquals(Double.valueOf(2.5), dbl.getDoubleValue());
        BooleanProperty bool = new BooleanProperty(true);
        bool.setBooleanValue(false);
        assertEquals(Boolean.FALSE, bool.getBooleanValue());
        DateProperty date = new DateProperty(new Date(5));
        date.setDateValue(new Date(7));
        assertEquals(new Date(7), date.getDateValue());
        BigIntegerProperty big = new BigIntegerProperty(BigInteger.ONE);
        // Types without typed accessors are read and written through the generic getValue and
        // setValue.
        big.setValue(BigInteger.TEN);
        assertEquals(BigInteger.TEN, big.getValue());
        Uuid id = PropertiesUtil.newUuid();
        assertSame(id, new UuidProperty(id).getValue());
    }

    @Test
    public void anAccessorOfAnotherTypeIsRefusedByTheDeclaredClass() {
        // Asking for another type fails with a message naming the requested class.
        assertTrue(assertThrows(RuntimeException.class, () -> new StringProperty("a").getIntegerValue())
                .getMessage().startsWith("incompatible return value type (java.lang.Integer)"));
        assertThrows(RuntimeException.class, () -> new IntegerProperty(1).setStringValue("x"));
        assertThrows(RuntimeException.class, () -> new BigIntegerProperty(BigInteger.ONE).getIntegerValue());
        IntegerProperty untyped = new IntegerProperty(1);
        // setValue accepts a value of the wrong class; the mismatch shows only when getValue
        // checks it against the declared class Integer.
        untyped.setValue("text");
        assertTrue(assertThrows(RuntimeException.class, untyped::getValue)
                .getMessage().startsWith("incompatible declared value class 'java.lang.Integer'"));
    }

    @Test
    public void nullIsRefused() {
        // Null is refused with IllegalArgumentException by the constructors and by both typed and
        // generic setters.
        assertThrows(IllegalArgumentException.class, () -> new StringProperty(null));
        assertThrows(IllegalArgumentException.class, () -> new DateProperty().setDateValue(null));
        assertThrows(IllegalArgumentException.class, () -> new IntegerProperty().setValue(null));
    }

    @Test
    public void theNoArgConstructorsHoldDefaultsInsteadOfNull() {
        // Each no-arg constructor holds a default: an empty string, zero, false, the epoch date,
        // BigInteger zero, or a UuidNull object in place of a null uuid.
        assertEquals("", new StringProperty().getValue());
        assertEquals(Integer.valueOf(0), new IntegerProperty().getValue());
        assertEquals(Double.valueOf(0.0), new DoubleProperty().getValue());
        assertEquals(Boolean.FALSE, new BooleanProperty().getValue());
        assertEquals(new Date(0), new DateProperty().getValue());
        assertEquals(BigInteger.ZERO, new BigIntegerProperty().getValue());
        assertTrue(new UuidProperty().getValue() instanceof UuidProperty.UuidNull);
    }

    @Test
    public void aCloneIsAnEqualIndependentCopy() {
        IntegerProperty original = new IntegerProperty(5);
        IntegerProperty copy = (IntegerProperty) original.clone();
        assertNotSame(original, copy);
        // A clone is a distinct object with equal value and hash code.
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());
        // Changing the copy leaves the original at 5, so the two no longer compare equal.
        copy.setIntegerValue(6);
        assertEquals(Integer.valueOf(5), original.getIntegerValue());
        assertNotEquals(original, copy);
        // Equality also compares the property type, so the same digit as text and as integer
        // differ.
        assertNotEquals(new StringProperty("1"), new IntegerProperty(1));
    }
}
