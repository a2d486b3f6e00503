/*
 * Builds and shows a menu popup anchored to a view, choosing a cascading popup when the screen's
 * smaller real dimension reaches a resource threshold and a standard popup otherwise. getPopup
 * creates the popup once and copies the helper's anchor, callback, overlap and gravity fields into
 * it at that moment, so later changes to those fields reach only a popup built after onDismiss
 * clears the cached one. showAt obtains the popup, optionally positions it at a point, then shows
 * it.
 */
package app.menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import jp.co.gartalio.teltarel.R;

public class AnchoredPopupHelper {
    public final Context context;
    public View anchorView;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public MenuPopup popup;
    public int gravity = Gravity.START;
    public PopupCallback callback;
    public boolean overlapAnchor;
    public OnDismissListener dismissListener;
    /**
     * Given to every popup built here as its dismiss listener, apart from dismissListener, which
     * clients set.
     */
    public final OnDismissListener internalDismissListener = new OnDismissListener(this);

    public AnchoredPopupHelper(int popupStyleAttr, Context context, View anchorView,
                               MenuBuilder menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final MenuPopup getPopup() {
        // Built lazily; the null check keeps one popup per show until onDismiss clears the field.
        if (this.popup == null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).
                    getDefaultDisplay();
            Point currentRealSize = new Point();
            defaultDisplay.getRealSize(currentRealSize);
            // Large screens get the cascading popup, small ones the standard popup.
            boolean supportedSideMenu = Math.min(currentRealSize.x, currentRealSize.y) >=
                    context.getResources().getDimensionPixelSize(R.dimen.cascading_menus_min_smallest_width);
            MenuPopup popup;
            if (supportedSideMenu) {
                popup = new CascadingMenuPopup(this.context, this.anchorView,
                        this.popupStyleAttr, this.overflowOnly);
            } else {
                popup = new StandardMenuPopup(this.popupStyleAttr,
                        this.context,
                        this.anchorView,
                        this.menu,
                        this.overflowOnly);
            }
            // The cascading constructor takes no menu, so addMenu is what attaches the menu there.
            popup.addMenu(this.menu);
            popup.setOnDismissListener(this.internalDismissListener);
            popup.setAnchorView(this.anchorView);
            popup.setCallback(this.callback);
            popup.setOverlapAnchor(this.overlapAnchor);
            popup.setGravity(this.gravity);
            this.popup = popup;
        }
        return this.popup;
    }


    /**
     * False both before the first getPopup and after onDismiss has cleared the popup.
     */
    public final boolean isShowing() {
        PopupBase base = this.popup;
        return base != null && base.isShowing();
    }

    // Called when the popup closes: forgets it and notifies the listener.
    public void onDismiss() {
        popup = null;
        OnDismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * doShow is passed to setShowTitle; when useLastPosition is false the popup keeps whatever
     * offsets it already had.
     */
    public final void showAt(int x, int y, boolean useLastPosition, boolean doShow) {
        MenuPopup popup = getPopup();
        popup.setShowTitle(doShow);
        if (useLastPosition) {
            // When the resolved horizontal gravity is RIGHT, the offset is moved left by the
            // anchor width, e.g. x=300 with a 100px anchor gives 200.
            if ((Gravity.getAbsoluteGravity(this.gravity, anchorView.getLayoutDirection()) &
                    Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Square of 48dp centred on the requested position.
            float dp = this.context.getResources().getDisplayMetrics().density;
            // Half of 48dp in pixels: at density 2.0 this is 48, giving a 96px square that is 48dp
            // wide.
            int size = (int) ((48 * dp / 2));
            Rect reasonableRect = new Rect(x - size, y - size, x + size, y + size);
            popup.epicenterBounds = reasonableRect;
        }
        popup.show();
    }
}
