package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.NotNull;
import com.hp.systinet.annotation.Nullable;
import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.lang.ExecutableParametrized;
import com.hp.systinet.lang.Filter;
import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.exceptions.ArtifactPartNotInitializedException;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyCardinalityException;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyException;
import com.hp.systinet.repository.sdm.generated.propertygroups.SystemPropertiesGroup;
import com.hp.systinet.repository.sdm.properties.MultiplePropertyValue;
import com.hp.systinet.repository.sdm.properties.PropertyValue;
import com.hp.systinet.repository.sdm.properties.Relation;
import com.hp.systinet.repository.sdm.properties.SinglePropertyValue;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.propertytypes.Category;
import com.hp.systinet.repository.sdm.propertytypes.NameUrlPair;
import com.hp.systinet.repository.sdm.propertytypes.NameValuePair;

import java.util.Date;
import java.util.List;

/**
 * Base interface for artifact -- in the manner of JDBC but not in a manner of JavaBean.
 * Base class for any artifact.
 */
@Public
public interface ArtifactBase extends SystemPropertiesGroup, Cloneable {
    /**
     * Interface fields are implicitly public static final, so this name is a constant shared by
     * every implementing artifact.
     */
    static String SDM_NAME = "artifactBase";

    /**
     * Test if property was initialized.
     *
     * @param fieldName name of property. Must be valid in the model bound this artifact bind to.
     * @return
     * @throws InvalidPropertyException
     */
    boolean isPropertyInitialized(String fieldName) throws InvalidPropertyException;

    /**
     * Returns single value property.
     *
     * @param name name of property.
     * @return value of property.
     * @throws InvalidPropertyException
     */
    PropertyValue getProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException;

    /**
     * Sets single value property.
     *
     * @param name name of property.
     * @param pv   new value of property.
     * @throws InvalidPropertyException
     */
    void setProperty(String name, PropertyValue pv) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Sets multiple value property.
     *
     * @param name name of property.
     * @param pvs  new value of property.
     * @throws InvalidPropertyException
     */
    void setMultipleProperty(String name, List<? extends SinglePropertyValue> pvs) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Returns multiple value property.
     *
     * @param name name of property.
     * @return value of property.
     * @throws InvalidPropertyException
     */
    List<? extends SinglePropertyValue> getMultiProperty(String name) throws InvalidPropertyException, InvalidPropertyCardinalityException, ArtifactPartNotInitializedException;

    /**
     * Returns all relations declared in.
     *
     * @return
     */
    List<Relation> getRelations();

    /**
     * Returns descriptor for this artifact.
     *
     * @return descriptor
     */
    ArtifactDescriptor getArtifactDescriptor();

    /**
     * Name in SDM.
     *
     * @return
     */
    String get_artifactSdmName();

    /**
     * Slicetime of at time when artifact was read.
     *
     * @return
     */
    Date get_sliceTime();

    /**
     * Returns domain id where owner entity for this artifact is.
     * null valid for artifacts not bind in domain.
     * @return
     */
    String get_domainId(); // Null valid for non-domain entities

    /**
     * Declares InvalidPropertyException, like the other accessors, for a name the bound model does
     * not define.
     */
    PropertyValue initProperty(String name) throws InvalidPropertyException;

    // helper operations that adds a property value to lists.
    void setRelationProperty(String name, Uuid uuid);

    /**
     * Same as the two-argument form, but the relation also carries an exact version of the target
     * artifact.
     */
    void setRelationProperty(String name, Uuid uuid, Integer exactVersion);

    /**
     * Single-valued counterpart of getMultiRelationProperty; use it only for properties that hold
     * at most one relation.
     */
    Relation getRelationProperty(String name);

    /**
     * Returns every relation stored under the name, for properties that hold a list of relations.
     */
    List<Relation> getMultiRelationProperty(String name);

    /**
     * Appends one value and returns the whole multiple value, not only the added element.
     */
    MultiplePropertyValue addProperty(String name, SinglePropertyValue spv);

    /**
     * Like the other add helpers, this returns the full list after the relation is appended.
     */
    List<Relation> addRelationProperty(String name, Relation relation);

    /**
     * Appends a relation given only its target Uuid, with no exact version, and returns the full
     * list.
     */
    List<Relation> addRelationProperty(String name, Uuid targetUUID);

    /**
     * Appends to a multi-valued category property and returns the resulting list.
     */
    List<Category> addCategoryProperty(String name, Category category);

