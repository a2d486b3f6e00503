// Stand-in holder of Play Core's app-update manager (a) and, merged into it, the Mobile Ads banner
// view (b).
package k2;

import M0.BannerView;

public final class b_2 {
    public static e_2 a;
    public static BannerView b;
}
