package callbacks;

/**
 * Carries the screen that a hands row reports its clicks to.
 */
public final class ItemClickCallback {
    /**
     * Held as Object; the receiver has to cast it to the screen it expects.
     */
    public final Object host;

    public ItemClickCallback(Object host) {
        this.host = host;
    }
}
