/*
 * Handles an editor action on the dialog's hex field by hiding the keyboard, dropping focus and
 * rewriting the text from the picker's current colour, so the field shows what the picker holds.
 */
package clock.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import jp.co.gartalio.planetcolorpicker.ColorPickerView

class HexInputListener(
    val dialog: ColorPickerDialog,
    val picker: ColorPickerView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val imm = dialog.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(dialog.hexField!!.windowToken, 0)
        dialog.hexField?.clearFocus()
        // show the picker's color as hex without the alpha byte
        dialog.hexField?.setText(Integer.toHexString(picker.currentColor).substring(2))
        dialog.hexField?.setSelection(6)
        // Returning true marks the action as consumed.
        return true
    }

}
