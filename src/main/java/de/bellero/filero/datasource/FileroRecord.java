package de.bellero.filero.datasource;

import java.time.Instant;
import java.util.List;

/**
 * A record of the archive: its metadata and its attributes.
 */
public interface FileroRecord {

    long getId();

    String getFileroClassName();

    /** The parent record's id, or null when there is none. */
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

    /** The attributes in the order of the record's class. */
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
