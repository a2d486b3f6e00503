package app.menu;

/**
 * Hears that a popup closed; the helper's own listener hands that to the helper.
 */
public class OnDismissListener {
    public final AnchoredPopupHelper helper;

    public OnDismissListener(AnchoredPopupHelper helper) {
        this.helper = helper;
    }

    /**
     * Passes every dismissal to the helper given at construction.
     */
    public void onDismiss() {
        helper.onDismiss();
    }
}
