package app.menu;

import java.util.ArrayList;

/**
 * The titles of a menu's items, in order.
 */
public final class MenuBuilder {
    public final ArrayList<CharSequence> items = new ArrayList<>();

    /**
     * Returns this, so calls can be chained; duplicates and nulls are kept as given.
     */
    public MenuBuilder add(CharSequence title) {
        items.add(title);
        return this;
    }
}
