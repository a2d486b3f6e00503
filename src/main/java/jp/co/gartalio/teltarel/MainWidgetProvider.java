/*
 * Widget provider that stores a scale factor per widget from the size each widget reports, then
 * refreshes all widgets. onUpdate reads each widget's options, picks minimum or maximum dimensions
 * by orientation, puts a scale in WatchFaceTheme.scaleFactors keyed by widget id and calls
 * InterstitialAds.updateWidgets. onReceive lets the base class dispatch first, then for the
 * rotation, update, package-replaced, enabled and options-changed actions collects every id of
 * this provider and runs onUpdate again.
 */
package jp.co.gartalio.teltarel;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import ads.InterstitialAds;
import kotlin.jvm.internal.Intrinsics;
import model.ClockSettings;
import settings.WidgetScale;
import app.watchface.WatchFaceTheme;

public final class MainWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Configuration config = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        boolean isPortrait = config.orientation == 1;
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int width;
            int height;
            int j = appWidgetIds[i];
            AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(context);
            // Portrait pairs the minimum width with the maximum height, landscape the maximum
            // width with the minimum height; these options are in dp.
            if (isPortrait) {
                width = appWidgetManager1.getAppWidgetOptions(j).getInt("appWidgetMinWidth", 0);
            } else {
                width = appWidgetManager1.getAppWidgetOptions(j).getInt("appWidgetMaxWidth", 0);
            }
            AppWidgetManager appWidgetManager1_1 = AppWidgetManager.getInstance(context);
            if (isPortrait) {
                height = appWidgetManager1_1.getAppWidgetOptions(j).getInt("appWidgetMaxHeight", 0);
            } else {
                height = appWidgetManager1_1.getAppWidgetOptions(j).getInt("appWidgetMinHeight", 0);
            }
            String msg = "MainWidgetProvider#onUpdate " + j + " size:" + width + "*" + height;
            Intrinsics.checkNotNullParameter(msg, "msg");
            ClockSettings defaultSettings = WatchFaceTheme.defaultTheme;
            // The clock face is laid out for 320 units; scale by the shorter side.
            WidgetScale scale = new WidgetScale();
            // Width 0 means no size was reported, so the face is drawn unscaled.
            if (width == 0) {
                scale.factor = 1.0f;
            } else if (width < height) {
                // Divides by the shorter side, e.g. 250x180 gives 180/320 = 0.5625.
                scale.factor = ((float) width) / 320;
            } else {
                scale.factor = ((float) height) / 320;
            }
            // Replaces any earlier factor for the same widget id.
            WatchFaceTheme.scaleFactors.put(j, scale);
            i += 1;
        }
        int serviceFlag = MainWidgetService.DEFAULT_VALUE;
        InterstitialAds.updateWidgets(context, appWidgetManager);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onReceive(context, intent);
        String action = intent.getAction();
        // An intent without an action is handled as a widget update.
        if (action == null) {
            action = "android.appwidget.action.APPWIDGET_UPDATE";
        }
        switch (action) {
            case "jp.co.gartalio.teltarel.SCREEN_ROTATION": break;
            // For this action the base class has already called onUpdate, so onUpdate runs a
            // second time below, now with every id.
            case "android.appwidget.action.APPWIDGET_UPDATE": break;
            case "android.intent.action.MY_PACKAGE_REPLACED": break;
            case "android.appwidget.action.APPWIDGET_ENABLED": break;
            case "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS": break;
            // Unknown actions end here after the base class has handled them, with no refresh.
            default:
                String msg = "WidgetProvider#onReceive Action:".concat(action);
                Intrinsics.checkNotNullParameter(msg, "msg");
                return;
        }
        ComponentName componentName = new ComponentName(context.getPackageName(), MainWidgetProvider.class.getName());
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Intrinsics.checkNotNull(appWidgetIds);
        onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
