/*
 * Shows a colour picker for one of four watch-face colours, chosen by which argument key is
 * present, and keeps the colour wheel and a six-digit hex field in step. The starting colour is
 * parsed from that argument and converted to HSV, which seeds both the wheel and the field.
 * HexTextWatcher and HexInputListener handle edits to the field, and clicks on the current-colour
 * area go through ClickHandler kind 0. Dismissal hides the keyboard and releases the field.
 */
package clock.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import H.i_2
import colorpicker.ColorPickResultListener
import com.google.android.gms.internal.measurement.M1_2
import e.b_2
import jp.co.gartalio.teltarel.R
import jp.co.gartalio.planetcolorpicker.ColorPickerView
import resources.ClockCheckListener
import kotlin.jvm.internal.Ref

class ColorPickerDialog : BaseDialogFragment() {
    @JvmField var colorConfig: ColorPickResultListener? = null
    /**
     * Set while the dialog is built and cleared on dismiss; ClickHandler and HexInputListener
     * reach the field through this reference.
     */
    @JvmField var hexField: EditText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = View.inflate(context, R.layout.b_fragment_hex_color_picker, null)
        // which color is being edited: 0 hands, 1 numerals, 2 scale, 3 background
        val state = Ref.IntRef()
        var hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
        val builder = i_2(requireContext(), R.style.CustomDialogTheme)
        val params = builder.v as b_2
        params.m = content
        // Keys are checked in the order hands, numerals, scale, background, and only the first one
        // present is used. With none present, state stays 0 and hsv stays all zero, which is
        // black.
        if (arguments!!.containsKey("handsColor")) {
            state.element = 0
            val color = Color.parseColor("#" + arguments!!.getString("handsColor"))
            hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
        } else if (arguments!!.containsKey("numeralsColor")) {
            state.element = 1
            val color = Color.parseColor("#" + arguments!!.getString("numeralsColor"))
            hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
        } else if (arguments!!.containsKey("scaleColor")) {
            state.element = 2
            val color = Color.parseColor("#" + arguments!!.getString("scaleColor"))
            hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
        } else if (arguments!!.containsKey("backgroundColor")) {
            state.element = 3
            val color = Color.parseColor("#" + arguments!!.getString("backgroundColor"))
            hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
        }
        if (arguments!!.containsKey("positiveButtonLabel")) {
            params.f = arguments!!.getString("positiveButtonLabel")
            params.g = positiveListener
        }
        if (arguments!!.containsKey("negativeButtonLabel")) {
            params.h = arguments!!.getString("negativeButtonLabel")
            params.i = negativeListener
        }
        // HSVToColor yields an opaque colour, so toHexString gives eight digits beginning with ff,
        // and substring(2) keeps six. For example, hue 0, saturation 1, value 1 gives ffff0000,
        // then ff0000.
        val hex = java.lang.Integer.toHexString(Color.HSVToColor(hsv))
        val color_hex_field = hex.substring(2)
        val view_color_selection_color_picker = content.findViewById<ColorPickerView>(R.id.color_picker_view)
        hexField = content.findViewById(R.id.hex_color_field)
        val view_color_selection_color_current = content.findViewById<RelativeLayout>(R.id.color_current_layout)
        hexField?.setText(color_hex_field)
        hexField?.setSelection(6)
        hexField?.setOnEditorActionListener(HexInputListener(this, view_color_selection_color_picker))
        hexField?.addTextChangedListener(HexTextWatcher(this, view_color_selection_color_picker, state))
        val listener = M1_2(this, 24, state)
        val hue = hsv[0]
        val saturation = hsv[1]
        val value = hsv[2]
        view_color_selection_color_picker.updateColorWheel(listener, hue, saturation, value)
        view_color_selection_color_current.setOnClickListener(ClickHandler(0, this))
        // Back presses and touches outside do not cancel this dialog.
        this.isCancelable = false
        val dialog = builder.f()
        dialog.window!!.setDimAmount(0.0f)
        dialog.show()
        // The buttons are looked up only after show(); a missing button gives null and is skipped
        // by the safe calls.
        val positive = dialog.findViewById<TextView>(android.R.id.button1)
        positive?.setTypeface(ClockCheckListener.loadTypeface(requireContext(), R.font.barlow_medium))
        val negative = dialog.findViewById<TextView>(android.R.id.button2)
        negative?.setTypeface(ClockCheckListener.loadTypeface(requireContext(), R.font.barlow_medium))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The keyboard is hidden using the field's window token before the reference is dropped.
        if (hexField != null) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(hexField!!.windowToken, 0)
            hexField = null
        }
    }

}