    /**
     * Appends one string and returns the full list of strings now stored under the name.
     */
    List<String> addStringProperty(String name, String value);

    /**
     * Appends one name and URL pair and returns the full list.
     */
    List<NameUrlPair> addNameUrlPairProperty(String name, NameUrlPair nameUrlPair);

    /**
     * Appends one name and value pair and returns the full list.
     */
    List<NameValuePair> addNameValuePairProperty(String name, NameValuePair nameValuePair);

    /**
     * Returns integer property.
     *
     * @param name  name of property.
     * @return value of property.
     */
    Integer getIntegerProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException, InvalidPropertyCardinalityException;

    /**
     * Returns double property.
     *
     * @param name  name of property.
     * @return value of property.
     */
    Double getDoubleProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException, InvalidPropertyCardinalityException;

    /**
     * Sets integer property.
     *
     * @param name  name of property.
     * @param i     value.
     */
    void setIntegerProperty(String name, Integer i) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Sets double property.
     *
     * @param name  name of property.
     * @param value value.
     */
    void setDoubleProperty(String name, Double value) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    // helper operations that adds property value set to lists.
    List<Integer> getMultiIntegerProperty(String name) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Replaces the whole list rather than appending. The cardinality exception is declared for
     * properties whose cardinality does not fit a list.
     */
    void setMultiIntegerProperty(String name, List<Integer> value) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Replaces the whole list of doubles; it pairs with setDoubleProperty for single values.
     */
    void setMultiDoubleProperty(String name, List<Double> value) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Sets relations by target Uuid only; setMultiRelationExactProperty is the variant that pins a
     * version to each target.
     */
    void setMultiRelationProperty(String name, List<Uuid> list) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Each pair holds a target Uuid and the exact version to bind the relation to.
     */
    void setMultiRelationExactProperty(String name, List<Pair<Uuid, Integer>> value) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Single-valued getter; unlike the multi-valued getters below, it also declares
     * ArtifactPartNotInitializedException.
     */
    String getStringProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException, InvalidPropertyCardinalityException;

    void setStringProperty(String name, String s) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Unlike getStringProperty and getMultiProperty, this declares no
     * ArtifactPartNotInitializedException.
     */
    List<String> getMultiStringProperty(String name) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    void setMultiStringProperty(String name, List<String> s) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Single-valued Date getter; it declares the same three exceptions as the other typed single
     * getters.
     */
    Date getDateProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException, InvalidPropertyCardinalityException;

    void setDateProperty(String name, Date date) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Multi-valued Date getter; it declares no ArtifactPartNotInitializedException, unlike
     * getDateProperty.
     */
    List<Date> getMultiDateProperty(String name) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    void setMultiDateProperty(String name, List<Date> dateList) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Returns a boxed Boolean, so callers should not unbox it without a null check.
     */
    Boolean getBooleanProperty(String name) throws InvalidPropertyException, ArtifactPartNotInitializedException, InvalidPropertyCardinalityException;

    void setBooleanProperty(String name, Boolean b) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Common access to any property of this Artifact
     * WARNING: It can be danger, because we can do cyclic operations (modify/read -> iteration)
     * @param filter undefined if input is null
     * @param action action, which would be executed over all properties
     */
    void foreachProperty(@Nullable Filter<PropertyDescriptor> filter, @NotNull ExecutableParametrized<Void, SinglePropertyValue> action);

    /**
     * Multi-valued Boolean getter; it declares only the property and cardinality exceptions.
     */
    List<Boolean> getMultiBooleanProperty(String name) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Replaces the whole list of booleans stored under the name.
     */
    void setMultiBooleanProperty(String name, List<Boolean> b) throws InvalidPropertyException, InvalidPropertyCardinalityException;

    /**
     * Returns true if loaded value is last revision.
     *
     * @return
     */
    Boolean is_lastRevision();

    /**
     * Clonation
     *
     * @return
     * @throws CloneNotSupportedException
     */
    Object clone() throws CloneNotSupportedException;

    /**
     * Returns id of bound model.
     *
     * @return
     */
    String get_modelId();

    /**
     * Returns the last time of change on this artifact.
     *
     * @return
     */
    Date get_changeTimestamp();

    /**
     * Returns 'validTo' for according revision value.
     *
     * @return
     */
    Date get_revisionTimestampTo();
}
