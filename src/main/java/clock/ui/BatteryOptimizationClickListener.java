/*
 * Handles a tap on the battery optimization row by asking the system to exempt the app, using the
 * host MainActivity's registered result launcher. Nothing happens if the app is already exempt or
 * if the host is another activity. Before launching, it stores a BatteryExemptionCheck in the
 * activity's pendingBatteryCheck, so that state is in place before the settings screen opens.
 */
package clock.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

import activity.BaseActivity;

import jp.co.gartalio.teltarel.MainActivity;

public final class BatteryOptimizationClickListener implements View.OnClickListener {

    public final Context context;
    public final AboutFragment owner;
    public final TextView textView;


    public BatteryOptimizationClickListener(Context context, AboutFragment owner, TextView textView) {

        super();
        this.context = context;
        this.owner = owner;
        this.textView = textView;
    }


    public final void onClick(View view) {

        Context context = this.context;
        AboutFragment aboutFragment = this.owner;

        TextView textView = this.textView;
        Object m = context.getSystemService(PowerManager.class);

        PowerManager powerManager = (PowerManager) m;
        String packageName = context.getPackageName();

        Intent intent = null;
        // Exemption is checked again at tap time, because it may have changed since AboutFragment
        // bound the row.
        if(!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The request screen identifies the app by a package: URI, which is the package:
            // prefix followed by getPackageName().
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        if(intent != null) {
            BaseActivity host = aboutFragment.requireActivity();
            if(host instanceof MainActivity) {
                MainActivity activity = (MainActivity) host;
                activity.pendingBatteryCheck = new BatteryExemptionCheck(context, textView, aboutFragment, 7);
                ActivityResultLauncher launcher = activity.resultLauncher;

                // launch the registered result launcher with the settings intent
                ActivityResultRegistry registry = launcher.registry;
                HashMap keyToCode = registry.mKeyToRc;
                String key = launcher.key;
                // The launcher's key must map to a request code in the registry. A missing code
                // means the launcher was never registered, and the launch fails with
                // IllegalStateException.
                Integer requestCode = (Integer) keyToCode.get(key);
                ActivityResultContracts.StartActivityForResult contract = launcher.contract;
                if(requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                            + contract + " and input " + intent
                            + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // The key is marked as launched before onLaunch and removed again if onLaunch
                // throws, so a failed launch leaves no stale entry; the exception still
                // propagates.
                registry.mLaunchedKeys.add(key);
                try {
                    registry.onLaunch(requestCode, contract, intent);
                }
                catch(Exception e) {
                    registry.mLaunchedKeys.remove(key);
                    throw e;
                }
            }
        }
    }
}
