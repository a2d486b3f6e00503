// Stand-in for Play Core's update-info request: with a Runnable last it runs that request on the
// connection; else it asks the service's connection and completes the task source with the
// availability.
package k2;

import H1.h_2;
import J2.c;

public final class f implements Runnable {
    public final Object a;
    public final h_2 b;
    public final Object c;
    public final Object d;

    public f(Object a, h_2 b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d instanceof Runnable) {
            ((Runnable) d).run();
        } else {
            b.a.e(((c) a).a.availability);
        }
    }
}
