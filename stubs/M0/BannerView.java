// Stand-in for Mobile Ads' banner view. No ad service exists here: a load never fills, so the
// banner stays empty and its delegate (u.i) stays unset.
package M0;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public final Manager u = new Manager();
    public int loadRequests;

    public static final class Manager {
        public Object i;
    }

    public BannerView(Context context) {
        super(context);
    }

    /** Loads an ad for the request. */
    public final void a(f request) {
        loadRequests++;
    }
}
