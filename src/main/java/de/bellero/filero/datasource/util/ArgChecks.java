/*
 * Argument guard: notNull returns its value so it can be used inline, else throws
 * IllegalArgumentException naming the argument.
 */
package de.bellero.filero.datasource.util;

public final class ArgChecks {

    private ArgChecks() {
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }
}
