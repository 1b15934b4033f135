package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Experimental;

/**
 * Every member is a compile-time String constant, so other classes compile the value into their
 * own code; changing a value takes effect there only after they are recompiled.
 */
@Experimental
public class SdmConstants {

    /** base of all artifact names */
    public static final String ARTIFACT_BASE = "artifactBase";

    /** artifact's uuid property */
    public static final String PROPERTY_UUID = "_uuid";

    /** artifact's name property */
    public static final String PROPERTY_NAME = "name";

    /** artifact's description property */
    public static final String PROPERTY_DESCRIPTION = "description";

    /** artifact's deleted property */
    public static final String PROPERTY_DELETED = "_deleted";

    /**
     * Artifact's revision property; PROPERTY_REVISION_CREATOR and PROPERTY_REVISION_TIMESTAMP
     * below name its creator and time.
     */
    public static final String PROPERTY_REVISION = "_revision";

    /** artifact's instance owner property */
    public static final String PROPERTY_OWNER = "_owner";

    /** artifact's revision creator property */
    public static final String PROPERTY_REVISION_CREATOR = "_revisionCreator";

    /** artifact's modification timestamp property */
    public static final String PROPERTY_REVISION_TIMESTAMP = "_revisionTimestamp";

    /** artifact's modification timestamp property */
    public static final String PROPERTY_REVISION_TIMESTAMP_TO = "_revisionTimestampTo";

    /** associative modification timestamp property */
    public static final String PROPERTY_CHANGE_TIMESTAMP = "_changeTimestamp";

    /** lists instarces's categories */
    public static final String PROPERTY_CATEGORY_BAG = "categoryBag";

    /** lists instarce's identifiers */
    public static final String PROPERTY_IDENTIFIER_BAG = "identifierBag";

    /** data artifact location */
    public static final String PROPERTY_DATA_LOCATION = "location";

    /** data artifact's origin URL */
    public static final String PROPERTY_DATA_ORIGIN_URL = "originUrl";

    /** data artifact isCached */
    public static final String PROPERTY_DATA_IS_CACHED = "isCached";

    /** data artifact checksum */
    public static final String PROPERTY_DATA_CHECKSUM = "checksum";

    /** data artifact filename */
    public static final String PROPERTY_DATA_FILENAME = "r_filename";

    /** data artifact content type */
    public static final String PROPERTY_DATA_CONTENT_TYPE = "contentType";

    /** data artifact sync status */
    public static final String PROPERTY_DATA_SYNC_STATUS = "syncStatus";

    /** data artifact's content lenght */
    public static final String PROPERTY_DATA_DATA_LENGTH = "dataLength";

    /** data artifact sync last checked */
    public static final String PROPERTY_DATA_SYNC_LAST_CHECKED = "syncLastChecked";

    /** is the provider ready for consumption */
    public static final String PROPERTY_PROVIDER_READYCONSUMPTION = "readyForConsumption";

    /**
     * provider specific local id (used at registration/withdrawal)
     */
    public static final String PROPERTY_LOCAL_ID = "_localId";

    /** email */
    public static final String PROPERTY_EMAIL = "email";

    /** phone */
    public static final String PROPERTY_PHONE = "phone";

    /** account state */
    public static final String PROPERTY_ACCOUNT_STATE = "accountState";

    /** primary group */
    public static final String PROPERTY_PRIMARY_GROUP = "primaryGroup";

    /** login name */
    public static final String PROPERTY_LOGIN_NAME = "loginName";

    /** provided by - relationship */
    public static final String PROPERTY_PROVIDED_BY = "providedBy";

    /** provides - relationship */
    public static final String PROPERTY_PROVIDES = "provides";

    /** task start date */
    public static final String PROPERTY_START_DATE = "startDate";

    /** task end date */
    public static final String PROPERTY_END_DATE = "endDate";

    /** task planned date */
    public static final String PROPERTY_PLANNED_DATE = "plannedDate";

    /** task completion */
    public static final String PROPERTY_COMPLETION = "completion";

    /** category keyword */
    public static final String PROPERTY_KEYWORD = "keyword";

    /** categoy documentation */
    public static final String PROPERTY_DOCUMENTATION = "documentation";

    /** artifact's domain identifier stored internaly by implementation */
    public static final String PROPERTY_DOMAIN_ID = "_domainId";

    /** The mime type of instances of the given assertion must be applicable to. */
    public final static String PROPERTY_APPLICABLE_SOURCE_MIMETYPE = "applicableSourceMimetype";

    /** The namespace of XML instances the given assertion must be applicable to. */
    public final static String PROPERTY_APPLICABLE_SOURCE_QNAME = "applicableSourceQName";

