// Stand-in for AndroidX's ActivityResultRegistry of an activity: mKeyToRc maps keys to request
// codes, mLaunchedKeys holds the keys launched and not yet answered.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityResultRegistry {
    public final HashMap<String, Integer> mKeyToRc = new HashMap<>();
    public final ArrayList<String> mLaunchedKeys = new ArrayList<>();
    public final HashMap<String, ActivityResultCallback> callbacks = new HashMap<>();
    public final HashMap<String, StartActivityForResult> contracts = new HashMap<>();
    public final Activity activity;
    public int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final ActivityResultLauncher register(String key, Object owner, StartActivityForResult contract, ActivityResultCallback callback) {
        // The owner is ignored here; AndroidX throws when the owner is already started.
        if (!mKeyToRc.containsKey(key)) {
            mKeyToRc.put(key, nextCode++);
        }
        callbacks.put(key, callback);
        contracts.put(key, contract);
        return new ActivityResultLauncher(this, key, contract);
    }

    /** Launches the contract's intent under the request code. */
    public final void onLaunch(int requestCode, StartActivityForResult contract, Object input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Hands a result to the callback registered under the request code; false if none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        for (String key : mKeyToRc.keySet()) {
            if (mKeyToRc.get(key) == requestCode) {
                mLaunchedKeys.remove(key);
                callbacks.get(key).onActivityResult(contracts.get(key).parseResult(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
