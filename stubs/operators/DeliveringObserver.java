// Stand-in for RxJava's observeOn observer: the downstream, the worker it delivers on and the
// queue's size.
package operators;

import mainthread.LooperWorker;
import observers.ConsumerObserver;

public final class DeliveringObserver {
    public final ConsumerObserver downstream;
    public final LooperWorker worker;
    public final int bufferSize;

    public DeliveringObserver(ConsumerObserver downstream, LooperWorker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }
}
