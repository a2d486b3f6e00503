// Stand-in for RxAndroid's HandlerScheduler.
package mainthread;

import android.os.Handler;

/**
 * Unlike RxAndroid's HandlerScheduler, this holds only the handler and schedules nothing.
 */
public final class LooperScheduler {
    public final Handler handler;

    public LooperScheduler(Handler handler) {
        this.handler = handler;
    }
}
