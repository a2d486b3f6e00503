// Stand-in for RxJava's interval operator; hands on to Observable.interval.
package operators;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import reactive.EventStream;
import scheduling.TaskScheduler;

public final class IntervalSource extends EventStream {
    public IntervalSource(long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        super(Observable.interval(initialDelay, period, unit, scheduler.scheduler));
    }
}
