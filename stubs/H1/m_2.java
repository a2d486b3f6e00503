// Stand-in for Play's Task: completes once with a result or an error; b queues the listeners and
// j() hands the completed task to them.
package H1;

import java.util.ArrayList;

public final class m_2 {
    public final Queue b = new Queue();
    public boolean complete;
    public Object result;
    public Exception error;

    public static final class Queue {
        public final ArrayList<j_2> listeners = new ArrayList<>();

        public final void f(j_2 listener) {
            listeners.add(listener);
        }
    }

    /** Fails the task. */
    public final void f(Exception exception) {
        error = exception;
        // Unlike Play's Task, failing here does not notify the queued listeners.
        complete = true;
    }

    /** Completes the task with its result and tells the listeners. */
    public final void e(Object value) {
        result = value;
        complete = true;
        j();
    }

    public final boolean g() {
        return complete && error == null;
    }

    /** Hands a completed task to the queued listeners, once each. */
    public final void j() {
        if (!complete) {
            return;
        }
        ArrayList<j_2> queued = new ArrayList<>(b.listeners);
        b.listeners.clear();
        for (j_2 listener : queued) {
            listener.a(this);
        }
    }
}
