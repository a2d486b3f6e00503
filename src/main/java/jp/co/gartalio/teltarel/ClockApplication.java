/*
 * On every configuration change, sends an explicit SCREEN_ROTATION broadcast to the widget
 * provider, whose onReceive answers it by running onUpdate for all its widgets.
 */
package jp.co.gartalio.teltarel;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ClockApplication extends Application {
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent("jp.co.gartalio.teltarel.SCREEN_ROTATION");
        // An explicit component limits delivery to this app's provider.
        intent.setComponent(new ComponentName(getPackageName(), MainWidgetProvider.class.getName()));
        sendBroadcast(intent);
    }
}