    /** Classification of this assertion under "compatibility", "discovery", "operationalPolicy", "other" */
    public final static String PROPERTY_ASSERTION_CLASSIFICATION = "assertionClassification";

    /** The QName of the assertion's element; e.g. "wsp:UsingPolicy". */
    public final static String PROPERTY_ASSERTION_QNAME = "assertionQName";

    /** The application to which the given assertion is applicable; e.g. "Web Service X". */
    public final static String PROPERTY_ASSOCIATED_APPLICATION = "associatedApplication";

    /** The assertions inverse relationship with the assertion element. */
    public final static String PROPERTY_R_REFERENCED_ASSERTION_INVERSE = "r_referencedAssertionInverse";

    /** The technical policy used by the assertion. */
    public final static String PROPERTY_R_USED_TAXONOMY = "r_usedTaxonomy";

    /** Trasaction policy type */
    public static final String PROPERTY_POLICY_TYPE = "policyType";

    /** The inverse relationship pointing from the concrete technical policy type to the policy. */
    public final static String PROPERTY_R_APPLIED_TECHNICAL_POLICY_INVERSE = "r_appliedTechnicalPolicyInverse";

    /** The assertion referenced by the policy. */
    public final static String PROPERTY_R_REFERENCED_ASSERTION = "r_referencedAssertion";

    /** The technical policy applied by the policy. */
    public final static String PROPERTY_R_REFERENCED_TECHNICAL_POLICY = "r_referencedTechnicalPolicy";

    /** The inverse relationship pointing from the assertion to the concrete policy which implements the assertion. */
    public final static String PROPERTY_R_REFERENCED_TECHNICAL_POLICY_INVERSE = "r_referencedTechnicalPolicyInverse";

    /** Artifact type selector for registration rule */
    public static final String PROPERTY_ARTIFACT_TYPE_SELECTOR = "artifactTypeSelector";

    /** Excluded artifact QName matcher for registration rule */
    public static final String PROPERTY_EXCLUDED_ARTIFACT_SELECTOR = "excludedArtifactSelector";

    /** Excluded property QName matcher for registration rule */
    public static final String PROPERTY_EXCLUDED_PROPERTY_SELECTOR = "excludedPropertySelector";

    /** Included artifact type matcher for registration rule */
    public static final String PROPERTY_INCLUDED_ARTIFACT_SELECTOR = "includedArtifactSelector";

    /** Included property QName matcher for registration rule */
    public static final String PROPERTY_INCLUDED_PROPERTY_SELECTOR = "includedPropertySelector";

    /** Relationship to Automated Rules */
    public static final String PROPERTY_R_APPLIED_TECHNICAL_POLICY = "r_appliedTechnicalPolicy";

    /**
     * Disabled flag, named with the same r_ prefix as the relationship names around it.
     */
    public static final String PROPERTY_R_DISABLED = "r_disabled";

    /** Relationship to DomainPremissions */
    public static final String PROPERTY_R_IN_DOMAIN = "r_inDomain";

    /**
     * Distinct from PROPERTY_DATA_LOCATION ("location"); the two names must not be used
     * interchangeably.
     */
    public static final String PROPERTY_R_LOCATION = "r_location";

    /** Relationship ExtensionPoint to Stage that represents its ordering */
    public static final String PROPERTY_R_IN_STAGE = "r_inStage";

    /** Synchronization requested by the original owner value in the reference. */
    public static final String PROPERTY_SYNCHRONIZATION_KIND = "r_synchronizationKind";

    /**
     * Plain "version" with no underscore, so it is a different name from PROPERTY_REVISION
     * ("_revision").
     */
    final public static String PROPERTY_VERSION = "version";
    
    /** Cannonical key definition has this property */
    public static final String PROPERTY_CONSISTS_OF = "r_consistsOf";

    /** Key part has this property */
    public static final String PROPERTY_PART_OF = "r_partOf";

    /** Property that indicates the tool that is used within the agent scheduled job */
    public static final String PROPERTY_TOOL = "tool";
    
    /** Property that indicates the tool that is used within the agent scheduled job */
    public static final String PROPERTY_TOOL_INVERSE = "toolInverse";    

    /** Property that indicates the scheduling parameters for agent scheduled job */
    public static final String PROPERTY_SCHEDULED = "scheduled";
    
    /** Property that used as reference to the report renderer identity */
    public static final String PROPERTY_REPORT_RENDERER_ID = "reportRendererId";    

    /**
     * Model namespace property type. Is used for defining models aliaes.
     */
    public static final String NAMESPACE_URI_PROPERTY_TYPE =
            "http://hp.com/2007/10/systinet/platform/model/propertyType";

