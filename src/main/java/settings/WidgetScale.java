package settings;

/**
 * The scale factor of one widget's clock face.
 */
public final class WidgetScale {
    /**
     * Starts at 0 until it is set.
     */
    public float factor;
}
