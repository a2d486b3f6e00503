/*
 * Handles the opacity seek bar: each change stores the percentage in the active theme, writes it
 * to a label, and sets the preview's background and shadow alpha to match.
 */
package clock.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.watchface.WatchFaceTheme
import jp.co.gartalio.teltarel.R
import java.util.Locale

/**
 * The opacity seek bar: stores the percentage, shows it as "%3d" and sets the background's and
 * the shadow's alpha.
 */
class SeekBarListener(
    val context: Context,
    val fragment: ClockFragment,
    val view: View,
    val text: TextView,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // With no active theme, nothing is stored, but the label and the preview still update.
        WatchFaceTheme.activeTheme?.accentIndex = progress
        // Pads to three characters, so 5 shows as "  5", which keeps the label's width steady.
        text.text = String.format(Locale.US, "%3d", progress)
        // Progress runs from 0 to 100, so 50 becomes an alpha of 0.5.
        val alpha = progress / 100.0f
        view.findViewById<ImageView>(R.id.background).alpha = alpha
        view.findViewById<ImageView>(R.id.shadow2).alpha = alpha
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
