package de.bellero.filero.datasource;

/**
 * The type of an attribute's values, one named constant per type.
 */
public final class FileroDataType<T> {

    public static final FileroDataType<String> STRING = new FileroDataType<>("STRING");

    /** Binary or character stream content. */
    public static final FileroDataType<Object> STREAM = new FileroDataType<>("STREAM");

    private final String name;

    private FileroDataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
