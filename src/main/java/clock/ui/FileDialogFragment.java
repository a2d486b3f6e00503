/*
 * Builds an alert dialog whose message is the UTF-8 text of the asset named in the "fileName"
 * argument. A positive or negative button is added only when its label argument is present, and it
 * uses the listener held by the base class.
 */
package clock.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.gartalio.teltarel.R;

/**
 * Shows the text of the asset named by "fileName", with the buttons whose labels are given.
 */
public class FileDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog N() {
        Bundle args = this.mArguments;
        String text;
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = this.requireContext().getAssets().open(args.getString("fileName"))) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable asset leaves the dialog with an empty message instead of failing.
            text = "";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), R.style.MessageDialogTheme).setMessage(text);
        // Without the label key there is no button, so at least one label is needed to close the
        // dialog, given that it cannot be cancelled.
        if (args.containsKey("positiveButtonLabel")) {
            builder.setPositiveButton(args.getString("positiveButtonLabel"), this.positiveListener);
        }
        if (args.containsKey("negativeButtonLabel")) {
            builder.setNegativeButton(args.getString("negativeButtonLabel"), this.negativeListener);
        }
        // Closes only through its buttons.
        this.mCancelable = false;
        return builder.create();
    }
}
