package com.hp.systinet.repository.sdm.generated.propertygroups;

import com.hp.systinet.annotation.api.Public;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.propertytypes.Category;
import com.hp.systinet.repository.sdm.propertytypes.CategoryBag;
import com.hp.systinet.repository.sdm.propertytypes.IdentifierBag;

import java.util.Date;
import java.util.List;

/**
 * This class contains set of default properties that will be available
 * on each {@link com.hp.systinet.repository.sdm.ArtifactBase} in the repository.
 */
@Public
public interface SystemPropertiesGroup {

    /**
     * A name of this property group.
     */
    public static final String SDM_PROPERTY_GROUP_NAME = "systemProperties";

    /**
     * ArtifactBase name
     */
    public java.lang.String getName();

    /**
     * Setters exist only for name, description, category bag, identifier bag, uuid and keyword
     * group. Every other property in this group is read-only through this interface.
     */
    public void setName(java.lang.String value);

    /**
     * ArtifactBase description
     */
    public java.lang.String getDescription();

    public void setDescription(java.lang.String value);

    /**
     * A list of categories where this artifact is registered.
     */
    public CategoryBag getCategoryBag();

    public void setCategoryBag(CategoryBag value);

    /**
     * IdentifierBag list - holds a list of identifications that are associated with this artifact.
     */
    public IdentifierBag getIdentifierBag();

    public void setIdentifierBag(IdentifierBag value);

    /**
     * ArtifactBase id
     */
    public Uuid get_uuid();

    /**
     * The uuid is the only underscore-prefixed property that can be set here. Revision, timestamp,
     * creator, owner and deleted have getters only.
     */
    public void set_uuid(Uuid value);

    /**
     * ArtifactBase revision
     */
    public java.lang.Integer get_revision();

    /**
     * ArtifactBase revision date
     */
    public Date get_revisionTimestamp();

    /**
     * ArtifactBase last modified by
     */
    public java.lang.String get_revisionCreator();

    /**
     * ArtifactBase owner
     */
    public java.lang.String get_owner();

    /**
     * ArtifactBase deleted
     */
    public java.lang.Boolean is_deleted();

    /**
     * ArtifactBase deleted
     */
    public java.lang.Boolean get_deleted();

    /**
     * A list of keywords associated with this entity.
     */
    public List<Category> getKeywordGroup();

    /**
     * Replaces the whole keyword list, whereas addKeyword adds one value and returns the resulting
     * list.
     */
    public void setKeywordGroup(List<Category> value);


    /**
     * Convenience method to add new value to a multivalued property
     *
     * @return the list of values
     */
    public List<Category> addKeyword(Category value);

}
