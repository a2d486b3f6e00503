// Stand-in for Material's MaterialColors: a theme colour of a view, and one colour laid over
// another at a fraction of its alpha.
package theme;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColors {
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme has no value for attribute " + attr);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    public static int blend(int background, float alphaFraction, int overlay) {
        float top = Color.alpha(overlay) * alphaFraction / 255f;
        float bottom = Color.alpha(background) / 255f * (1f - top);
        float alpha = top + bottom;
        if (alpha == 0f) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(alpha * 255f),
                Math.round((Color.red(overlay) * top + Color.red(background) * bottom) / alpha),
                Math.round((Color.green(overlay) * top + Color.green(background) * bottom) / alpha),
                Math.round((Color.blue(overlay) * top + Color.blue(background) * bottom) / alpha));
    }
}
