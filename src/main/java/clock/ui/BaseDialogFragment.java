/*
 * Dialog base that holds positive and negative button listeners for subclasses such as
 * MessageDialogFragment to attach.
 */
package clock.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
}
