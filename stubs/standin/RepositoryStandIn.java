/*
 * Stand-in of the repository runtime, for the tests and the example only: the runtime hands a caller
 * its descriptors, artifacts and values factory, and it can't be had here. Each object answers the
 * members that the library calls, from what it was built with; every other member throws
 * UnsupportedOperationException.
 */
package standin;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.ValuesFactory;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyGroupDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyKind;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.propertytypes.BigIntegerProperty;
import com.hp.systinet.repository.sdm.propertytypes.BooleanProperty;
import com.hp.systinet.repository.sdm.propertytypes.DateProperty;
import com.hp.systinet.repository.sdm.propertytypes.DoubleProperty;
import com.hp.systinet.repository.sdm.propertytypes.IntegerProperty;
import com.hp.systinet.repository.sdm.propertytypes.StringProperty;
import com.hp.systinet.repository.sdm.propertytypes.UuidProperty;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class RepositoryStandIn {

    private RepositoryStandIn() {
    }

    /**
     * A property descriptor; it is a relationship when its kind is RELATIONSHIP.
     */
    public static PropertyDescriptor property(final String sdmName, final PropertyKind kind, final boolean system,
            final boolean incoming) {
        return proxy(PropertyDescriptor.class, sdmName, (self, method, args) -> {
            switch (method.getName()) {
                case "getSdmName": return sdmName;
                case "getPropertyKind": return kind;
                case "isSystemProperty": return system;
                case "isRelationship": return kind == PropertyKind.RELATIONSHIP;
                case "isIncomingRelationship": return incoming;
                default: throw unsupported(method);
            }
        });
    }

    public static PropertyGroupDescriptor propertyGroup(final String sdmName, PropertyDescriptor... properties) {
        final List<PropertyDescriptor> list = Arrays.asList(properties);
        return proxy(PropertyGroupDescriptor.class, sdmName, (self, method, args) -> {
            switch (method.getName()) {
                case "getSdmName": return sdmName;
                case "enumerateProperties": return list;
                default: throw unsupported(method);
            }
        });
    }

    /**
     * An artifact descriptor. enumerateRelations() gives its relationship properties;
     * enumerateRelations(includePrivateProperties) gives the system ones among them only when true.
     */
    public static ArtifactDescriptor artifactDescriptor(final String sdmName, final String modelId,
            PropertyDescriptor... properties) {
        final List<PropertyDescriptor> list = Arrays.asList(properties);
        return proxy(ArtifactDescriptor.class, sdmName, (self, method, args) -> {
            switch (method.getName()) {
                case "getSdmName": return sdmName;
                case "getModelId": return modelId;
                case "enumerateProperties": return list;
                case "enumerateRelations":
                    boolean includePrivate = args == null || (Boolean) args[0];
                    List<PropertyDescriptor> relations = new ArrayList<PropertyDescriptor>();
                    for (PropertyDescriptor property : list) {
                        if (property.isRelationship() && (includePrivate || !property.isSystemProperty())) {
                            relations.add(property);
                        }
                    }
                    return relations;
                default: throw unsupported(method);
            }
        });
    }

    /**
     * An artifact of the given type; its SDM name and model id are its descriptor's.
     */
    public static ArtifactBase artifact(final ArtifactDescriptor descriptor, final Uuid uuid, final Integer revision) {
        return proxy(ArtifactBase.class, descriptor.getSdmName() + " " + uuid, (self, method, args) -> {
            switch (method.getName()) {
                case "get_uuid": return uuid;
                case "get_revision": return revision;
                case "get_artifactSdmName": return descriptor.getSdmName();
                case "get_modelId": return descriptor.getModelId();
                case "getArtifactDescriptor": return descriptor;
                default: throw unsupported(method);
            }
        });
    }

    /**
     * A values factory that wraps a value in the property class of its type.
     */
    public static ValuesFactory valuesFactory() {
        return proxy(ValuesFactory.class, "values factory", (self, method, args) -> {
            if (!method.getName().equals("asSinglePropertyValue")) {
                throw unsupported(method);
            }
            Object value = args[0];
            if (value instanceof String) return new StringProperty((String) value);
            if (value instanceof Integer) return new IntegerProperty((Integer) value);
            if (value instanceof Double) return new DoubleProperty((Double) value);
            if (value instanceof Boolean) return new BooleanProperty((Boolean) value);
            if (value instanceof Date) return new DateProperty((Date) value);
            if (value instanceof BigInteger) return new BigIntegerProperty((BigInteger) value);
            if (value instanceof Uuid) return new UuidProperty((Uuid) value);
            throw new IllegalArgumentException("no property value class for " + value.getClass());
        });
    }

    /**
     * A proxy of the interface whose own members the handler answers; equals and hashCode are those
     * of identity, and toString gives the name.
     */
    private static <T> T proxy(final Class<T> type, final String name, final InvocationHandler answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return name;
                default: return answers.invoke(self, method, args);
            }
        }));
    }

    private static UnsupportedOperationException unsupported(Method method) {
        return new UnsupportedOperationException(method.getName() + " is not part of the stand-in");
    }
}
