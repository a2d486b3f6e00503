package session;

/**
 * The session of the running activity; cleared when it finishes.
 */
public final class ActiveSession {
    /**
     * Static, so it outlives any one activity; it stays null until a session is set.
     */
    public static Object current;
}
