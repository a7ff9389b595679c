/*
 * Checks the JAX-WS record adapter against the example fixtures, each test getting fresh fields
 * because JUnit Jupiter creates a new instance per test method by default. wsAttributes is the
 * service record's attribute list, which tests reorder, trim or extend to change what the adapter
 * sees; add appends a typed entry under a name, making a duplicate where the name exists. Together
 * the tests pin down metadata mapping, class-ordered attribute views, the last matching entry
 * winning, appending of missing attributes on write, and the stream-kind checks.
 */
package de.bellero.filero.datasource.ws.jaxws;

import static org.junit.jupiter.api.Assertions.*;

import com.filero4.jaxws.*;

import de.bellero.filero.datasource.*;

import java.time.Instant;
import java.util.*;

import org.junit.jupiter.api.Test;

class JaxWsFileroRecordTest {

    /**
     * Field initializers run in order, so record wraps this exact wsRecord and wsAttributes refers
     * to its attribute list.
     */
    private final RecordApiMetaInfoType wsRecord = JaxWsFileroRecordExample.wsRecord();

    private final JaxWsFileroRecord record = new JaxWsFileroRecord(this.wsRecord, JaxWsFileroRecordExample.FILERO_CLASS);

    private final List<AttributeApiType> wsAttributes = this.wsRecord.getAttributes().getAttributeApi();

    /**
     * Returns the entry so a caller can chain setValue on it.
     */
    private AttributeApiType add(AttributeApiType wsAttribute, String name) {
        wsAttribute.setName(name);
        this.wsAttributes.add(wsAttribute);
        return wsAttribute;
    }

    @Test
    void readsMetadata() {
        FileroRecord record = this.record;
        assertEquals(List.of(4711L, "invoice", 12L, "/invoices", "INV-1", 3L, false, "anna", "ben",
                Instant.parse("2026-01-05T09:30:00Z"), Instant.parse("2026-02-10T14:00:00Z")),
                List.of(record.getId(), record.getFileroClassName(), record.getArchiveNodeId(), record.getArchiveNodePath(),
                        record.getIdentifier(), record.getVersion(), record.isDeleted(), record.getCreatedBy(), record.getLastModifiedBy(),
                        record.getCreatedOn(), record.getLastModifiedOn()));
        // The fixture's parent id 0 reads as null, while 5 set below reads back as 5.
        assertNull(record.getParentId());
        // These changes land after the adapter was built, yet the reads below see them, so the
        // adapter reads through to wsRecord.
        this.wsRecord.setParentId(5L);
        this.wsRecord.setDeleted(true);
        this.wsRecord.setCreationTimeStamp(null);
        this.wsRecord.setChangeTimeStamp(null);
        assertEquals(Arrays.asList(5L, true, null, null),
                Arrays.asList(record.getParentId(), record.isDeleted(), record.getCreatedOn(), record.getLastModifiedOn()));
        // Either null argument gives IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new JaxWsFileroRecord(null, JaxWsFileroRecordExample.FILERO_CLASS));
        assertThrows(IllegalArgumentException.class, () -> new JaxWsFileroRecord(this.wsRecord, null));
    }

    @Test
    void writesMetadataThrough() {
        // Only setParentId is on FileroRecord; the other setters belong to the adapter, and all
        // four write into the object getWsRecord returns.
        this.record.setId(9);
        this.record.setIdentifier("INV-2");
        this.record.setArchiveNodeId(4);
        this.record.setParentId(6L);
        RecordApiType written = this.record.getWsRecord();
        assertEquals(List.of(9L, "INV-2", 4L, 6L),
                List.of(written.getId(), written.getIdentifier(), written.getArchiveNodeId(), written.getParentId()));
        // Null is written as 0, the inverse of reading 0 as null.
        this.record.setParentId(null);
        assertEquals(0L, written.getParentId());
    }

    @Test
    void listsAttributesInClassOrder() {
        // After reversing, the service order is legacy, keywords, title, yet the views below still
        // follow the class order.
        Collections.reverse(this.wsAttributes);
        // A second title entry, appended last; get(0) reading "last" shows the final matching
        // entry wins.
        add(new AttributeApiType(), "title").setValue("last");
        var attributes = this.record.getAttributes();
        assertEquals(List.of("title", "keywords", "scan", "notes"), attributes.stream().map(FileroRecord.Attribute::getName).toList());
        assertEquals("last", attributes.get(0).getValue());
        // scan has no service entry, so its value reads null rather than throwing.
        assertNull(attributes.get(2).getValue());
        // The view list is unmodifiable, and the same instance comes back on each call.
        assertThrows(UnsupportedOperationException.class, () -> attributes.remove(0));
        assertSame(attributes, this.record.getAttributes());
    }

