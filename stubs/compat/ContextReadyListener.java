// Stand-in for AppCompat's context-available listener, which installs AppCompat's view factory;
// the platform inflater needs none.
package compat;

import android.content.Context;

public final class ContextReadyListener {
    public final CompatActivity activity;

    public ContextReadyListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
    }
}
