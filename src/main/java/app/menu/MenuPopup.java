/*
 * Shows a menu's item titles as a vertical list in a focusable PopupWindow dropped from an anchor
 * view. Setters store the anchor, offsets, gravity and listeners, and show() reads them all at
 * once when it builds the window. Subclasses decide only the list width. When the window closes,
 * the callback hears of it first, then the dismiss listener.
 */
package app.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup window listing a menu's items under its anchor.
 */
public abstract class MenuPopup extends PopupBase {
    public final Context context;
    public final int popupStyleAttr;
    public final boolean overflowOnly;
    public View anchorView;
    public MenuBuilder menu;
    public OnDismissListener onDismissListener;
    public PopupCallback callback;
    public boolean overlapAnchor;
    public boolean showTitle;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect epicenterBounds;
    /**
     * Null until show() runs; dismiss and isShowing check for that.
     */
    public PopupWindow window;

    public MenuPopup(Context context, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.overflowOnly = overflowOnly;
    }

    /**
     * A menu must be set before show(), because show() iterates menu.items without a null check.
     */
    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public void setOverlapAnchor(boolean overlap) {
        overlapAnchor = overlap;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setShowTitle(boolean show) {
        showTitle = show;
    }

    public void setHorizontalOffset(int offset) {
        horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        verticalOffset = offset;
    }

    /** The width of the list, or WRAP_CONTENT. */
    public abstract int listWidth();

    public void show() {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        for (CharSequence title : menu.items) {
            TextView item = new TextView(context);
            item.setText(title);
            item.setPadding(32, 24, 32, 24);
            list.addView(item);
        }
        // The last argument makes the window focusable; its width comes from the subclass, either
        // fixed or WRAP_CONTENT.
        window = new PopupWindow(list, listWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOverlapAnchor(overlapAnchor);
        window.setEpicenterBounds(epicenterBounds);
        // The callback is told that the menu closed, and then the dismiss listener runs; either
        // may be null.
        window.setOnDismissListener(() -> {
            if (callback != null) {
                callback.onCloseMenu(menu, true);
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        // Offsets and gravity are read only here, so setting them after show() does not move an
        // open window.
        window.showAsDropDown(anchorView, horizontalOffset, verticalOffset, gravity);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // False before the first show() as well as after a dismiss.
        return window != null && window.isShowing();
    }
}
