// Stand-in for AppCompat's saved-state provider; the platform activity keeps its own state, so
// there is nothing to add.
package compat;

import android.os.Bundle;

public final class AppCompatStateProvider {
    public final CompatActivity activity;

    public AppCompatStateProvider(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
