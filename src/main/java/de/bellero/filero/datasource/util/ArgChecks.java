package de.bellero.filero.datasource.util;

/**
 * Checks of method arguments.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    /**
     * Returns the value, or throws an IllegalArgumentException naming the argument when it is
     * null.
     */
    public static Object notNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
