/*
 * Fills the about screen once its view exists: a formatted version line, rows for pinning a
 * widget, licenses, privacy policy and other apps, and a battery optimization row. Each menu row
 * gets a MenuClickListener whose action code selects what it does: 0 pin, 1 licenses, 2 privacy, 3
 * other apps. licenseDialog is shared state: MenuClickListener sets it when it opens a file dialog
 * and DismissListener clears it, so no second such dialog opens while one is recorded.
 */
package clock.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Locale;

import packages.PackageFlags;
import jp.co.gartalio.teltarel.R;

public final class AboutFragment extends Fragment {

    public FileDialogFragment licenseDialog;


    @Override
    public final void D(View view) {

        TextView version = (TextView)view.findViewById(R.id.version);

        Locale locale = Locale.getDefault();
        String fmt = this.getString(R.string.version_format);


        Context context = this.requireContext();
        PackageManager pm = context.getPackageManager();

        PackageInfo info = null;
        String verName = "";

        try {
            String pkgName = context.getPackageName();
            // From Android 13 the overload of getPackageInfo that takes a flags object is used,
            // with the flags built by PackageFlags.create(); older releases use the int overload
            // with 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                info = pm.getPackageInfo(pkgName, PackageFlags.create());
            }
            else {
                info = pm.getPackageInfo(pkgName, 0);
            }
            // versionName may be null, and falling back to an empty string keeps the formatted
            // text from showing the word null.
            verName = info.versionName;
            if(verName == null) {
                verName = "";
            }
        }
        catch(PackageManager.NameNotFoundException ex) {
            // the version text stays empty
        }

        String versionText = String.format(locale, fmt, Arrays.copyOf(new Object[]{verName}, 1));
        version.setText(versionText);

        View pinWidgetText = view.findViewById(R.id.pin_widget);

        TextView pinWidgetTv = (TextView)pinWidgetText;
        boolean pinSupported = false;

        // isRequestPinAppWidgetSupported exists only from API 26, so older devices keep
        // pinSupported false and lose the row.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pinSupported = AppWidgetManager.getInstance(this.getContext()).isRequestPinAppWidgetSupported();
        }

        if(pinSupported == true) {
            MenuClickListener listener = new MenuClickListener(this, 0);
            pinWidgetTv.setOnClickListener(listener);
        }
        else {
            // 8 is View.GONE, so the row also takes no layout space.
            pinWidgetTv.setVisibility(8);
        }

        View licenses = view.findViewById(R.id.licenses);

        TextView licensesText = (TextView)licenses;
        MenuClickListener listener2 = new MenuClickListener(this, 1);
        licensesText.setOnClickListener(listener2);

        View privacy = view.findViewById(R.id.privacy);

        TextView privacyText = (TextView)privacy;
        MenuClickListener listener3 = new MenuClickListener(this, 2);
        privacyText.setOnClickListener(listener3);

        View apps = view.findViewById(R.id.other_apps);
        TextView appsText = (TextView)apps;
        MenuClickListener listener4 = new MenuClickListener(this, 3);
        appsText.setOnClickListener(listener4);

        Context ignoreContext = this.requireContext();

        View ignoreText = view.findViewById(R.id.battery);
        TextView ibrTv = (TextView)ignoreText;

        Object object = ignoreContext.getSystemService(PowerManager.class);
        PowerManager powerManager = (PowerManager)object;
        String packageName = ignoreContext.getPackageName();

        // Exemption is checked only when the view is bound. An exempt app gets a dimmed row whose
        // tap shows a toast; otherwise the tap starts the exemption request.
        if(powerManager.isIgnoringBatteryOptimizations(packageName) == true) {
            ibrTv.setAlpha(0.3f);
            ibrTv.setOnClickListener(new ToastClickListener(ignoreContext, this, 0));
        }
        else {
            ibrTv.setAlpha(1.0f);
            BatteryOptimizationClickListener listener5 = new BatteryOptimizationClickListener(ignoreContext, this, ibrTv);
            ibrTv.setOnClickListener(listener5);
        }
    }


    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned view itself.
     */
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
