// Stand-in for Mobile Ads' InterstitialAdLoadCallback: a on failure, b with the loaded ad.
package X0;

import M0.k_2;

public abstract class b_2 {
    public void a(k_2 loadAdError) {
    }

    public void b(Object loadedAd) {
    }
}
