package de.bellero.filero.datasource.util;

public final class ArgChecks {

    private ArgChecks() {
    }

    /** Returns the value; a null value is refused. */
    public static Object notNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
