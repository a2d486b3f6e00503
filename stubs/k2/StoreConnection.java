// Stand-in for Play Core's connection to the store's update service. None exists here: only a
// test makes one, giving the update availability that the store would report (2 = available).
package k2;

import android.os.Handler;

public final class StoreConnection {
    public final Handler handler;
    public final int availability;

    public StoreConnection(Handler handler, int availability) {
        this.handler = handler;
        this.availability = availability;
    }

    public final Handler a() {
        return handler;
    }
}
