// Stand-in for AppCompat's AlertDialog.Builder: v holds the parameters, f() creates the dialog
// on the platform's AlertDialog.
package H;

import android.app.AlertDialog;
import android.content.Context;

import e.b_2;

public final class i_2 {
    public final Context context;
    public final int themeResId;
    public final Object v = new b_2();

    public i_2(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    /**
     * Gives a platform AlertDialog; AppCompat's create() gives its own AlertDialog class.
     */
    public final AlertDialog f() {
        b_2 params = (b_2) v;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeResId).setView(params.m);
        if (params.f != null) {
            builder.setPositiveButton(params.f, params.g);
        }
        if (params.h != null) {
            builder.setNegativeButton(params.h, params.i);
        }
        return builder.create();
    }
}