    @Test
    void describesAttributesFromClass() {
        var attributes = this.record.getAttributes();
        // Type and flags come from FileroClass: keywords is STRING, multivalued and optional, scan
        // is STREAM, title is required.
        assertEquals(List.of(FileroDataType.STRING, true, false, FileroDataType.STREAM, true),
                List.of(attributes.get(1).getType(), attributes.get(1).isMultivalued(), attributes.get(1).isRequired(),
                        attributes.get(2).getType(), attributes.get(0).isRequired()));
    }

    @Test
    void writesValuesIntoRecord() {
        // Removing keywords at index 1 leaves title and legacy, so writes to keywords, scan and
        // notes must append.
        this.wsAttributes.remove(1);
        var attributes = this.record.getAttributes();
        assertFalse(this.record.isChanged());
        attributes.get(0).setValue("new");
        assertTrue(this.record.isChanged());
        attributes.get(1).setValue("k");
        attributes.get(2).setValue("scanned");
        attributes.get(3).setValue("noted");
        var written = this.wsAttributes;
        // Appends follow write order at indexes 2, 3 and 4; scan, a binary StreamAttribute, gets a
        // binary-stream entry and notes a character-stream entry, and setValue still stores a
        // plain value on each.
        assertTrue(written.get(3) instanceof AttributeBinaryStreamApiType && written.get(4) instanceof AttributeCharacterStreamApiType);
        assertEquals(List.of("new", "keywords", "k", "scan", "scanned", "notes", "noted"), List.of(written.get(0).getValue(),
                written.get(2).getName(), written.get(2).getValue(),
                written.get(3).getName(), written.get(3).getValue(), written.get(4).getName(), written.get(4).getValue()));
    }

    @Test
    void readsAndWritesBinaryStreams() {
        // Appended after the three originals: keywords and scan now end on binary-stream entries,
        // both binary types counting, while title ends on a character-stream entry.
        add(new AttributeBinaryStreamApiType(), "keywords");
        add(new AttributeBinaryStreamApiMetaInfoType(), "scan");
        add(new AttributeCharacterStreamApiType(), "title");
        var attributes = this.record.getAttributes();
        byte[] content = {1};
        // notes has no entry yet, so its binary read is null.
        assertNull(attributes.get(3).getBinaryStreamValue());
        // Covers keywords, scan and notes; assertSame shows the array itself is stored, and
        // writing notes appends an entry after the six at indexes 0 to 5.
        for (FileroRecord.Attribute attribute : attributes.subList(1, 4)) {
            attribute.setBinaryStreamValue(content);
            assertSame(content, attribute.getBinaryStreamValue());
        }
        assertEquals("notes", this.wsAttributes.get(6).getName());
        // title's last entry is a character stream, so binary reads and writes throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> attributes.get(0).getBinaryStreamValue());
        assertEquals("not a binary stream type",
                assertThrows(IllegalStateException.class, () -> attributes.get(0).setBinaryStreamValue(content)).getMessage());
    }

    @Test
    void readsAndWritesTextStreams() {
        // Mirrors the binary test with the kinds swapped: keywords and scan end on
        // character-stream entries, title on a binary-stream entry.
        add(new AttributeCharacterStreamApiType(), "keywords");
        add(new AttributeCharacterStreamApiMetaInfoType(), "scan");
        add(new AttributeBinaryStreamApiType(), "title");
        var attributes = this.record.getAttributes();
        assertNull(attributes.get(3).getTextStreamValue());
        for (FileroRecord.Attribute attribute : attributes.subList(1, 4)) {
            attribute.setTextStreamValue("text");
            assertSame("text", attribute.getTextStreamValue());
        }
        // notes is again appended at index 6, after the three originals and three added entries.
        assertEquals("notes", this.wsAttributes.get(6).getName());
        assertEquals("not a text stream type",
                assertThrows(IllegalStateException.class, () -> attributes.get(0).getTextStreamValue()).getMessage());
        assertThrows(IllegalStateException.class, () -> attributes.get(0).setTextStreamValue("text"));
    }
}
