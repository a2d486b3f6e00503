// Stand-in for RxJava's Observable base as the compiled code names it; hands on to RxJava 3.
package reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import operators.DeliveringObserver;

public abstract class EventStream {
    public final Observable<?> source;

    protected EventStream(Observable<?> source) {
        this.source = source;
    }

    /** Subscribes the observer, delivering on its worker's handler through a bounded queue. */
    public final void subscribeInternal(DeliveringObserver observer) {
        Scheduler delivery = Schedulers.from(observer.worker.handler::post);
        source.observeOn(delivery, false, observer.bufferSize).subscribe(observer.downstream);
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
