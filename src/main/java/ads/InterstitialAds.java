/*
 * Draws the saved watch face into a bitmap and pushes it to each placed home-screen widget, and
 * holds the static ad state of the settings page. updateWidgets asks drawClock for one bitmap per
 * widget id. drawClock stacks layers from the back: face, scale, numerals, hour hand, minute hand,
 * an optional extra pair, and an optional second hand. Each layer goes through layer(), which
 * tints, fades and rotates one drawable about the centre. Each styled part is a pair of drawables:
 * the untinted one is drawn first and the tinted one over it.
 */
package ads;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.ed;

import java.util.Calendar;

import app.watchface.WatchFaceTheme;
import clock.ui.ClockFragment;
import jp.co.gartalio.teltarel.MainWidgetProvider;
import jp.co.gartalio.teltarel.MainWidgetService;
import jp.co.gartalio.teltarel.R;

/**
 * The interstitial ad state of the settings page, and the drawing of the home-screen widgets.
 */
public final class InterstitialAds {
    public static ClockFragment owner;
    public static ed loadedAd;
    /** Runs once the shown ad is dismissed. */
    public static Runnable pendingCallback;
    public static int loadState = -1;

    /** Numerals and scale styles 1 to 3, as the settings page shows them. */
    public static final int[][] NUMERALS = {{R.drawable.hand1_1, R.drawable.hand1_2}, {R.drawable.hand3_1, R.drawable.hand3_2}, {R.drawable.hand5_1, R.drawable.hand5_2}};
    /**
     * Indexed by stored style minus one; within a pair, [1] is drawn untinted underneath and [0]
     * is drawn tinted on top.
     */
    public static final int[][] SCALES = {{R.drawable.scale2_1, R.drawable.scale2_2}, {R.drawable.scale3_1, R.drawable.scale3_2}, {R.drawable.scale4_1, R.drawable.scale4_2}};

    /**
     * Draws the saved clock for every placed widget at its scale factor and pushes it; the layout
     * also binds the widget service.
     */
    public static void updateWidgets(Context context, AppWidgetManager manager) {
        // With no widgets placed, the array is empty and nothing is drawn or pushed.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, MainWidgetProvider.class));
        for (int id : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clock);
            // Each widget id has its own scale factor, so each widget gets its own bitmap.
            views.setImageViewBitmap(R.id.widget_clock, drawClock(context, WatchFaceTheme.getScaleFactor(id)));
            views.setRemoteAdapter(R.id.widget_list, new Intent(context, MainWidgetService.class));
            manager.updateAppWidget(id, views);
        }
    }

    /** The saved clock at the current time, on a face of 320 units times the factor. */
    public static Bitmap drawClock(Context context, float factor) {
        // Rounded and kept at least 1, because createBitmap rejects a zero side; a factor of 0.5
        // gives 160 by 160.
        int side = Math.max(1, Math.round(320 * factor));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Turns the stored percentage into 0 to 255 with integer division, so 50 gives 12750 / 100
        // = 127.
        int alpha = WatchFaceTheme.getAccentIndex(context, false) * 255 / 100;
        layer(context, canvas, R.drawable.clock_face, WatchFaceTheme.getBackgroundColor(context, false), alpha, 0f);
        int scale = WatchFaceTheme.getFaceIndex(context, false);
        // Style 0 (none) and any out-of-range value draw no scale, which also keeps the array
        // index in bounds.
        if (scale >= 1 && scale <= 3) {
            layer(context, canvas, SCALES[scale - 1][1], null, 255, 0f);
            layer(context, canvas, SCALES[scale - 1][0], WatchFaceTheme.getScaleColor(context, false), 255, 0f);
        }
        int numerals = WatchFaceTheme.getDialStyle(context, false);
        if (numerals >= 1 && numerals <= 3) {
            layer(context, canvas, NUMERALS[numerals - 1][1], null, 255, 0f);
            layer(context, canvas, NUMERALS[numerals - 1][0], WatchFaceTheme.getNumeralsColor(context, false), 255, 0f);
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        float second = now.get(Calendar.SECOND);
        // HOUR is the 12-hour field (0 to 11), and a full turn is 720 minutes, so 3:30 gives (180
        // + 30) * 0.5 = 105 degrees.
        float hourAngle = (now.get(Calendar.HOUR) * 60 + minute) * 360f / 720;
        // The minute hand includes the seconds: at 15 minutes 30 seconds it is 15.5 * 6 = 93
        // degrees.
        float minuteAngle = (minute + second / 60f) * 360f / 60f;
        int hands = WatchFaceTheme.getHandsColor(context, false);
        // Hand drawable indices come in pairs: 1 and 0 for the hour, 3 and 2 for the minute, 7 and
        // 6 for the extra unrotated pair, with the odd one untinted underneath.
        layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 1, false), null, 255, hourAngle);
        layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 0, false), hands, 255, hourAngle);
        layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 3, false), null, 255, minuteAngle);
        layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 2, false), hands, 255, minuteAngle);
        if (WatchFaceTheme.isTrogirTheme(context, false)) {
            layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 7, false), null, 255, 0f);
            layer(context, canvas, WatchFaceTheme.getHandDrawableId(context, 6, false), hands, 255, 0f);
        }
        if (WatchFaceTheme.isAnimated(context, false)) {
            // 6 degrees per whole second, so the second hand steps rather than sweeps.
            layer(context, canvas, R.drawable.hand11_2, null, 255, second * 6f);
            layer(context, canvas, R.drawable.hand11_1, hands, 255, second * 6f);
        }
        return bitmap;
    }

    /** Draws one square layer over the whole face, tinted when a colour is given, turned by the angle. */
    public static void layer(Context context, Canvas canvas, int drawableId, Integer color, int alpha, float angle) {
        // Id 0 means the theme has no drawable for this layer, so it is skipped.
        if (drawableId == 0) {
            return;
        }
        // mutate gives this drawable its own state, so the tint and alpha do not carry over to
        // other drawables loaded from the same resource.
        Drawable drawable = context.getDrawable(drawableId).mutate();
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        if (color != null) {
            drawable.setTint(color);
        }
        drawable.setAlpha(alpha);
        // save and restore confine the rotation to this layer, so the next layer starts unrotated.
        canvas.save();
        canvas.rotate(angle, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
