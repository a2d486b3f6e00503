// Stand-in for AndroidX's DialogFragment, on the platform's android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    /** The arguments. */
    public Bundle z;
    /** Whether the dialog can be cancelled. */
    public boolean r0 = true;
    /** The dialog, once created. */
    public Dialog w0;

    /** Creates the dialog. */
    public Dialog N() {
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        w0 = N();
        setCancelable(r0);
        return w0;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        z = args;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final void show(G_2 manager, String tag) {
        show(manager.a, tag);
    }
}
