// Stand-in for AndroidX's DialogFragment, on the platform's android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    /** The arguments. */
    public Bundle mArguments;
    /** Whether the dialog can be cancelled. */
    public boolean mCancelable = true;
    /** The dialog, once created. */
    public Dialog mDialog;

    /** Creates the dialog. */
    public Dialog N() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = N();
        setCancelable(mCancelable);
        return mDialog;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
