/*
 * Reads a stored record's metadata and attributes, where only the parent id and attribute values
 * can be set through this interface. Each attribute carries its definition plus three value
 * accessors: plain string, binary stream and text stream.
 */
package de.bellero.filero.datasource;

import java.time.Instant;
import java.util.List;

public interface FileroRecord {

    long getId();

    String getFileroClassName();

    /**
     * Boxed so that a record can have no parent.
     */
    Long getParentId();

    void setParentId(Long parentId);

    long getArchiveNodeId();

    String getArchiveNodePath();

    String getIdentifier();

    long getVersion();

    boolean isDeleted();

    Instant getCreatedOn();

    String getCreatedBy();

    Instant getLastModifiedOn();

    String getLastModifiedBy();

    List<Attribute> getAttributes();

    interface Attribute {

        String getName();

        FileroDataType<?> getType();

        boolean isMultivalued();

        boolean isRequired();

        String getValue();

        void setValue(String value);

        byte[] getBinaryStreamValue();

        void setBinaryStreamValue(byte[] value);

        String getTextStreamValue();

        void setTextStreamValue(String value);
    }
}
