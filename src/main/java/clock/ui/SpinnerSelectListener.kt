package clock.ui

import android.content.Context
import android.view.View
import android.widget.AdapterView
import app.watchface.WatchFaceTheme

/**
 * Mode 0 is the numerals spinner and mode 1 the scale spinner: the chosen position is the stored
 * style (0 = none), and the preview shows its icons.
 */
class SpinnerSelectListener(
    val fragment: ClockFragment,
    val view: View,
    val context: Context,
    val mode: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
        // Without an active theme, nothing is stored or shown.
        val theme = WatchFaceTheme.activeTheme ?: return
        if (mode == 0) {
            // The position is stored as it is, so the spinner entries must stay in style order,
            // with none first.
            theme.dialStyle = position
            ClockFragment.setHandIcons(view, position)
        } else {
            theme.faceIndex = position
            ClockFragment.setScaleIcons(view, position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
