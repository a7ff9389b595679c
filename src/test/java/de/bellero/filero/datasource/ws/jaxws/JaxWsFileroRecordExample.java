package de.bellero.filero.datasource.ws.jaxws;

import com.filero4.jaxws.AttributeApiType;
import com.filero4.jaxws.RecordApiMetaInfoType;

import de.bellero.filero.datasource.FileroClass;
import de.bellero.filero.datasource.FileroDataType;
import de.bellero.filero.datasource.FileroRecord;

import java.util.List;

import javax.xml.datatype.DatatypeFactory;

/**
 * A caller's use of the adapter: wraps a record as the web service sends it, reads it and
 * changes its values.
 */
public class JaxWsFileroRecordExample {

    public static void main(String[] args) throws Exception {
        FileroClass fileroClass = new FileroClass(
                new FileroClass.Attribute<>("title", FileroDataType.STRING, false, true),
                new FileroClass.Attribute<>("keywords", FileroDataType.STRING, true, false),
                new FileroClass.StreamAttribute("scan", false, false, true),
                new FileroClass.StreamAttribute("notes", false, false, false));

        // the record as the web service sends it
        RecordApiMetaInfoType wsRecord = new RecordApiMetaInfoType();
        wsRecord.setId(4711);
        wsRecord.setClassname("invoice");
        wsRecord.setParentId(0L);
        wsRecord.setArchiveNodeId(12);
        wsRecord.setArchiveNodePath("/invoices/2026");
        wsRecord.setIdentifier("INV-2026-001");
        wsRecord.setVersion(3);
        DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
        wsRecord.setCreationTimeStamp(datatypeFactory.newXMLGregorianCalendar("2026-01-05T09:30:00Z"));
        wsRecord.setCreationUser("anna");
        wsRecord.setChangeTimeStamp(datatypeFactory.newXMLGregorianCalendar("2026-02-10T14:00:00Z"));
        wsRecord.setChangeUser("ben");
        for (String[] nameAndValue : new String[][] {{"title", "Office chairs"}, {"keywords", "furniture"}, {"legacy", "not declared"}}) {
            AttributeApiType wsAttribute = new AttributeApiType();
            wsAttribute.setName(nameAndValue[0]);
            wsAttribute.setValue(nameAndValue[1]);
            wsRecord.getAttributes().getAttributeApi().add(wsAttribute);
        }

        JaxWsFileroRecord record = new JaxWsFileroRecord(wsRecord, fileroClass);
        System.out.println("record " + record.getId() + " " + record.getIdentifier() + ", class " + record.getFileroClassName()
                + ", version " + record.getVersion() + ", deleted " + record.isDeleted() + ", parent " + record.getParentId());
        System.out.println("node " + record.getArchiveNodeId() + " " + record.getArchiveNodePath());
        System.out.println("created " + record.getCreatedOn() + " by " + record.getCreatedBy()
                + ", modified " + record.getLastModifiedOn() + " by " + record.getLastModifiedBy());
        List<FileroRecord.Attribute> attributes = record.getAttributes();
        for (FileroRecord.Attribute attribute : attributes) {
            System.out.println("attribute " + attribute.getName() + ": " + attribute.getType() + ", multivalued "
                    + attribute.isMultivalued() + ", required " + attribute.isRequired() + ", value " + attribute.getValue());
        }

        attributes.get(0).setValue("Office chairs, 12 pieces");
        attributes.get(3).setValue("delivered in two parts");
        attributes.get(2).setBinaryStreamValue(new byte[] {37, 80, 68, 70});
        System.out.println("changed " + record.isChanged());
        for (AttributeApiType wsAttribute : wsRecord.getAttributes().getAttributeApi()) {
            System.out.println("record carries " + wsAttribute.getName());
        }
    }
}
