package com.google.android.gms.internal.measurement;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import ads.InterstitialAds;
import clock.ui.ColorPickerDialog;
import io.reactivex.rxjava3.functions.Consumer;
import jp.co.gartalio.planetcolorpicker.ColorPickerView;

/**
 * One class for three small callbacks, chosen by kind: 24 is the colour picker's listener, which
 * shows each picked colour in the dialog's hex field (whose watcher reports it); 25 is the widget
 * service's tick, which redraws the widgets; 1 is a factory of the consent form.
 */
public final class M1_2 implements ColorPickerView.OnColorChangedListener, Consumer<Object> {
    public final Object first;
    public final int kind;
    public final Object second;

    public M1_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onColorChanged(int color) {
        // Valid only for kind 24, where first is the dialog; any other object fails the cast.
        ColorPickerDialog dialog = (ColorPickerDialog) first;
        if (dialog.hexField != null) {
            // Six hex digits, without the alpha byte.
            dialog.hexField.setText(Integer.toHexString(color).substring(2));
        }
    }

    @Override
    public void accept(Object tick) {
        // Kind 25 only: first must be a Context and second the manager; the tick itself is not
        // read.
        InterstitialAds.updateWidgets((Context) first, (AppWidgetManager) second);
    }
}
