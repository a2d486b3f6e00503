// Stand-in for AndroidX's ViewCompat.setOnApplyWindowInsetsListener.
package views;

import android.view.View;

/**
 * This passes the platform's WindowInsets, not ViewCompat's WindowInsetsCompat.
 */
public final class InsetsCompat {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
