package model;

/**
 * One set of hands in the list; a locked set is shown only once unlocked.
 */
public final class HandsItem {
    public final String name;
    public final boolean locked;

    /**
     * Sets made from a name alone start unlocked.
     */
    public HandsItem(String name) {
        this(name, false);
    }

    public HandsItem(String name, boolean locked) {
        this.name = name;
        this.locked = locked;
    }
}
