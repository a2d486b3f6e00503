package jp.co.gartalio.teltarel;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViewsService;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.M1_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ads.InterstitialAds;
import buffering.BufferConfig;
import checks.NullChecks;
import disposal.DisposableGroup;
import mainthread.LooperScheduler;
import mainthread.LooperWorker;
import mainthread.MainThreadHooks;
import observers.ConsumerObserver;
import operators.DeliveringObserver;
import operators.IntervalSource;
import operators.TimeIntervalSource;
import reactive.EventStream;
import schedulers.DefaultSchedulers;
import scheduling.TaskScheduler;
import ui.ClockViewsFactory;

public final class MainWidgetService extends RemoteViewsService {
    public static final int DEFAULT_VALUE = 0;
    public ConsumerObserver subscriber;
    public DisposableGroup scheduler;

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        NullChecks.checkParameter(intent, "intent");
        Context mContext = getApplicationContext();
        NullChecks.checkExpression(mContext, "getApplicationContext(...)");
        ClockViewsFactory widgetFactory = new ClockViewsFactory();
        widgetFactory.context = mContext;
        return widgetFactory;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The guard keeps a second onCreate from starting a second ticker while one is live.
        if (scheduler == null) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            scheduler = new DisposableGroup();
            NullChecks.checkNotNull(appWidgetManager);
            // Ticks once per second and hands each tick to this thread's looper.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            TaskScheduler computation = DefaultSchedulers.computation;
            TimeUnit unit = timeUnit;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(computation, "scheduler is null");
            // Emits every second on the computation scheduler; the max calls clamp the delay and
            // period to at least zero.
            IntervalSource ticks = new IntervalSource(Math.max(0L, 1L), Math.max(0L, 1L), unit, computation);

            TimeUnit intervalUnit = TimeUnit.MILLISECONDS;
            Objects.requireNonNull(intervalUnit, "unit is null");
            // Tags each tick with the time in milliseconds since the previous one.
            EventStream timedTicks = new TimeIntervalSource(ticks, intervalUnit, computation);
            Looper looper = Looper.myLooper();

            int mainThreadMode = MainThreadHooks.mode;
            // Ticks are delivered on the looper of the thread creating the service, so that thread
            // must have one.
            if (looper == null) {
                throw new NullPointerException("looper == null");
            }

            LooperScheduler looperScheduler = new LooperScheduler(new Handler(looper));
            int bufferSize = BufferConfig.bufferSize;

            // The delivery queue needs a positive capacity.
            if (bufferSize <= 0) {
                throw new IllegalArgumentException(A0_2.f("bufferSize > 0 required but it was ", bufferSize));
            }

            // The widget redraw runs on every tick that reaches the looper.
            M1_2 updateAction = new M1_2(this, 25, appWidgetManager);
            ConsumerObserver observer = new ConsumerObserver(updateAction);

            try {

                LooperWorker worker = new LooperWorker(looperScheduler.handler);
                DeliveringObserver delivering = new DeliveringObserver(observer, worker, bufferSize);
                timedTicks.subscribeInternal(delivering);

            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable error) {

                InterstitialAds.throwIfFatal(error);
                EventStream.reportError(error);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(error);
                throw npe;
            }
            subscriber = observer;
            DisposableGroup disposables = scheduler;
            if (disposables != null) {
                disposables.add(observer);
            }
            // Draws the widgets once at start so they do not wait for the first tick.
            InterstitialAds.updateWidgets(this, appWidgetManager);
        }
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to restart the service if it is killed.
        return 3;
    }

    @Override
    public final void onDestroy() {
        // Stops the ticker and clears both fields, so a later onCreate starts a fresh one.
        if (subscriber != null) {
            DisposableGroup disposables = scheduler;
            if (disposables != null) {
                disposables.remove(subscriber);
            }
            DisposableGroup disposables2 = scheduler;
            if (disposables2 != null) {
                disposables2.dispose();
            }
            subscriber = null;
            scheduler = null;
        }
        super.onDestroy();
    }
}
