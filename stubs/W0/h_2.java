// Stand-in for Mobile Ads' logger.
package W0;

import android.util.Log;

public final class h_2 {
    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
