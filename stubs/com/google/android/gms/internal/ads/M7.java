// Stand-in for Mobile Ads' flag definitions.
package com.google.android.gms.internal.ads;

public final class M7 {
    public static final M7 I8 = new M7(Boolean.FALSE);
    public final Object defaultValue;

    public M7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
