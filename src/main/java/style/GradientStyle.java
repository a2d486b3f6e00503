package style;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colours of a shadow's gradient, from its dark start through a middle to its clear end, and the
 * paint that draws it. The colour and position arrays are shared scratch space.
 */
public final class GradientStyle {
    /**
     * Static and shared by every instance, so each draw must fill it before use.
     */
    public static final int[] gradientColors = new int[3];
    /**
     * Start, middle and end of the gradient, matching the three colours.
     */
    public static final float[] gradientPositions = new float[] {0f, 0.5f, 1f};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int startColor;
    public final int middleColor;
    public final int endColor;

    public GradientStyle(int color) {
        // Alpha 0x44 (about 27%) at the start, 0x14 (about 8%) in the middle and 0 at the end. The
        // input colour's own alpha is dropped.
        startColor = Color.argb(0x44, Color.red(color), Color.green(color), Color.blue(color));
        middleColor = Color.argb(0x14, Color.red(color), Color.green(color), Color.blue(color));
        endColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
    }
}
