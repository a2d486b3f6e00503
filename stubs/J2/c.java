// Stand-in merging two small Play classes: with a Context, the app-update service, whose a is the
// connection to the store (none here); with an int, the ad request builder.
package J2;

import android.content.Context;

import k2.StoreConnection;

public final class c {
    public final Context context;
    public final int kind;
    public StoreConnection a;

    public c(Context context) {
        this.context = context;
        this.kind = 0;
    }

    public c(int kind) {
        this.context = null;
        this.kind = kind;
    }
}
