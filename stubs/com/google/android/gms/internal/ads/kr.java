// Stand-in for Mobile Ads' adapter loader: a gives the adapter's two versions, a() checks it.
package com.google.android.gms.internal.ads;

public class kr {
    public final Adapter a;

    public interface Adapter {
        xb k();

        xb l();
    }

    public kr(Adapter adapter) {
        a = adapter;
    }

    public void a() throws dr {
    }
}
