/*
 * Describes a record class as an ordered list of attribute definitions, each with a name, a data
 * type and multivalued and required flags, where stream attributes also say whether the stream is
 * binary. The constructor fixes the order, and lookup by name scans that list.
 */
package de.bellero.filero.datasource;

import java.util.List;

/** A record class: its attribute definitions, in order. */
public class FileroClass {

    private final List<Attribute<?>> attributes;

    public FileroClass(Attribute<?>... attributes) {
        // List.of gives an unmodifiable list, so callers of getAttributes cannot add or remove
        // entries; a null element throws NullPointerException here.
        this.attributes = List.of(attributes);
    }

    public List<Attribute<?>> getAttributes() {
        return this.attributes;
    }

    /** The attribute of that name, or null. */
    public Attribute<?> getAttribute(String name) {
        // Linear scan in constructor order, so with duplicate names the first wins. An attribute
        // whose own name is null makes this throw NullPointerException.
        return this.attributes.stream().filter(attribute -> attribute.getName().equals(name)).findFirst().orElse(null);
    }

    public static class Attribute<T> {

        private final String name;

        private final FileroDataType<T> type;

        private final boolean multivalued;

        private final boolean required;

        public Attribute(String name, FileroDataType<T> type, boolean multivalued, boolean required) {
            this.name = name;
            this.type = type;
            this.multivalued = multivalued;
            this.required = required;
        }

        public String getName() {
            return this.name;
        }

        public FileroDataType<T> getType() {
            return this.type;
        }

        public boolean isMultivalued() {
            return this.multivalued;
        }

        public boolean isRequired() {
            return this.required;
        }
    }

    public static class StreamAttribute extends Attribute<Object> {

        private final boolean binaryStream;

        public StreamAttribute(String name, boolean multivalued, boolean required, boolean binaryStream) {
            // Every stream attribute gets the same STREAM type, so only isBinaryStream tells
            // binary from text.
            super(name, FileroDataType.STREAM, multivalued, required);
            this.binaryStream = binaryStream;
        }

        public boolean isBinaryStream() {
            return this.binaryStream;
        }
    }
}
