// Stand-in for Mobile Ads' registered adapter entry.
package com.google.android.gms.internal.ads;

public final class jl {
    public final String name;
    public final xb first;
    public final xb second;
    public final boolean available;

    public jl(String name, xb first, xb second, boolean available) {
        this.name = name;
        this.first = first;
        this.second = second;
        this.available = available;
    }
}
