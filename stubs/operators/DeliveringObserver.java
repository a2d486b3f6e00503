// Stand-in for RxJava's observeOn observer, which is package-private there: hands each event on
// to the downstream on its worker's handler, in order; the handler's queue holds them meanwhile.
package operators;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import mainthread.LooperWorker;

public final class DeliveringObserver implements Observer<Object> {
    public final LambdaObserver<Object> downstream;
    public final LooperWorker worker;
    /**
     * Unused here; RxJava's observeOn sizes its queue with it.
     */
    public final int bufferSize;

    public DeliveringObserver(LambdaObserver<Object> downstream, LooperWorker worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable upstream) {
        downstream.onSubscribe(upstream);
    }

    @Override
    public void onNext(Object item) {
        worker.handler.post(() -> downstream.onNext(item));
    }

    @Override
    public void onError(Throwable error) {
        worker.handler.post(() -> downstream.onError(error));
    }

    @Override
    public void onComplete() {
        worker.handler.post(downstream::onComplete);
    }
}
