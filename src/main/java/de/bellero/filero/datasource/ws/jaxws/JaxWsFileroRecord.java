/*
 * Adapts a JAX-WS record object to the FileroRecord model, and most getters and setters read and
 * write straight through to that wrapped object. Each attribute view pairs a name declared by the
 * record's FileroClass with the matching web-service attribute, which may be null until a setter
 * creates it. A created attribute is added to the wrapped record's attribute list, so later calls
 * on the same record object see the new value. The parent id is stored as 0 on the wire and
 * exposed as null.
 */
package de.bellero.filero.datasource.ws.jaxws;

import com.filero4.jaxws.AttributeApiType;
import com.filero4.jaxws.AttributeBinaryStreamApiMetaInfoType;
import com.filero4.jaxws.AttributeBinaryStreamApiType;
import com.filero4.jaxws.AttributeCharacterStreamApiMetaInfoType;
import com.filero4.jaxws.AttributeCharacterStreamApiType;
import com.filero4.jaxws.RecordApiMetaInfoType;
import com.filero4.jaxws.RecordApiType;

import de.bellero.filero.datasource.FileroClass;
import de.bellero.filero.datasource.FileroDataType;
import de.bellero.filero.datasource.FileroRecord;
import de.bellero.filero.datasource.util.ArgChecks;
import de.bellero.filero.datasource.ws.WsFileroRecord;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class JaxWsFileroRecord extends WsFileroRecord {

    /**
     * The wrapped web-service record; it is required non-null and is mutated in place by the
     * setters and by attribute writes.
     */
    private final RecordApiMetaInfoType wsRecord;

    /**
     * Built lazily on the first getAttributes call and then reused, so it is fixed to the class's
     * attribute list at that moment.
     */
    private List<FileroRecord.Attribute> attributes;

    JaxWsFileroRecord(RecordApiMetaInfoType wsRecord, FileroClass fileroClass) {
        // The class is checked before the record because the super constructor call must come
        // first.
        super(ArgChecks.notNull(fileroClass, "fileroClass"));
        ArgChecks.notNull(wsRecord, "wsRecord");
        this.wsRecord = wsRecord;
    }

    /**
     * Returned with the narrower RecordApiType view, although the field holds the meta-info
     * subtype.
     */
    RecordApiType getWsRecord() {
        return wsRecord;
    }

    @Override
    public long getId() {
        return wsRecord.getId();
    }

    /**
     * Written through to the wrapped record, so getId reflects the new value at once.
     */
    protected void setId(long id) {
        this.wsRecord.setId(id);
    }

    @Override
    protected void setChanged(boolean changed) {
        super.setChanged(changed);
    }

    protected void setIdentifier(String identifier) {
        this.wsRecord.setIdentifier(identifier);
    }

    @Override
    public String getFileroClassName() {
        return this.wsRecord.getClassname();
    }

    @Override
    public Long getParentId() {
        // The wire value 0 means no parent. For example, a stored 0 returns null and a stored 42
        // returns 42.
        Long parentId = this.wsRecord.getParentId();
        // The null check must come first, because comparing a null Long with 0 unboxes it and
        // throws.
        if (parentId != null && parentId == 0) {
            parentId = null;
        }
        return parentId;
    }

    public void setParentId(Long parentId) {
        // This is the reverse of getParentId, so null is stored as 0 and reads back as null.
        if (parentId == null) {
            parentId = 0L;
        }
        this.wsRecord.setParentId(parentId);
    }

    public long getArchiveNodeId() {
        return this.wsRecord.getArchiveNodeId();
    }

    protected void setArchiveNodeId(long archiveNodeId) {
        this.wsRecord.setArchiveNodeId(archiveNodeId);
    }

    @Override
    public String getArchiveNodePath() {
        return this.wsRecord.getArchiveNodePath();
    }

    public String getIdentifier() {
        return this.wsRecord.getIdentifier();
    }

    public long getVersion() {
        return this.wsRecord.getVersion();
    }

    public boolean isDeleted() {
        return this.wsRecord.isDeleted();
    }

    public Instant getCreatedOn() {
        // Without this check a record without a creation stamp would throw on toGregorianCalendar.
        if (this.wsRecord.getCreationTimeStamp() == null) {
            return null;
        }
        // The XML calendar is converted through GregorianCalendar, and the resulting Instant keeps
        // the stamp's time-zone offset.
        return wsRecord.getCreationTimeStamp().toGregorianCalendar().toInstant();
    }

    public String getCreatedBy() {
        return this.wsRecord.getCreationUser();
    }

    public Instant getLastModifiedOn() {
        if (this.wsRecord.getChangeTimeStamp() == null) {
            return null;
        }
        return wsRecord.getChangeTimeStamp().toGregorianCalendar().toInstant();
    }

    public String getLastModifiedBy() {
        return this.wsRecord.getChangeUser();
    }

    @Override
    public List<FileroRecord.Attribute> getAttributes() {
        // The list is built once and cached, so calling again returns the same unmodifiable list.
        if (this.attributes == null) {
            // When two web-service attributes share a name, the later one overwrites the earlier
            // one here.
            Map<String, AttributeApiType> attributesByName = new HashMap<>();
            for (AttributeApiType wsAttribute : this.wsRecord.getAttributes().getAttributeApi()) {
                attributesByName.put(wsAttribute.getName(), wsAttribute);
            }
            List<FileroRecord.Attribute> attributesTemp = new ArrayList<>(getFileroClass().getAttributes().size());
            // Order follows the class declaration rather than the wire order, and wire attributes
            // the class does not declare are left out.
            for (FileroClass.Attribute<?> mappedAttribute : getFileroClass().getAttributes()) {
                // A declared attribute that is missing from the record gets a null wsAttribute,
                // which the getters treat as having no value.
                attributesTemp.add(new JaxWsAttribute(mappedAttribute.getName(), attributesByName.get(mappedAttribute.getName())));
            }
            this.attributes = Collections.unmodifiableList(attributesTemp);
        }
        return this.attributes;
    }

    /**
     * Being an inner class, each instance reaches its owning record for class metadata, the
     * attribute list and change tracking.
     */
    class JaxWsAttribute extends AbstractWsAttribute {

        private String name;

        /**
         * This stays null until a setter creates it, and once created it is the same object held
         * in the wrapped record's list.
         */
        private AttributeApiType wsAttribute;

        public JaxWsAttribute(String name, AttributeApiType wsAttribute) {
            super(JaxWsFileroRecord.this);
            this.name = name;
            this.wsAttribute = wsAttribute;
        }

        AttributeApiType getWsAttribute() {
            return wsAttribute;
        }

        public String getName() {
            return this.name;
        }

        public FileroDataType<?> getType() {
            // The class metadata is looked up by name on every call instead of being cached.
            return JaxWsFileroRecord.this.getFileroClass().getAttribute(getName()).getType();
        }

        public boolean isMultivalued() {
            return JaxWsFileroRecord.this.getFileroClass().getAttribute(getName()).isMultivalued();
        }

        public boolean isRequired() {
            return JaxWsFileroRecord.this.getFileroClass().getAttribute(getName()).isRequired();
        }

        protected String doGetValue() {
            // Returns null both for an absent attribute and for an attribute whose value is null.
            return this.wsAttribute != null ? this.wsAttribute.getValue() : null;
        }

        protected void doSetValue(String value) {
            // A missing attribute is created, a stream one in the binary or character
            // variant the class declares. It is appended to the record's attribute list so that it
            // travels with the record.
            if (this.wsAttribute == null) {
                if (!this.getType().equals(FileroDataType.STREAM)) {
                    this.wsAttribute = new AttributeApiType();
                }
                else if (((FileroClass.StreamAttribute) JaxWsFileroRecord.this.getFileroClass().getAttribute(getName())).isBinaryStream()) {
                    this.wsAttribute = new AttributeBinaryStreamApiType();
                }
                else {
                    this.wsAttribute = new AttributeCharacterStreamApiType();
                }
                // The name is set before the attribute is added to the list, so the record never
                // holds an unnamed entry.
                this.wsAttribute.setName(this.getName());
                wsRecord.getAttributes().getAttributeApi().add(this.wsAttribute);
            }
            this.wsAttribute.setValue(value);
            // The record is marked changed on every call, even when the new value equals the old
            // one.
            setChanged(true);
        }

        protected byte[] doGetBinaryStreamValue() {
            // An absent attribute reads as null, but a present attribute of a non-binary kind
            // throws.
            if (this.wsAttribute == null) {
                return null;
            }
            // Both the plain and the meta-info binary variants carry the bytes, so either one is
            // accepted.
            if (this.wsAttribute instanceof AttributeBinaryStreamApiType) {
                return ((AttributeBinaryStreamApiType) this.wsAttribute).getStreamValue();
            }
            else if (this.wsAttribute instanceof AttributeBinaryStreamApiMetaInfoType) {
                return ((AttributeBinaryStreamApiMetaInfoType) this.wsAttribute).getStreamValue();
            }
            throw new IllegalStateException("not a binary stream type");
        }

        /**
         * This mirrors doGetBinaryStreamValue for character streams, so a binary or plain
         * attribute throws.
         */
        protected String doGetTextStreamValue() {
            if (this.wsAttribute == null) {
                return null;
            }
            else if (this.wsAttribute instanceof AttributeCharacterStreamApiType) {
                return ((AttributeCharacterStreamApiType) this.wsAttribute).getStreamValue();
            }
            else if (this.wsAttribute instanceof AttributeCharacterStreamApiMetaInfoType) {
                return ((AttributeCharacterStreamApiMetaInfoType) this.wsAttribute).getStreamValue();
            }
            throw new IllegalStateException("not a text stream type");
        }

        protected void doSetBinaryStreamValue(byte[] value) {
            // An absent attribute is always created as the binary variant here, without consulting
            // the class declaration.
            if (this.wsAttribute == null) {
                this.wsAttribute = new AttributeBinaryStreamApiType();
                this.wsAttribute.setName(this.getName());
                wsRecord.getAttributes().getAttributeApi().add(this.wsAttribute);
            }
            // An existing attribute of any other kind is rejected instead of being replaced.
            if (this.wsAttribute instanceof AttributeBinaryStreamApiType) {
                ((AttributeBinaryStreamApiType) this.wsAttribute).setStreamValue(value);
            }
            else if (this.wsAttribute instanceof AttributeBinaryStreamApiMetaInfoType) {
                ((AttributeBinaryStreamApiMetaInfoType) this.wsAttribute).setStreamValue(value);
            }
            else {
                throw new IllegalStateException("not a binary stream type");
            }
        }

        protected void doSetTextStreamValue(String value) {
            // The same pattern applies for text, so an absent attribute becomes a character stream
            // attribute.
            if (this.wsAttribute == null) {
                this.wsAttribute = new AttributeCharacterStreamApiType();
                this.wsAttribute.setName(this.getName());
                wsRecord.getAttributes().getAttributeApi().add(this.wsAttribute);
            }
            // Either character variant accepts the value, and any other kind falls through to the
            // exception.
            if (this.wsAttribute instanceof AttributeCharacterStreamApiType) {
                ((AttributeCharacterStreamApiType) this.wsAttribute).setStreamValue(value);
            }
            else if (this.wsAttribute instanceof AttributeCharacterStreamApiMetaInfoType) {
                ((AttributeCharacterStreamApiMetaInfoType) this.wsAttribute).setStreamValue(value);
            }
            else {
                throw new IllegalStateException("not a text stream type");
            }
        }
    }

}
