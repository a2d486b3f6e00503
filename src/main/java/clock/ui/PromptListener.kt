package clock.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * The update (2) and review (0) prompts' button: both open the app's store page.
 */
class PromptListener(val fragment: MainPagerFragment, val action: Int) : DialogInterface.OnClickListener {

    /**
     * action is not read; both prompts open the same page.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName)
        // Throws if no app on the device handles the link.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
