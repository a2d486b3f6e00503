/*
 * Keeps the color picker in step with a hex text field. Once the field holds exactly six
 * characters, it parses them as an RGB color, moves the picker to that color and reports it to the
 * dialog's colorConfig listener, together with the value held in the shared colorHolder.
 */
package clock.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import jp.co.gartalio.planetcolorpicker.ColorPickerView;

import colorpicker.ColorPickResultListener;
import kotlin.jvm.internal.Ref;

public final class HexTextWatcher implements TextWatcher {

    public final ColorPickerDialog dialog;
    public final ColorPickerView pickerView;
    public final Ref.IntRef colorHolder;


    public HexTextWatcher(ColorPickerDialog dialog, ColorPickerView view, Ref.IntRef colorHolder) {
        super();
        this.dialog = dialog;
        this.pickerView = view;
        this.colorHolder = colorHolder;
    }


    @Override
    public void afterTextChanged(Editable v) {

        ColorPickerDialog dialog = this.dialog;
        if(!dialog.hexField.isFocused()) {
            View hexField = dialog.hexField;
            if(hexField != null) {
                hexField.requestFocus();
            }
        }
        // Only six-character text is acted on, so shorthand and eight-digit forms are ignored. For
        // example, FF8800 becomes #FF8800, an opaque color, while text containing a non-hex
        // character makes parseColor throw and is skipped.
        if(v.length() == 6) {
            int color;
            try {
                StringBuilder sb = new StringBuilder();
                sb.append('#');
                sb.append(v);
                color = Color.parseColor(sb.toString());
            }
            catch(Exception exception) {
                // the text is not a valid color, leave the picker unchanged
                return;
            }
            ColorPickerView pickerView = this.pickerView;
            // When the color is unchanged, the stored HSV is applied again instead of being
            // converted from RGB, which keeps the current hue; colorToHSV would give hue 0 for a
            // gray such as 808080.
            if(pickerView.getCurrentColor() == color) {
                pickerView.setHsv(pickerView.getCurrentHsv()[0], pickerView.getCurrentHsv()[1], pickerView.getCurrentHsv()[2]);
                pickerView.invalidate();
            }
            else {
                float[] data = new float[3];
                Color.colorToHSV(color, data);
                pickerView.setHsv(data[0], data[1], data[2]);
                pickerView.invalidate();
            }
            ColorPickResultListener listener = this.dialog.colorConfig;
            if(listener != null) {
                listener.onColorPicked(this.colorHolder.element, color);
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
