// Stand-in for AppCompat's AlertController.AlertParams: m the view, f/g the positive button's
// label and listener, h/i the negative button's.
package e;

import android.content.DialogInterface;
import android.view.View;

public final class b_2 {
    public View m;
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
}
