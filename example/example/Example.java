package example;

import static standin.RepositoryStandIn.artifact;
import static standin.RepositoryStandIn.artifactDescriptor;
import static standin.RepositoryStandIn.property;

import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.desc.ArtifactDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyDescriptor;
import com.hp.systinet.repository.sdm.desc.PropertyKind;
import com.hp.systinet.repository.sdm.exceptions.InvalidPropertyContentException;
import com.hp.systinet.repository.sdm.exceptions.PropertyReadonlyException;
import com.hp.systinet.repository.sdm.propertytypes.Category;
import com.hp.systinet.repository.sdm.propertytypes.CategoryBag;
import com.hp.systinet.repository.sdm.propertytypes.DocumentRelationship;
import com.hp.systinet.repository.sdm.propertytypes.IntegerProperty;
import com.hp.systinet.repository.sdm.propertytypes.NameValuePair;
import com.hp.systinet.repository.sdm.propertytypes.StringProperty;
import com.hp.systinet.repository.structures.ArtifactPartSelector;
import com.hp.systinet.repository.structures.FileLocationHolder;
import com.hp.systinet.repository.util.PropertiesUtil;
import com.hp.systinet.repository.util.PropertyFilters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Uses the library as a caller does, on the repository runtime's stand-in, and prints each result.
 */
public class Example {

    public static void main(String[] args) throws IOException {
        StringProperty name = new StringProperty("Order service");
        IntegerProperty port = new IntegerProperty(8080);
        NameValuePair setting = new NameValuePair("timeout", "30s");
        System.out.println("Typed values: " + name.getStringValue() + ", " + port.getIntegerValue());
        System.out.println("Composite value: " + setting.getName() + " = " + setting.getVal());

        // The constructor takes taxonomy URI, name and val in that order, so the null leaves val
        // unset and validate throws, reporting "The field val of the property serviceLevel is
        // required."
        Category unfinished = new Category("uddi:example:taxonomy", "gold", null);
        try {
            unfinished.validate("serviceLevel");
        } catch (InvalidPropertyContentException e) {
            // getMessages lists every cause, while getMessage would give only the first.
            System.out.println("Validation causes: " + e.getMessages());
        }

        CategoryBag bag = new CategoryBag();
        bag.addCategory(new Category("uddi:example:taxonomy", "gold", "1"));
        // The returned bag refuses changes, so the add below throws instead of adding a second
        // category.
        CategoryBag readonlyBag = PropertiesUtil.makeReadonlyProperty(bag);
        try {
            readonlyBag.addCategory(new Category("uddi:example:taxonomy", "silver", "2"));
        } catch (PropertyReadonlyException e) {
            System.out.println("Write to a read-only bag: " + e.getMessage());
        }

        // The properties are of several kinds, so each selector and filter below has properties to
        // choose among.
        PropertyDescriptor[] properties = {
            property("name", PropertyKind.PRIMITIVE_WRAPPER, false, false),
            property("description", PropertyKind.PRIMITIVE_WRAPPER, false, false),
            property("_revision", PropertyKind.PRIMITIVE_WRAPPER, true, false),
            property("categoryBag", PropertyKind.CATEGORY, false, false),
            property("r_provides", PropertyKind.RELATIONSHIP, false, false),
            property("r_providedBy", PropertyKind.RELATIONSHIP, true, true),
        };
        ArtifactDescriptor service = artifactDescriptor("businessService", "public", properties);
        // The target gets a fresh uuid and revision 3, which an exact relation carries over.
        ArtifactBase target = artifact(service, PropertiesUtil.newUuid(), 3);
        // Passing true makes the relation exact, so the line below prints businessService, the new
        // uuid and revision 3.
        DocumentRelationship relation = new DocumentRelationship(target, true);
        System.out.println("Relation to " + relation.getTargetSdmName() + " " + relation.getTargetId()
                + ", exact revision " + relation.getTargetRevision());

        // merge selects the union of both selectors, and evaluatePropertiesNames lists the names
        // from service that the result selects.
        System.out.println("NAME_DESCRIPTION merged with RELATIONS: "
                + ArtifactPartSelector.NAME_DESCRIPTION.merge(ArtifactPartSelector.RELATIONS).evaluatePropertiesNames(service));
        // exclude drops whatever the second selector selects from the first.
        System.out.println("ALL_PROPERTIES excluding SYSTEM_PROPERTIES: "
                + ArtifactPartSelector.ALL_PROPERTIES.exclude(ArtifactPartSelector.SYSTEM_PROPERTIES).evaluatePropertiesNames(service));
        StringBuilder incoming = new StringBuilder();
        for (PropertyDescriptor property : service.enumerateProperties()) {
            if (PropertyFilters.RELATIONS_INCOMING_PROPERTY_FILTER.accept(property)) {
                // Each accepted name is followed by a space, and trim removes the last one before
                // printing.
                incoming.append(property.getSdmName()).append(' ');
            }
        }
        System.out.println("Incoming relations: " + incoming.toString().trim());

        FileLocationHolder holder = new FileLocationHolder();
        // The name also forms the system property base that could override the location set below.
        holder.setName("modelmessages");
        // The leading slash resolves the path from the classpath root rather than beside the
        // holder class.
        holder.setClasspathLocation("/com/hp/systinet/repository/sdm/l10n/modelmessages.properties");
        // try-with-resources closes the reader and the holder's stream; readLine gives null for an
        // empty resource.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(holder.getInputStream(), StandardCharsets.UTF_8))) {
            System.out.println("First line of the classpath location: " + reader.readLine());
        }
    }
}
