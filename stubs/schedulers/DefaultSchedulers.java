// Stand-in for RxJava's Schedulers.
package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import scheduling.TaskScheduler;

public final class DefaultSchedulers {
    public static final TaskScheduler computation = new TaskScheduler(Schedulers.computation());
}
