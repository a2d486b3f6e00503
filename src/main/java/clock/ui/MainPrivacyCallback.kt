package clock.ui

import android.content.DialogInterface
import android.preference.PreferenceManager

/**
 * The privacy dialog's buttons: 0 agrees, stores it and goes on as an agreed start does; 1 does
 * not agree and leaves the app.
 */
class MainPrivacyCallback(
    val fragment: MainPagerFragment,
    val dialog: PrivacyPolicyDialogFragment,
    val action: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        // The dialog closes first on either button.
        dialogInterface.dismiss()
        if (action == 0) {
            val context = fragment.requireContext()
            // apply() updates the preferences in memory at once and writes them to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(jp.co.gartalio.teltarel.R.string.pref_key_agreed_privacy_policy), true)
                .apply()
            t1.a_2.o(fragment.requireActivity(), context, fragment)
        } else {
            // Every action but 0 finishes the activity.
            fragment.requireActivity().finish()
        }
    }
}
