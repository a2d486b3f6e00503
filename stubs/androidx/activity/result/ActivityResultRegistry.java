// Stand-in for AndroidX's ActivityResultRegistry of an activity: b maps keys to request codes,
// d holds the keys launched and not yet answered.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.C_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityResultRegistry {
    public final HashMap<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final HashMap<String, ActivityResultCallback> callbacks = new HashMap<>();
    public final HashMap<String, C_2> contracts = new HashMap<>();
    public final Activity activity;
    public int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final c register(String key, Object owner, C_2 contract, ActivityResultCallback callback) {
        if (!b.containsKey(key)) {
            b.put(key, nextCode++);
        }
        callbacks.put(key, callback);
        contracts.put(key, contract);
        return new c(this, key, contract);
    }

    /** Launches the contract's intent under the request code. */
    public final void b(int requestCode, C_2 contract, Object input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    /** Hands a result to the callback registered under the request code; false if none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        for (String key : b.keySet()) {
            if (b.get(key) == requestCode) {
                d.remove(key);
                callbacks.get(key).onActivityResult(contracts.get(key).parseResult(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
