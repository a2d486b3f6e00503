package app.watchface;

import M0.u_2;

/**
 * Attached as the content callback of each interstitial that finishes loading.
 */
public final class AdContentCallback extends u_2 {
}
