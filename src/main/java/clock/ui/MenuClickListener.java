/*
 * Runs the about screen's menu rows, selected by the action code from AboutFragment. Code 0
 * requests pinning the clock widget, codes 1 and 2 open the licenses or privacy policy text in a
 * FileDialogFragment, and any other code opens the developer's store page.
 */
package clock.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import appwidget.WidgetPinner;

import jp.co.gartalio.teltarel.MainWidgetProvider;
import jp.co.gartalio.teltarel.R;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final AboutFragment owner;


    public MenuClickListener(AboutFragment owner, int action) {

        super();
        this.action = action;
        this.owner = owner;
    }


    public final void onClick(View view) {

        // A switch matches by value, so case 0 still runs for action 0 even though it comes after
        // default.
        switch(this.action) {
            case 1: {
                AboutFragment fragment = this.owner;

                // licenseDialog guards both the licenses and privacy rows: while it is set, taps
                // do nothing, and the DismissListener on the positive button clears it again.
                if(fragment.licenseDialog == null) {
                    FileDialogFragment dialog = new FileDialogFragment();
                    fragment.licenseDialog = dialog;
                    Bundle bundle = new Bundle();
                    bundle.putString("fileName", fragment.getString(R.string.licenses_file_name));
                    bundle.putString("positiveButtonLabel", fragment.getString(R.string.label_ok_button));
                    dialog.setArguments(bundle);

                    dialog.positiveListener = new DismissListener(fragment, 1);
                    // The tag LicenseDialog names this dialog in the activity's fragment manager;
                    // the privacy branch uses PrivacyPolicyDialog.
                    dialog.show(fragment.requireActivity().getSupportFragmentManager(), "LicenseDialog");
                    return;
                }

                return;
            }
            case 2: {
                AboutFragment fragment2 = this.owner;

                if(((AboutFragment)fragment2).licenseDialog == null) {
                    FileDialogFragment dialog2 = new FileDialogFragment();
                    fragment2.licenseDialog = dialog2;

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("fileName", fragment2.getString(R.string.privacy_policy_file_name));
                    bundle2.putString("positiveButtonLabel", fragment2.getString(R.string.label_ok_button));
                    dialog2.setArguments(bundle2);
                    dialog2.positiveListener = new DismissListener(fragment2, 0);
                    dialog2.show(fragment2.requireActivity().getSupportFragmentManager(), "PrivacyPolicyDialog");
                }

                return;
            }
            default: {
                AboutFragment fragment3 = this.owner;
                Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                // ACTION_VIEW on the store URI lets whichever app handles it open the page;
                // startActivity throws ActivityNotFoundException if no app can.
                fragment3.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 0: {
                AboutFragment fragment4 = this.owner;

                // setPackage limits the ADD_CALLBACK broadcast to this app.
                Intent intent = new Intent("jp.co.gartalio.teltarel.ADD_CALLBACK").setPackage(fragment4.requireContext().getPackageName());

                // FLAG_MUTABLE lets the launcher add the new widget's id to the callback; a mutable
                // intent must name its package.
                // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, replacing its extras.
                PendingIntent callbackIntent = PendingIntent.getBroadcast(fragment4.requireContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(fragment4.getContext());
                ComponentName componentName = new ComponentName(fragment4.requireContext(), MainWidgetProvider.class);
                WidgetPinner.requestPin(widgetManager, componentName, callbackIntent);
                return;
            }
        }
    }
}
