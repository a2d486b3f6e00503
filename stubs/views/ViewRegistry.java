// Stand-in for AndroidX's ViewCompat per-view table.
package views;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap entries = new WeakHashMap();
}
