// Stand-in for Play Core's logger; u is its tag.
package k2;

import android.util.Log;

import S0.I0_2;

public final class h_2 {
    public static final h_2 e = new h_2("AppUpdateService");
    public final String u;

    public h_2(String tag) {
        u = tag;
    }

    public final void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", I0_2.c(u, format, args));
        }
    }
}
