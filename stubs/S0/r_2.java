// Stand-in for Mobile Ads' flag registry: d.c.a(flag) reads a flag, which here keeps its default.
package S0;

import com.google.android.gms.internal.ads.M7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(M7 flag) {
            return flag.defaultValue;
        }
    }
}
