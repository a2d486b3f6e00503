/*
 * Drives MainWidgetProvider through Robolectric's ShadowAppWidgetManager and reads the clock
 * bitmap drawn into R.id.widget_clock, with native graphics so that pixels are real. Tests cover
 * the pixels of the default face, the scale factor taken from widget options, which broadcasts
 * cause a redraw, and MainWidgetService's redraws every second. A redraw is seen as a new Bitmap
 * object in the ImageView, so assertSame means nothing was drawn and assertNotSame means a new
 * drawing.
 */
package jp.co.gartalio.teltarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.watchface.WatchFaceTheme;
import database.ClockDatabase;
import model.ClockSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTestSupport {

    static ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(context()));
    }

    static Bitmap drawn(int id) {
        // getViewFor gives the view built from the last RemoteViews sent for that id, so this
        // reads the newest drawing.
        ImageView clock = widgets().getViewFor(id).findViewById(R.id.widget_clock);
        return ((BitmapDrawable) clock.getDrawable()).getBitmap();
    }

    static void receive(String action) {
        // The intent carries no widget ids, so a redraw here means the provider looks up all its
        // placed widgets itself.
        new MainWidgetProvider().onReceive(context(), new Intent(action));
    }

    @Test
    public void placedWidgetShowsTheSavedClockAndASavedChangeShowsInTheNextDrawing() {
        int id = widgets().createWidget(MainWidgetProvider.class, R.layout.widget_clock);
        Bitmap first = drawn(id);
        // At scale factor 1 the bitmap is 320 px wide.
        assertEquals(320, first.getWidth());
        // The default face: black at half opacity, a white hand from the centre.
        assertEquals(Color.argb(127, 0, 0, 0), first.getPixel(160, 299));
        assertEquals(Color.TRANSPARENT, first.getPixel(2, 2));

        // The change is made on the loaded object and set as defaultTheme without writing it back,
        // so the red pixel shows the widget draws from defaultTheme.
        ClockSettings saved = ClockDatabase.load(context());
        saved.backgroundColor = "ff0000";
        saved.accentIndex = 100;
        WatchFaceTheme.defaultTheme = saved;
        receive("android.appwidget.action.APPWIDGET_UPDATE");
        assertEquals(Color.RED, drawn(id).getPixel(160, 299));
    }

    @Test
    public void scaleFactorFollowsTheShorterSideOfTheOptions() {
        int id = widgets().createWidget(MainWidgetProvider.class, R.layout.widget_clock);
        assertEquals(1f, WatchFaceTheme.getScaleFactor(id), 0f);
        Bundle options = new Bundle();
        // Worked case: the shorter of 240 and 160 is 160, and 160 / 320 = 0.5, so the next drawing
        // is 320 × 0.5 = 160 px wide.
        options.putInt("appWidgetMinWidth", 240);
        options.putInt("appWidgetMaxHeight", 160);
        AppWidgetManager.getInstance(context()).updateAppWidgetOptions(id, options);
        receive("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS");
        assertEquals(0.5f, WatchFaceTheme.getScaleFactor(id), 0f);
        assertEquals(160, drawn(id).getWidth());
        // An id with no stored options keeps factor 1.
        assertEquals(1f, WatchFaceTheme.getScaleFactor(id + 1), 0f);
    }

    @Test
    public void handledActionsRedrawEveryWidgetAndOthersNothing() {
        int[] ids = widgets().createWidgets(MainWidgetProvider.class, R.layout.widget_clock, 2);
        Bitmap before = drawn(ids[1]);
        // An action the provider does not handle leaves the same bitmap in place.
        receive("jp.co.gartalio.teltarel.SOMETHING_ELSE");
        assertSame(before, drawn(ids[1]));
        receive("jp.co.gartalio.teltarel.SCREEN_ROTATION");
        assertNotSame(before, drawn(ids[1]));
        before = drawn(ids[0]);
        // A null action also redraws.
        receive(null);
        assertNotSame(before, drawn(ids[0]));
    }

    @Test
    public void serviceTickerRedrawsEverySecondUntilDestroyed() throws Exception {
        int id = widgets().createWidget(MainWidgetProvider.class, R.layout.widget_clock);
        ServiceController<MainWidgetService> service = Robolectric.buildService(MainWidgetService.class).create();
        Object ticker = service.get().subscriber;
        // create() has already run onCreate; a second call must keep the same subscriber rather
        // than start a second ticker.
        service.get().onCreate();
        assertSame(ticker, service.get().subscriber);

        Bitmap before = drawn(id);
        // Real time passes here, not looper time: 2.1 s covers at least two one-second ticks, and
        // idle() then runs what they posted to the main thread.
        Thread.sleep(2100);
        idle();
        assertNotSame(before, drawn(id));

        // After destroy, the same wait brings no new drawing.
        service.destroy();
        idle();
        before = drawn(id);
        Thread.sleep(2100);
        idle();
        assertSame(before, drawn(id));
    }
}
