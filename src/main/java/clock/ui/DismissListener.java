package clock.ui;

import android.content.DialogInterface;

/**
 * Action -1 only dismisses. Every other action does the same thing: it clears owner.licenseDialog
 * before dismissing, so the about screen can open a dialog again.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public final int action;
    public final AboutFragment owner;


    /**
     * Only closes the dialog, for dialogs outside the about screen.
     */
    public DismissListener() {
        this(null, -1);
    }

    public DismissListener(AboutFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }


    public final void onClick(DialogInterface dialog, int index) {

        switch(this.action) {
            case -1: {
                dialog.dismiss();
                return;
            }
            case 0: {
                AboutFragment aboutFragment = this.owner;
                aboutFragment.licenseDialog = null;
                dialog.dismiss();
                return;
            }
            default: {
                AboutFragment aboutFragment2 = this.owner;
                aboutFragment2.licenseDialog = null;
                dialog.dismiss();
                return;
            }
        }
    }
}
