package app.menu;

import android.content.Context;
import android.view.View;

/**
 * The popup of large screens: a list of a fixed menu width, room for submenus beside it.
 */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(Context context, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, overflowOnly);
    }

    @Override
    public int listWidth() {
        // 280 dp in pixels: at density 2.0 this is 560.
        return Math.round(280 * context.getResources().getDisplayMetrics().density);
    }
}
