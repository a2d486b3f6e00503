// Stand-in for RxJava's Scheduler under the compiled code's name: wraps one.
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

public final class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
