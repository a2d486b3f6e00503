// Stand-in for Play's queued completion listener: runs the listener on its executor.
package H1;

import java.util.concurrent.Executor;

public final class j_2 {
    public final Executor executor;
    public final OnCompleteListener listener;

    public j_2(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void a(m_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
