// Stand-in for Play Core's AppUpdateManager: a is the update service, b the context.
package k2;

import android.content.Context;

import J2.c;

public final class d_2 {
    public final c a;
    public final Context b;

    public d_2(c service, Context context) {
        a = service;
        b = context;
    }
}