    /**
     * Model namespace property. Is used for referencing to models.
     */
    public static final String NAMESPACE_URI_PROPERTY = "http://systinet.com/2005/05/soa/model/property";

    /**
     * Names of property value types. Some equal property names: "categoryBag" and "identifierBag"
     * match PROPERTY_CATEGORY_BAG and PROPERTY_IDENTIFIER_BAG, so a bare string does not tell
     * whether a type or a property is meant.
     */
    public static final String TYPE_ADDRESS_NAME = "address";

    public static final String TYPE_CATEGORY_NAME = "category";

    public static final String TYPE_TEXT_NAME = "text";

    public static final String TYPE_INTEGER_NAME = "integer";

    public static final String TYPE_BIGINTEGER_NAME = "bigInteger";

    public static final String TYPE_NAMEURLPAIR_NAME = "nameUrlPair";

    public static final String TYPE_NAMEVALUEPAIR_NAME = "nameValuePair";

    public static final String TYPE_NAMEUUIDPAIR_NAME = "nameUuidPair";

    public static final String TYPE_BOOLEAN_NAME = "boolean";

    public static final String TYPE_UUID_NAME = "uuid";

    public static final String TYPE_DATE_NAME = "date";

    public static final String TYPE_INSTANCEDETAIL_NAME = "instanceDetail";

    public static final String TYPE_DAILYINTERVAL_NAME = "dailyInterval";

    public static final String TYPE_DOUBLE_NAME = "double";

    public static final String TYPE_CATEGORYBAG_NAME = "categoryBag";

    public static final String TYPE_IDENTIFIERBAG_NAME = "identifierBag";

    public static final String TYPE_DOCUMENTRELATIONSHIP_NAME = "documentRelationship";

    public static final String TYPE_QNAMEDDOCUMENTRELATIONSHIP_NAME = "qnamedDocumentRelationship";

    public static final String TYPE_PORTDOCUMENTRELATIONSHIP_NAME = "portDocumentRelationship";
    
    /**
     * Same value as PROPERTY_SCHEDULED.
     */
    public static final String TYPE_SCHEDULED_NAME = "scheduled";    

    /**
     * UI label keys are patterns with a {0} placeholder for the artifact name; filling it with
     * "contact" gives "sdm.config.artifact.contact.label".
     */
    public static final String UI_LABEL_ARTIFACT_LABEL = "sdm.config.artifact.{0}.label";

    public static final String UI_LABEL_ARTIFACT_DESCRIPTION = "sdm.config.artifact.{0}.description";

    public static final String UI_LABEL_ARTIFACT_MULTIPLE_LABEL = "sdm.config.artifact.{0}.multiple.label";

    public static final String UI_LABEL_PROPERTYGROUP_LABEL = "sdm.config.propertygroup.{0}.label";

    /**
     * Takes two placeholders, {0} for the group name and {1} for the property name; "g" and "p"
     * give "sdm.config.propertygroup.g.property.p.label".
     */
    public static final String UI_LABEL_PROPERTYGROUP_PROPERTY_LABEL = "sdm.config.propertygroup.{0}.property.{1}.label";

    public static final String UI_LABEL_PROPERTYGROUP_PROPERTY_DESCRIPTION = "sdm.config.propertygroup.{0}.property.{1}.description";

    public static final String UI_LABEL_PROPERTYTYPE_DESCRIPTION = "sdm.config.propertytype.{0}.description";

    public static final String UI_LABEL_PROPERTY_LABEL = "sdm.config.property.{0}.label";

    public static final String UI_LABEL_PROPERTY_DESCRIPTION = "sdm.config.property.{0}.description";

    public static final String UI_LABEL_PROPERTY_MULTIPLE_LABEL = "sdm.config.property.{0}.multiple.label";

    /**
     * Annotation keys, prefixed sdm.artifact or sdm.property. Their case styles differ
     * ("RevisionLess", "system", "topLevelDomain"), so compare them exactly as written.
     */
    public static final String ANOTATIONS_REVISIONLESS =
            "sdm.artifact.RevisionLess";

    public static final String ANOTATIONS_SYSTEM =
        "sdm.artifact.system";

    public static final String ANOTATIONS_TOPLEVELDOMAIN =
            "sdm.artifact.topLevelDomain";

    public static final String ANOTATIONS_PROPERTYMAPPING =
            "sdm.property.mapping";

    /**
     * The system model name is the short "sys", not the "system" used in ANOTATIONS_SYSTEM.
     */
    public final static String MODEL_SYSTEM = "sys";
    public final static String MODEL_PUBLIC = "public";

}
