/*
 * Base for property values made of several fields, where the object itself is the value. getValue
 * hands back this instance, so the inherited setValue and clone pass whole instances of T into the
 * subclass's copyValueFrom. Every typed scalar accessor and every relationship accessor here
 * throws UnsupportedOperationException naming the concrete class, so callers read and write such
 * values through the subclass's own getters and setters.
 */
package com.hp.systinet.repository.sdm.properties.support;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.properties.Uuid;

import java.util.Date;

/** Template implementation for composed property values.
 * The value is the object itself; the scalar and relationship accessors throw UnsupportedOperationException.
 */
@Public
public abstract class ComposedSinglePropertyValueTemplate<T> extends AbstractSinglePropertyValue<T> implements Cloneable {

    /**
     * @return this object
     */
    public Object getValue() {
        // Returning the instance itself is what lets the inherited clone work: it creates an empty
        // instance through the no-arg constructor and calls setValue(getValue()), which passes
        // this object to copyValueFrom on the copy.
        return this;
    }

    /**
     * The scalar getters all throw, because a composed value has no single Integer, Double,
     * String, Boolean or Date view.
     */
    public Integer getIntegerValue() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public Double getDoubleValue() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public String getStringValue() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public Boolean getBooleanValue() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public Date getDateValue() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    /**
     * Relationship access is not offered either, and these methods throw without touching any
     * state.
     */
    public void setRelationship(Uuid id) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public void setRelationshipExact(Uuid id, Integer revision) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public Pair<Uuid, Integer> getRelationship() {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    /**
     * The scalar setters throw before any read-only check, so even a read-only composed value
     * reports UnsupportedOperationException rather than PropertyReadonlyException.
     */
    public void setDoubleValue(Double value) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public void setIntegerValue(Integer value) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public void setStringValue(String value) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public void setBooleanValue(Boolean value) {
        throw new UnsupportedOperationException("not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }

    public void setDateValue(Date value) {
        throw new UnsupportedOperationException("setDateValue not implemented on this ComposedPropertyType '" + this.getClass().getName() + "'");
    }
}
