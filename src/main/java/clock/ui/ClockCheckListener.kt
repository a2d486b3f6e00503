package clock.ui

import android.content.Context
import android.widget.CompoundButton
import app.watchface.WatchFaceTheme

/**
 * The animation check box: stores whether the second hand sweeps, and shows or hides it.
 */
class ClockCheckListener(val context: Context, val fragment: ClockFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Without an active theme nothing is stored, but the preview still refreshes.
        WatchFaceTheme.activeTheme?.animated = isChecked
        fragment.refreshPreview(context)
    }
}
