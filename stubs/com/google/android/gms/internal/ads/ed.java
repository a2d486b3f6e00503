// Stand-in for Mobile Ads' InterstitialAd. No ad service exists here: a load fails with "no fill"
// unless a test has set fills. Showing runs the content callback; the ad closes at once.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import M0.f;
import M0.k_2;
import M0.u_2;
import X0.b_2;

public final class ed {
    public static boolean fills;
    public final Callbacks c_2 = new Callbacks();
    public final String adUnitId;

    public static final class Callbacks {
        public u_2 u;
    }

    public ed(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (fills) {
            main.post(() -> loadCallback.b(new ed(adUnitId)));
        } else {
            main.post(() -> loadCallback.a(new k_2(3, "No fill.")));
        }
    }

    public final void show(Activity activity) {
        // Nothing is shown here, and with no callback set, show does nothing at all.
        u_2 callback = c_2.u;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }
}
