package timing

import android.os.Handler
import android.widget.FrameLayout
import clock.ui.ClockFragment

/**
 * Turns the preview's hands to the current time every interval, for as long as the handler it
 * was posted on is still the fragment's.
 */
class ClockTickTask(val fragment: ClockFragment, val interval: Long, val preview: FrameLayout) : Runnable {
    /**
     * Captured once, at construction.
     */
    val handler: Handler? = fragment.mHandler

    override fun run() {
        // Stops for good once the fragment clears or replaces mHandler, because the task never
        // posts itself again.
        if (handler == null || fragment.mHandler !== handler) return
        ClockFragment.setHandRotations(preview)
        handler.postDelayed(this, interval)
    }
}
