package resources;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's fonts by resource id.
 */
public final class ClockCheckListener {
    /**
     * Resources.getFont needs API 26 and throws NotFoundException for an unknown id.
     */
    public static Typeface loadTypeface(Context context, int fontId) {
        return context.getResources().getFont(fontId);
    }
}
