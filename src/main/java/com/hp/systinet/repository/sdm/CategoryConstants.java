/*
 * Holds shared Category constants for fixed taxonomy values, so callers reuse one instance rather
 * than building their own. Each is created once, at class initialization, from a taxonomy URI, two
 * strings and the flag true. Entries of one taxonomy share the same URI.
 */
package com.hp.systinet.repository.sdm;

import com.hp.systinet.annotation.api.Experimental;
import com.hp.systinet.repository.sdm.propertytypes.Category;

/**
 * Some categories are universum, so we can use common constant.
 *
 */
@Experimental
public class CategoryConstants {
    /**
     * The three synchronization-kind values differ only in their second and third strings; the
     * third is a compact camel-case form of the second, as "auto sync" becomes "autoSync".
     */
    public static final Category SYNCHRONIZATION_AUTO = new Category("uddi:systinet.com:soa:model:taxonomies:synchronizationKind", "auto sync", "autoSync", true);

    public static final Category SYNCHRONIZATION_MANUAL = new Category("uddi:systinet.com:soa:model:taxonomies:synchronizationKind", "manual approve", "manualApprove", true);

    public static final Category SYNCHRONIZATION_NONE = new Category("uddi:systinet.com:soa:model:taxonomies:synchronizationKind", "none", "none", true);

    /**
     * Five JMS provider values, each repeating one string in both name positions.
     */
    public static final Category JMS_PROVIDER_TIBCO = new Category("uddi:systinet.com:soa:model:taxonomies:jmsProvider", "TIBCO", "TIBCO", true);

    public static final Category JMS_PROVIDER_STANDARD = new Category("uddi:systinet.com:soa:model:taxonomies:jmsProvider", "Standard", "Standard", true);

    public static final Category JMS_PROVIDER_IBM = new Category("uddi:systinet.com:soa:model:taxonomies:jmsProvider", "IBM", "IBM", true);

    public static final Category JMS_PROVIDER_ORACLE = new Category("uddi:systinet.com:soa:model:taxonomies:jmsProvider", "Oracle", "Oracle", true);

    public static final Category JMS_PROVIDER_SONICMQ = new Category("uddi:systinet.com:soa:model:taxonomies:jmsProvider", "SonicMQ", "SonicMQ", true);

    /**
     * The two transport values pass, as their third argument, a full key made of the taxonomy URI
     * plus a lowercase suffix. The other groups reuse a short name there.
     */
    public static final Category JMS_TRANSPORT_HTTP = new Category("uddi:systinet.com:soa:model:taxonomies:transports", "HTTP", "uddi:systinet.com:soa:model:taxonomies:transports:http", true);

    public static final Category JMS_TRANSPORT_JMS = new Category("uddi:systinet.com:soa:model:taxonomies:transports", "JMS", "uddi:systinet.com:soa:model:taxonomies:transports:jms", true);

    public static final Category JMS_MESSAGE_FORMAT_BYTE = new Category("uddi:systinet.com:soa:model:taxonomies:messageFormat", "bytes", "bytes", true);

    public static final Category JMS_MESSAGE_FORMAT_TEXT = new Category("uddi:systinet.com:soa:model:taxonomies:messageFormat", "text", "text", true);

    public static final Category JMS_DESTINATION_TYPE_QUEUE = new Category("uddi:systinet.com:soa:model:taxonomies:destinationType", "Queue", "Queue", true);

    public static final Category JMS_DESTINATION_TYPE_TOPIC = new Category("uddi:systinet.com:soa:model:taxonomies:destinationType", "Topic", "Topic", true);

    /**
     * Each delivery mode value repeats its upper-case name in both string positions.
     */
    public static final Category JMS_DELIVERY_MODE_PERSISTENT = new Category("uddi:systinet.com:soa:model:taxonomies:deliveryMode", "PERSISTENT", "PERSISTENT", true);

    public static final Category JMS_DELIVERY_MODE_NON_PERSISTENT = new Category("uddi:systinet.com:soa:model:taxonomies:deliveryMode", "NON_PERSISTENT", "NON_PERSISTENT", true);

}
