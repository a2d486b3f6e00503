package clock.ui;

import android.content.Context;
import android.os.PowerManager;
import android.widget.TextView;


/**
 * Waits for the battery-optimization request to return: when the app is now exempt, the row dims
 * and a tap shows that it already is.
 */
public final class BatteryExemptionCheck implements Runnable {
    public final Context context;
    public final TextView textView;
    public final AboutFragment fragment;
    public final int kind;

    public BatteryExemptionCheck(Context context, TextView textView, AboutFragment fragment, int kind) {
        this.context = context;
        this.textView = textView;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The check runs after the request returns, so it sees the new state.
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        // Only the exempt case changes the row; otherwise it keeps its alpha and its click
        // handler, so the request can be made again.
        if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
            textView.setAlpha(0.3f);
            textView.setOnClickListener(new ToastClickListener(context, fragment, 0));
        }
    }
}
