/*
 * Serves watch-face theme values from two statically cached ClockSettings objects, each filled by
 * ClockDatabase.load(context) on first use. Most getters take an active flag that picks the active
 * copy or the default copy; the ...Name getters and every setter use only the active copy. Colour
 * fields are stored as hex digits without a '#', which the int getters add before calling
 * Color.parseColor. Setters change the cached active object in memory and write nothing back here,
 * so later reads see the change for as long as that cached object is kept.
 */
package app.watchface;

import android.content.Context;
import android.graphics.Color;

import java.util.LinkedHashMap;

import model.ClockSettings;
import kotlin.jvm.internal.Intrinsics;
import database.ClockDatabase;
import settings.WidgetScale;

public abstract class WatchFaceTheme {
    /**
     * Filled lazily by the same ClockDatabase.load call as activeTheme; nothing in this class
     * resets either field, so once loaded each stays until other code assigns it.
     */
    public static ClockSettings defaultTheme;
    /**
     * The only copy that the setters change and that the ...Name getters read.
     */
    public static ClockSettings activeTheme;

    public static float minScale = -1.0f;
    public static float maxScale = -1.0f;
    /**
     * Keyed by widget id; insertion order is kept for iteration.
     */
    public static final LinkedHashMap<Integer, WidgetScale> scaleFactors = new LinkedHashMap<>();

    /**
     * Loads the chosen theme if its cache is empty, then turns the stored colour text into an int;
     * for example a stored "1A2B3C" becomes "#1A2B3C" and parses to 0xFF1A2B3C, with full alpha
     * added.
     */
    public static int getBackgroundColor(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            // With the '#' prefix, Color.parseColor accepts only six (RRGGBB) or eight (AARRGGBB)
            // hex digits and throws IllegalArgumentException for anything else.
            return Color.parseColor("#"+activeTheme.backgroundColor);
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return Color.parseColor("#"+defaultTheme.backgroundColor);
    }

    /**
     * Returns the raw stored text without '#', from the active theme only, so it gives back
     * exactly what setBackgroundColor stored.
     */
    public static String getBackgroundColorName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        return activeTheme.backgroundColor;
    }

    public static int getAccentIndex(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return activeTheme.accentIndex;
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return defaultTheme.accentIndex;
    }

    public static int getHandsColor(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return Color.parseColor("#"+activeTheme.handsColor);
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return Color.parseColor("#"+defaultTheme.handsColor);
    }

    public static String getHandsColorName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        return activeTheme.handsColor;
    }



    public static String getThemeName(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return activeTheme.name;
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return defaultTheme.name;
    }

    /**
     * Builds a drawable name from the selected theme's name and a part suffix and resolves it with
     * Resources.getIdentifier, which returns 0 when no drawable has that name; with theme "trogir"
     * and handIndex 3 the lookup is for "hand_trogir_minute_shadow".
     */
    public static int getHandDrawableId(Context context, int handIndex, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The active flag decides which cached theme supplies the name, so the same index can give
        // different drawables for the active and default themes.
        String themeName = getThemeName(context, active);
        int handId;
        switch (handIndex) {
            case 1:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_hour_shadow", "drawable", context.getPackageName());
                break;
            case 2:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_minute", "drawable", context.getPackageName());
                break;
            case 3:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_minute_shadow", "drawable", context.getPackageName());
                break;
            case 4:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_hour_pin", "drawable", context.getPackageName());
                break;
            case 5:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_minute_pin", "drawable", context.getPackageName());
                break;
            case 6:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_origin", "drawable", context.getPackageName());
                break;
            case 7:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_origin_shadow", "drawable", context.getPackageName());
                break;
            // Index 0, negative values and anything above 7 all land here and give the plain hour
            // hand, for example "hand_trogir_hour".
            default:
                handId = context.getResources().getIdentifier("hand_" + themeName + "_hour", "drawable", context.getPackageName());
        }
        return handId;
    }

    public static int getDialStyle(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return activeTheme.dialStyle;
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return defaultTheme.dialStyle;
    }

    public static int getNumeralsColor(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return Color.parseColor("#"+activeTheme.numeralsColor);
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return Color.parseColor("#"+defaultTheme.numeralsColor);
    }

    public static String getNumeralsColorName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        return activeTheme.numeralsColor;
    }

    /**
     * Widget ids with no entry fall back to a factor of 1.
     */
    public static float getScaleFactor(int density) {
        // The argument is used as the map key; a key that is present but mapped to null passes
        // this check and then fails checkNotNull with an exception instead of falling back.
        if(scaleFactors.containsKey(density)) {
            WidgetScale scaleFactor = scaleFactors.get(density);
            Intrinsics.checkNotNull(scaleFactor);
            return scaleFactor.factor;
        }
        return 1f;
    }

    public static int getFaceIndex(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return activeTheme.faceIndex;
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return defaultTheme.faceIndex;
    }

    public static int getScaleColor(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return Color.parseColor("#"+activeTheme.scaleColor);
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return Color.parseColor("#"+defaultTheme.scaleColor);
    }

    public static String getScaleColorName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        return activeTheme.scaleColor;
    }

    /**
     * Intrinsics.areEqual compares by equals and tolerates null, so a null theme name gives false
     * rather than an exception.
     */
    public static boolean isTrogirTheme(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Intrinsics.areEqual(getThemeName(context, active), "trogir");
    }

    public static boolean isAnimated(Context context, boolean active) {
        Intrinsics.checkNotNullParameter(context, "context");
        if(active) {
            if(activeTheme == null)
                activeTheme = ClockDatabase.load(context);
            return activeTheme.animated;
        }
        if(defaultTheme == null)
            defaultTheme = ClockDatabase.load(context);
        return defaultTheme.animated;
    }

    /**
     * Loads the active theme if needed and overwrites its field in memory only; if load yields
     * null the call changes nothing. The new text is later parsed by getBackgroundColor(context,
     * true), so it should be hex digits without '#'.
     */
    public static void setBackgroundColor(Context context, String backgroundColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        ClockSettings clockSettings = activeTheme;
        if(clockSettings != null)
            clockSettings.backgroundColor = backgroundColor;
    }

    /**
     * Same load-then-overwrite steps as setBackgroundColor, for the hands colour read by
     * getHandsColor.
     */
    public static void setHandsColor(Context context, String handsColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handsColor, "handsColor");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        ClockSettings clockSettings = activeTheme;
        if(clockSettings != null)
            clockSettings.handsColor = handsColor;
    }

    /**
     * Same steps again; the value is later parsed by getNumeralsColor, so it must fit the same hex
     * format.
     */
    public static void setNumeralsColor(Context context, String numeralsColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(numeralsColor, "numeralsColor");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        ClockSettings clockSettings = activeTheme;
        if(clockSettings != null)
            clockSettings.numeralsColor = numeralsColor;
    }

    /**
     * Same steps for the scale colour, which getScaleColor parses and getScaleColorName returns
     * unchanged.
     */
    public static void setScaleColor(Context context, String scaleColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scaleColor, "scaleColor");
        if(activeTheme == null)
            activeTheme = ClockDatabase.load(context);
        ClockSettings clockSettings = activeTheme;
        if(clockSettings != null)
            clockSettings.scaleColor = scaleColor;
    }

}
