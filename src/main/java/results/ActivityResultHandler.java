/*
 * Ignores both the result value and the stored kind. When a result arrives, it only runs whatever
 * Runnable MainActivity holds in pendingBatteryCheck, and does nothing if none is set.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

import jp.co.gartalio.teltarel.MainActivity;

/**
 * The activity's result callback: runs the activity's pending battery check.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (activity.pendingBatteryCheck != null) {
            activity.pendingBatteryCheck.run();
        }
    }
}
