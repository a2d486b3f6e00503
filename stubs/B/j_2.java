// Stand-in for the banner retry: puts a Mobile Ads banner into the container and asks it to load.
package B;

import android.app.Activity;
import android.widget.FrameLayout;

import J2.c;
import M0.BannerView;
import M0.f;
import k2.b_2;

public final class j_2 implements Runnable {
    public final Activity activity;
    public final int kind;
    public final FrameLayout container;

    public j_2(Activity activity, int kind, FrameLayout container) {
        this.activity = activity;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void run() {
        if (b_2.b == null && container != null) {
            BannerView banner = new BannerView(activity);
            container.addView(banner);
            b_2.b = banner;
            banner.a(new f(new c(6)));
        }
    }
}
