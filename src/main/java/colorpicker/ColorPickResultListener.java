package colorpicker;

import android.content.Context;

import clock.ui.ClockFragment;
import kotlin.jvm.internal.Ref;

/**
 * Keeps each colour picked in the dialog, for OK to apply, and shows it in the preview at once.
 */
public final class ColorPickResultListener {
    public final Ref.IntRef picked;
    public final ClockFragment fragment;
    public final Context context;

    public ColorPickResultListener(Ref.IntRef picked, ClockFragment fragment, Context context) {
        this.picked = picked;
        this.fragment = fragment;
        this.context = context;
    }

    /** target is 0 hands, 1 numerals, 2 scale or 3 background. */
    public void onColorPicked(int target, int color) {
        // Each pick replaces the held colour, so OK applies the last one.
        picked.element = color;
        // The preview changes with every pick, and Cancel has to put back the colour the dialog
        // opened with; 0xFF12AB34 gives "12ab34".
        fragment.applyColorChoice(target, context, String.format("%06x", color & 0xffffff));
    }
}
