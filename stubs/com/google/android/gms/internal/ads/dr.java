// Stand-in for Mobile Ads' remote exception wrapper.
package com.google.android.gms.internal.ads;

public final class dr extends Exception {
    public dr(Throwable cause) {
        super(cause);
    }
}
