/*
 * Supplies a clock views factory for widget collections and, while the service exists, runs a
 * once-per-second tick. onCreate builds the pipeline by hand: a one-second interval on the
 * computation scheduler, wrapped to measure the time between ticks, delivered onto the creating
 * thread's looper to an observer whose action is built from this service and the widget manager.
 * The observer is kept in subscriber and tracked in a CompositeDisposable so onDestroy can dispose
 * it, and onCreate skips setup while that container exists.
 */
package jp.co.gartalio.teltarel;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViewsService;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ads.InterstitialAds;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimeInterval;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import mainthread.LooperScheduler;
import mainthread.LooperWorker;
import operators.DeliveringObserver;
import ui.ClockViewsFactory;

public final class MainWidgetService extends RemoteViewsService {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The tick observer; a non-null value tells onDestroy there is a subscription to tear down.
     */
    public LambdaObserver<Object> subscriber;
    /**
     * Holds the tick subscription; being non-null also marks setup as done.
     */
    public CompositeDisposable scheduler;

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Context mContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(mContext, "getApplicationContext(...)");
        // A new factory per call, bound to the application context rather than the service.
        ClockViewsFactory widgetFactory = new ClockViewsFactory();
        widgetFactory.context = mContext;
        return widgetFactory;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Guards against building a second tick pipeline on this instance.
        if (scheduler == null) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            scheduler = new CompositeDisposable();
            Intrinsics.checkNotNull(appWidgetManager);
            // Ticks once per second and hands each tick to this thread's looper.
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler computation = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(computation, "scheduler is null");
            // Math.max clamps negative values to zero; here both initial delay and period are one
            // second.
            ObservableInterval ticks = new ObservableInterval(Math.max(0L, 1L), Math.max(0L, 1L), unit, computation);

            TimeUnit intervalUnit = TimeUnit.MILLISECONDS;
            Objects.requireNonNull(intervalUnit, "unit is null");
            // Wraps each tick with the milliseconds elapsed since the previous one, measured on
            // the computation scheduler.
            ObservableTimeInterval<Long> timedTicks = new ObservableTimeInterval<>(ticks, intervalUnit, computation);
            // The looper of the thread running onCreate, the main thread for a service, so ticks
            // are handled there.
            Looper looper = Looper.myLooper();

            if (looper == null) {
                throw new NullPointerException("looper == null");
            }

            LooperScheduler looperScheduler = new LooperScheduler(new Handler(looper));
            // Capacity of the queue that hands ticks from the computation thread to the looper; it
            // must be positive.
            int bufferSize = Flowable.bufferSize();

            if (bufferSize <= 0) {
                throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
            }

            M1_2 updateAction = new M1_2(this, 25, appWidgetManager);
            // Errors are not handled here: ON_ERROR_MISSING reports them to RxJavaPlugins.onError.
            LambdaObserver<Object> observer = new LambdaObserver<>(updateAction, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

            // Matches the handling of Observable.subscribe: null pointer errors pass through,
            // fatal errors are rethrown, and others are reported to RxJavaPlugins then rethrown
            // wrapped in a NullPointerException.
            try {

                LooperWorker worker = new LooperWorker(looperScheduler.handler);
                DeliveringObserver delivering = new DeliveringObserver(observer, worker, bufferSize);
                timedTicks.subscribeActual(delivering);

            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable error) {

                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(error);
                throw npe;
            }
            // Kept so onDestroy can remove and dispose this exact observer.
            subscriber = observer;
            CompositeDisposable disposables = scheduler;
            if (disposables != null) {
                disposables.add(observer);
            }
            // Refreshes the widgets right away instead of waiting about a second for the first
            // tick.
            InterstitialAds.updateWidgets(this, appWidgetManager);
        }
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public final void onDestroy() {
        // CompositeDisposable.remove also disposes the observer, stopping the ticks; the container
        // is then disposed, and both fields are cleared so a later onCreate on this instance would
        // rebuild the pipeline.
        if (subscriber != null) {
            CompositeDisposable disposables = scheduler;
            if (disposables != null) {
                disposables.remove(subscriber);
            }
            CompositeDisposable disposables2 = scheduler;
            if (disposables2 != null) {
                disposables2.dispose();
            }
            subscriber = null;
            scheduler = null;
        }
        super.onDestroy();
    }
}
