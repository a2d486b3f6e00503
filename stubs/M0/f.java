// Stand-in for Mobile Ads' AdRequest, built from its builder.
package M0;

import J2.c;

public final class f {
    public final c builder;

    public f(c builder) {
        this.builder = builder;
    }
}
