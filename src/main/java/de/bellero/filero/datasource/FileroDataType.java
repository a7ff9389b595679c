/*
 * Typed data-type tokens: the constructor is private and only STRING and STREAM are created, so
 * tokens can be compared by identity; toString gives the name.
 */
package de.bellero.filero.datasource;

public final class FileroDataType<T> {

    public static final FileroDataType<String> STRING = new FileroDataType<>("STRING");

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
