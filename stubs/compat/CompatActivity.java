// Stand-in for AndroidX's AppCompatActivity with its ComponentActivity parts: saved-state
// providers, context listeners, the action bar and the activity-result registry.
package compat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import activity.BaseActivity;
import savedstate.SavedStateStore;

/**
 * Saved-state providers write their bundles straight into outState here, not under one registry
 * key as ComponentActivity does.
 */
public class CompatActivity extends BaseActivity {
    public final SavedStateController savedStateController = new SavedStateController();
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(this);
    public final AtomicInteger nextRequestCode = new AtomicInteger();
    public final ArrayList<ContextReadyListener> contextListeners = new ArrayList<>();

    public static final class SavedStateController {
        public final Object registry = new SavedStateStore();
    }

    /**
     * A listener added after onCreate is never called here, while ComponentActivity calls it at
     * once if the context is already available.
     */
    public final void addContextListener(ContextReadyListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (ContextReadyListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((SavedStateStore) savedStateController.registry).saveTo(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final ActionBarController getCompatActionBar() {
        return getActionBar() == null ? null : new ActionBarController(getActionBar());
    }

    public final FragmentManager getCompatFragmentManager() {
        return getSupportFragmentManager();
    }
}
