// Stand-in for the consent-and-ads start (consent info update, then Mobile Ads' initialization).
// Neither service exists here, so there is nothing to start.
package t1;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    public static void o(Activity activity, Context context, Object host) {
    }
}
