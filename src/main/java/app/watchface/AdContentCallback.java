package app.watchface;

import M0.u_2;

import ads.InterstitialAds;

/**
 * Attached as the content callback of each interstitial that finishes loading.
 */
public final class AdContentCallback extends u_2 {
    /**
     * The ad was watched: it is used up, and the reward waiting for it runs once.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        Runnable callback = InterstitialAds.pendingCallback;
        InterstitialAds.pendingCallback = null;
        InterstitialAds.loadedAd = null;
        if (callback != null) {
            callback.run();
        }
    }
}
