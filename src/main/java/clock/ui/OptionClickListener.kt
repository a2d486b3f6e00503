package clock.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * A colour swatch of the settings page. Codes by row: hands 1-5, numerals 9 and 13-16, scale
 * 17-20 and 0, background 6-8 and 10-12. The last swatch of a row opens the colour picker for that
 * row; the others apply the colour they show.
 */
class OptionClickListener(val fragment: ClockFragment, val context: Context, val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Targets as applyColorChoice takes them: 0 hands, 1 numerals, 2 scale, 3 background.
        val target = when (code) {
            in 1..5 -> 0
            9, in 13..16 -> 1
            0, in 17..20 -> 2
            else -> 3
        }
        when (code) {
            // The last swatch of each row: 5 hands, 16 numerals, 0 scale, 12 background.
            5, 16, 0, 12 -> fragment.showColorPicker(context, target)
            else -> fragment.applyColorChoice(
                target, context, String.format("%06x", (v.background as ColorDrawable).color and 0xffffff)
            )
        }
    }
}
