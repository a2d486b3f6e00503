/*
 * Handles the two outcomes of an ad load: a clears InterstitialAds.loadedAd on failure, while b
 * stores the loaded ed there and puts a new AdContentCallback into ad.c_2.u.
 */
package app.watchface;

import M0.k_2;

import com.google.android.gms.internal.ads.ed;

import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAds;

/**
 * Keeps InterstitialAds.loadedAd in step with the latest load result.
 */
public final class AdLoadCallback extends X0.b_2 {
    @Override
    public final void a(k_2 loadAdError) {
        InterstitialAds.loadedAd = null;
    }

    @Override
    public final void b(Object loadedAd) {
        ed ad = (ed) loadedAd;
        Intrinsics.checkNotNullParameter(ad, "ad");
        InterstitialAds.loadedAd = ad;
        AdContentCallback callback = new AdContentCallback();
        ad.c_2.u = callback;
    }
}
