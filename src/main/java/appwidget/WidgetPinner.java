package appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

/**
 * Asks the launcher to pin the widget to the home screen.
 */
public final class WidgetPinner {
    /**
     * False when the launcher cannot pin widgets; no extras are passed.
     */
    public static boolean requestPin(AppWidgetManager manager, ComponentName provider, PendingIntent callback) {
        return manager.requestPinAppWidget(provider, null, callback);
    }
}
