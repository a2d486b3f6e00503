// Stand-in for the source that ValueHolder reads: a value set by its owner.
package source;

public final class ValueSource {
    public static int value;

    public static int read() {
        return value;
    }
}
