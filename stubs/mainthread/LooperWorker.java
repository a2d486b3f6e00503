// Stand-in for RxAndroid's HandlerScheduler worker.
package mainthread;

import android.os.Handler;

public final class LooperWorker {
    public final Handler handler;

    public LooperWorker(Handler handler) {
        this.handler = handler;
    }
}
