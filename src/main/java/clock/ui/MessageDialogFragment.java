/*
 * Builds a non-cancelable message dialog from the fragment arguments. The message, positive button
 * and negative button each appear only when their key is present, and the buttons use the
 * listeners inherited from BaseDialogFragment. After the dialog is shown, its buttons and message
 * text are restyled with the Lato font.
 */
package clock.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.BaseBundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import resources.ClockCheckListener;
import jp.co.gartalio.teltarel.R;

public final class MessageDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog N() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), R.style.MessageDialogTheme);

        BaseBundle args = this.mArguments;
        Boolean b = args != null ? args.containsKey("message") : null;

        if(b) {
            BaseBundle args2 = this.mArguments;
            builder.setMessage(args2 != null ? args2.getString("message") : null);
        }

        BaseBundle args3 = this.mArguments;
        b = args3 != null ? args3.containsKey("positiveButtonLabel") : null;

        if(b) {
            BaseBundle args4 = this.mArguments;
            builder.setPositiveButton((args4 != null ? args4.getString("positiveButtonLabel") : null), this.positiveListener);
        }

        BaseBundle args5 = this.mArguments;
        b = args5 != null ? args5.containsKey("negativeButtonLabel") : null;

        if(b) {
            BaseBundle args6 = this.mArguments;
            builder.setNegativeButton((args6 != null ? args6.getString("negativeButtonLabel") : null), this.negativeListener);
        }

        // Clearing mCancelable, and the same flag on any existing dialog, stops back presses and
        // outside taps from closing it, so only a button can.
        this.mCancelable = false;
        Dialog current = this.mDialog;
        if(current != null) {
            current.setCancelable(false);
        }

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();

        // A dim amount of 0 leaves the content behind the dialog undimmed.
        window.setDimAmount(0.0f);

        // The dialog is shown before the lookups below because AlertDialog creates its button and
        // message views only when shown. A button whose label was not supplied is absent, which is
        // why those lookups are null-checked.
        dialog.show();

        Button btn1 = (Button)dialog.findViewById(android.R.id.button1);
        if(btn1 != null) {
            btn1.setTypeface(ClockCheckListener.loadTypeface(this.requireContext(), R.font.lato));
        }

        Button btn2 = (Button)dialog.findViewById(android.R.id.button2);
        if(btn2 != null) {
            btn2.setTypeface(ClockCheckListener.loadTypeface(this.requireContext(), R.font.lato));
        }

        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(ClockCheckListener.loadTypeface(this.requireContext(), R.font.lato));
        textView.setTextColor(this.requireContext().getColor(R.color.dialog_text));
        // Size 14 is in scaled pixels, and the 1.5 multiplier spaces lines at one and a half times
        // their height.
        textView.setTextSize(14.0f);
        textView.setLineSpacing(0.0f, 1.5f);

        return dialog;
    }
}
