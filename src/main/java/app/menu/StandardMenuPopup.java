package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The popup of small screens: one list as wide as its items.
 */
public final class StandardMenuPopup extends MenuPopup {
    /**
     * The menu comes in through the constructor, so show() needs no addMenu; the argument order
     * differs from the base constructor.
     */
    public StandardMenuPopup(int popupStyleAttr, Context context, View anchorView, MenuBuilder menu, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, overflowOnly);
        this.menu = menu;
    }

    @Override
    public int listWidth() {
        // The list is as wide as its widest item.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
