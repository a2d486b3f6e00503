// Stand-in for RxJava's timeInterval operator; hands on to Observable.timeInterval.
package operators;

import java.util.concurrent.TimeUnit;

import reactive.EventStream;
import scheduling.TaskScheduler;

public final class TimeIntervalSource extends EventStream {
    public TimeIntervalSource(EventStream upstream, TimeUnit unit, TaskScheduler scheduler) {
        super(upstream.source.timeInterval(unit, scheduler.scheduler));
    }
}
