/*
 * Builds a sample web-service record and wraps it in the JAX-WS adapter, printing the metadata,
 * each attribute's definition and value, then the changed flag and the service-side attribute
 * names after three writes. FILERO_CLASS and wsRecord also serve as fixtures for
 * JaxWsFileroRecordTest. The service record holds title, keywords and legacy, while the class
 * defines title, keywords, scan and notes, so one service name is unknown to the class and two
 * class attributes have no service entry.
 */
package de.bellero.filero.datasource.ws.jaxws;

import com.filero4.jaxws.*;

import de.bellero.filero.datasource.*;

import java.util.*;

import javax.xml.datatype.DatatypeFactory;

/** A caller's use of the adapter. */
public class JaxWsFileroRecordExample {

    /**
     * Order matters: callers index the attribute views as 0 title, 1 keywords, 2 scan (binary
     * stream) and 3 notes (text stream).
     */
    static final FileroClass FILERO_CLASS = new FileroClass(
            new FileroClass.Attribute<>("title", FileroDataType.STRING, false, true),
            new FileroClass.Attribute<>("keywords", FileroDataType.STRING, true, false),
            new FileroClass.StreamAttribute("scan", false, false, true),
            new FileroClass.StreamAttribute("notes", false, false, false));

    // a record as the web service sends it
    static RecordApiMetaInfoType wsRecord() {
        RecordApiMetaInfoType wsRecord = new RecordApiMetaInfoType();
        wsRecord.setId(4711);
        wsRecord.setClassname("invoice");
        // 0 stands for no parent; readsMetadata expects getParentId to give null for it.
        wsRecord.setParentId(0L);
        wsRecord.setArchiveNodeId(12);
        wsRecord.setArchiveNodePath("/invoices");
        wsRecord.setIdentifier("INV-1");
        wsRecord.setVersion(3);
        // The Z offset makes the adapter's Instant equal Instant.parse of the same text, as
        // readsMetadata checks.
        wsRecord.setCreationTimeStamp(DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar("2026-01-05T09:30:00Z"));
        wsRecord.setCreationUser("anna");
        wsRecord.setChangeTimeStamp(DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar("2026-02-10T14:00:00Z"));
        wsRecord.setChangeUser("ben");
        // Each value is the name plus " value", e.g. "title value"; legacy has no matching class
        // attribute.
        for (String name : List.of("title", "keywords", "legacy")) {
            AttributeApiType wsAttribute = new AttributeApiType();
            wsAttribute.setName(name);
            wsAttribute.setValue(name + " value");
            wsRecord.getAttributes().getAttributeApi().add(wsAttribute);
        }
        return wsRecord;
    }

    public static void main(String[] args) {
        JaxWsFileroRecord record = new JaxWsFileroRecord(wsRecord(), FILERO_CLASS);
        System.out.println(Arrays.asList(record.getId(), record.getIdentifier(), record.getFileroClassName(), record.getVersion(),
                record.isDeleted(), record.getParentId(), record.getArchiveNodeId(), record.getArchiveNodePath(),
                record.getCreatedOn(), record.getCreatedBy(), record.getLastModifiedOn(), record.getLastModifiedBy()));
        var attributes = record.getAttributes();
        for (var attribute : attributes) {
            // Per listsAttributesInClassOrder these come in class order, legacy is not listed, and
            // scan, lacking a service entry, prints a null value.
            System.out.println(Arrays.asList(attribute.getName(), attribute.getType(), attribute.isMultivalued(),
                    attribute.isRequired(), attribute.getValue()));
        }
        attributes.get(0).setValue("new title");
        // notes has no service entry; as writesValuesIntoRecord expects, the write appends one,
        // here a character-stream entry.
        attributes.get(3).setValue("new notes");
        attributes.get(2).setBinaryStreamValue(new byte[] {1, 2});
        // The first write sets the changed flag, and the names list shows the appended entries
        // after title, keywords and legacy.
        System.out.println(Arrays.asList(record.isChanged(),
                record.getWsRecord().getAttributes().getAttributeApi().stream().map(AttributeApiType::getName).toList()));
    }
}
