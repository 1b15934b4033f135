package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;

import java.util.Date;

/**
 * Value of a single-valued property. Serves as single parent
 * for values such as {@link Relation}.
 */
@Public
public interface SinglePropertyValue extends PropertyValue, Cloneable {

    /**
     * @param value to be set to string value type
     */
    void setStringValue(String value);

    String getStringValue();

    void setDateValue(Date value);

    Date getDateValue();

    void setBooleanValue(Boolean value);

    Boolean getBooleanValue();

    void setIntegerValue(Integer value);

    void setDoubleValue(Double value);

    Double getDoubleValue();

    Integer getIntegerValue();

    /**
     * Accepts any Object, unlike the typed setters above, so the compiler cannot check the value
     * type here.
     */
    void setValue(Object value);

    /**
     * Get object implementing this value.
     *
     * @return object according to type of value
     */
    Object getValue();

    /**
     * Set only target of relationship.
     *
     * @param targetUuid uuid of target artifact of this relationship
     */
    void setRelationship(Uuid targetUuid);

    /**
     * Like setRelationship, but it also records the revision that an exact relationship points to.
     */
    public void setRelationshipExact(Uuid targetUuid, Integer revision);

    public Pair<Uuid, Integer> getRelationship();

    /**
     * Clone instance of property value.
     */
    SinglePropertyValue clone();

}
