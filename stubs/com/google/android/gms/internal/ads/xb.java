// Stand-in for Mobile Ads' adapter version info.
package com.google.android.gms.internal.ads;

public final class xb {
    public final String version;

    public xb(String version) {
        this.version = version;
    }
}
