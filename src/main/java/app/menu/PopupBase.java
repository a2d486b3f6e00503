package app.menu;

/**
 * A popup that can tell whether it shows.
 */
public abstract class PopupBase {
    /**
     * MenuPopup answers false until its window exists.
     */
    public abstract boolean isShowing();
}
