package com.hp.systinet.repository.sdm.properties;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.Pair;

import java.util.Date;
import java.util.List;

/**
 * Collection of {@link SinglePropertyValue} items, used as the value of a multivalued property.
 * <p/>This type behaves as a Java list.
 */
@Public
public interface MultiplePropertyValue extends PropertyValue, java.util.List<SinglePropertyValue> {

    /**
     * The typed accessors work on the whole list at once, while the list itself holds
     * SinglePropertyValue items.
     */
    void setStringValues(List<String> values);

    List<String> getStringValues();

    void setIntegerValues(List<Integer> values);

    List<Integer> getIntegerValues();

    void setDoubleValues(List<Double> values);

    List<Double> getDoubleValues();

    void setBooleanValues(List<Boolean> values);

    List<Boolean> getBooleanValues();

    void setDateValues(List<Date> values);

    List<Date> getDateValues();

    /**
     * There is no matching getter. Relationships are read back through getValues or the list
     * items.
     */
    void setRelationships(List<Uuid> values);


    /**
     * Set relationships as a list of values including revision of the target artifacts.
     * First value in a pair is uuid, second revision of an artifact - version that is referenced from this relationship.
     */
    void setRelationshipsExact(List<Pair<Uuid, Integer>> values);

    /**
     * Replaces all items at once, unlike the java.util.List methods, which change single items.
     */
    void setValues(List<SinglePropertyValue> values);

    List<SinglePropertyValue> getValues();

    /**
     * Clone of this value.
     */
    MultiplePropertyValue clone();
}
