package com.hp.systinet.repository.util;

import com.hp.systinet.lang.Filter;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyKind;
import com.hp.systinet.repository.structures.ArtifactPartSelector;

import java.util.List;

/**
 * Set of standard filters which can filter properties (relations or categories).
 */
public class PropertyFilters {

	/**
	 * Filter that matches all the relations property (chosen by PropertyDescriptor.isRelationship()).
	 */
	public static Filter<PropertyDescriptor> RELATIONS_PROPERTY_FILTER = new Filter<PropertyDescriptor>() {
		public boolean accept(PropertyDescriptor element) {
			return element.isRelationship();
		}
	};

	/**
	 * Filter that matches all the incoming relations.
	 */
	public static Filter<PropertyDescriptor> RELATIONS_INCOMING_PROPERTY_FILTER = new Filter<PropertyDescriptor>() {
		public boolean accept(PropertyDescriptor element) {
			// Requires isRelationship as well, so a descriptor reporting incoming without being a
			// relationship is not matched.
			return element.isRelationship() && element.isIncomingRelationship();
		}
	};

	/**
	 * Filter that matches all the outgoing relations.
	 */
	public static Filter<PropertyDescriptor> RELATIONS_OUTGOING_PROPERTY_FILTER = new Filter<PropertyDescriptor>() {
		public boolean accept(PropertyDescriptor element) {
			// Non-relationships are excluded first, so plain properties never count as outgoing.
			return element.isRelationship() && !element.isIncomingRelationship();
		}
	};
	
	/**
	 * Filter that matches all the categories.
	 */
	public static Filter<PropertyDescriptor> CATEGORIES_PROPERTY_FILTER = new Filter<PropertyDescriptor>() {
		public boolean accept(PropertyDescriptor element) {
			// Enum constants are singletons, so == is enough here.
			return element.getPropertyKind() == PropertyKind.CATEGORY;
		}
	};

	/**
	 * Creates filter that accepts only properties for which is selector true.
	 * @param descriptor for which the filter is created
	 * @param includedProperties included properties selector
	 * @return filter for descriptor
	 */
	public static Filter<PropertyDescriptor> createFilter(final ArtifactDescriptor descriptor, final ArtifactPartSelector includedProperties) {
		return new Filter<PropertyDescriptor>() {
			public boolean accept(PropertyDescriptor element) {
				// The names are evaluated on every accept call, not once when the filter is built.
				// Changes in the selector show up at once, and the cost repeats for each element.
				final List<String> propNames = includedProperties.evaluatePropertiesNames(descriptor);
				return propNames.contains(element.getSdmName());
			}
		};
	}

}
