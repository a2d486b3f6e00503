/*
 * Holds one shared instance whose readValue forwards to ValueSource.read().
 */
package app.util;

import source.ValueSource;

public final class ValueHolder {

    public static final ValueHolder instance = new ValueHolder();

    public final int readValue() {
        return ValueSource.read();
    }
}
