package settings;

import android.content.DialogInterface;

/**
 * "Cancel" on the unlock prompt: closes it and leaves the row locked.
 */
public final class AdPromptNegativeListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing is written to UnlockList, so the row's hands stay locked.
        dialog.dismiss();
    }
}
