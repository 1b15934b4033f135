/*
 * Checks document relationships that point at a target either by uuid or by artifact. A relation
 * is exact when it carries a revision. The tests also cover copying between relations, the
 * resolved state, the rest name taken from a path, the cross-model check and port relation
 * equality. Each test gets a fresh uuid and a businessService artifact at revision 4, built with
 * the artifact helpers.
 */
package com.hp.systinet.repository.sdm.propertytypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static standin.RepositoryStandIn.artifact;
import static standin.RepositoryStandIn.artifactDescriptor;

import com.hp.systinet.lang.Pair;
import com.hp.systinet.repository.sdm.ArtifactBase;
import com.hp.systinet.repository.sdm.exceptions.RelationNotResolvedException;
import com.hp.systinet.repository.sdm.properties.Uuid;
import com.hp.systinet.repository.sdm.properties.support.AbstractRelation;
import com.hp.systinet.repository.util.PropertiesUtil;

import java.lang.reflect.Field;

import org.junit.Test;

public class RelationsTest {

    private final Uuid id = PropertiesUtil.newUuid();
    /**
     * Revision 4 is what an exact relation to this artifact reports.
     */
    private final ArtifactBase target = artifact(artifactDescriptor("businessService", "public"), id, 4);

    @Test
    public void aRelationToAUuidIsExactOnlyWithARevision() {
        // With only a uuid there is no revision and no artifact, so the relation is not exact and
        // the target counts as missing.
        DocumentRelationship loose = new DocumentRelationship(id);
        assertFalse(loose.isExact());
        assertTrue(loose.isTargetMissing());
        DocumentRelationship exact = new DocumentRelationship(id, 2);
        assertTrue(exact.isExact());
        // getRelationship pairs the target uuid with the revision.
        Pair<Uuid, Integer> relationship = exact.getRelationship();
        assertSame(id, relationship.getFirst());
        assertEquals(Integer.valueOf(2), relationship.getSecond());

        Uuid other = PropertiesUtil.newUuid();
        // setRelationship with only a uuid replaces the target but keeps revision 2.
        exact.setRelationship(other);
        assertEquals(other, exact.getTargetId());
        assertEquals(Integer.valueOf(2), exact.getTargetRevision());
        // setRelationshipExact sets both, so the relation equals one built from other and 5.
        loose.setRelationshipExact(other, 5);
        assertEquals(Integer.valueOf(5), loose.getRelationship().getSecond());
        assertEquals(new DocumentRelationship(other, 5), loose);
        assertNotEquals(new DocumentRelationship(other, 6), loose);
        // Equality compares revision and class, so a different revision or a port relation with
        // the same values is not equal.
        assertNotEquals(new PortDocumentRelationship(other, 5), loose);
    }

    @Test
    public void aRelationToAnArtifactTakesItsNamesAndRevisionWhenExact() {
        // The flag makes the relation exact, so it takes the artifact's revision 4, and its names
        // come from the artifact's descriptor.
        DocumentRelationship relation = new DocumentRelationship(target, true);
        assertEquals(id, relation.getTargetId());
        assertEquals("businessService", relation.getTargetSdmName());
        assertEquals("public", relation.getTargetModelName());
        assertFalse(relation.isTargetMissing());
        assertSame(target, relation.getTargetArtifact());
        assertEquals(Integer.valueOf(4), relation.getTargetRevision());
        assertFalse(new DocumentRelationship(target).isExact());

        ArtifactBase later = artifact(artifactDescriptor("contact", "public"), PropertiesUtil.newUuid(), 9);
        // Retargeting changes the id but keeps revision 4, not the new artifact's 9.
        relation.setTargetArtifact(later);
        assertEquals(later.get_uuid(), relation.getTargetId());
        assertEquals(Integer.valueOf(4), relation.getTargetRevision());
        relation.setTargetArtifact(null);
        // A null artifact leaves the last target id in place.
        assertEquals(later.get_uuid(), relation.getTargetId());
    }

    @Test
    public void aCopyOfANonExactRelationIsNotExact() throws Exception {
        DocumentRelationship source = new DocumentRelationship(id);
        // the runtime names each relation it hands out
        Field name = AbstractRelation.class.getDeclaredField("name");
        name.setAccessible(true);
        name.set(source, "r_document");
        DocumentRelationship copy = new DocumentRelationship(id, 2);
        // Copying from a non-exact source makes the exact copy non-exact, and the two are then
        // equal.
        copy.copyValueFrom(source);
        assertFalse(copy.isExact());
        assertEquals(source, copy);
    }

    @Test
    public void anUnresolvedRelationHasNoTargetArtifact() {
        DocumentRelationship relation = new DocumentRelationship(id);
        // An unresolved relation refuses both artifact getters; after setResolved(true) the target
        // is simply null, since none was given.
        assertThrows(RelationNotResolvedException.class, relation::getTargetArtifact);
        assertThrows(RelationNotResolvedException.class, relation::getSourceArtifact);
        relation.setResolved(true);
        assertNull(relation.getTargetArtifact());
    }

    @Test
    public void theTargetPathGivesTheRestName() {
        PortDocumentRelationship relation = new PortDocumentRelationship(id);
        relation.setTargetPath("services/orders/orderService");
        // The rest name is the part after the last slash: the whole path without a slash, an empty
        // string after a trailing slash, and null for a null path.
        assertEquals("orderService", relation.getTargetRestName());
        relation.setTargetPath("orderService");
        assertEquals("orderService", relation.getTargetRestName());
        relation.setTargetPath("services/");
        assertEquals("", relation.getTargetRestName());
        relation.setTargetPath(null);
        assertNull(relation.getTargetRestName());
    }

    @Test
    public void aCrossModelRelationNeedsBothModelNames() {
        DocumentRelationship relation = new DocumentRelationship(target);
        // Without a source model name the check throws; equal model names give false and different
        // ones give true.
        assertThrows(IllegalStateException.class, relation::isCrossModelRelationship);
        relation.setSourceModelName("public");
        assertFalse(relation.isCrossModelRelationship());
        relation.setSourceModelName("sys");
        assertTrue(relation.isCrossModelRelationship());
        assertThrows(IllegalStateException.class, new DocumentRelationship(id)::isCrossModelRelationship);
    }

    @Test
    public void portRelationsAreEqualOnlyWithTheSamePortAndService() {
        PortDocumentRelationship first = new PortDocumentRelationship(id, 1);
        PortDocumentRelationship second = new PortDocumentRelationship(id, 1);
        // Two port relations with the same uuid, revision and no port details are equal; a
        // different port local name or service namespace makes them differ.
        assertEquals(first, second);
        first.setPortLocalname("port");
        assertNotEquals(first, second);
        second.setPortLocalname("port");
        assertEquals(first.hashCode(), second.hashCode());
        second.setServiceNamespace("urn:orders");
        assertNotEquals(first, second);
    }
}
