// Stand-in for AndroidX's SavedStateRegistry: one provider a key, saved into the activity state.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;

import compat.AppCompatStateProvider;

/**
 * Unlike SavedStateRegistry, each bundle goes straight into outState, and no restored state is
 * kept.
 */
public final class SavedStateStore {
    public final LinkedHashMap<String, AppCompatStateProvider> providers = new LinkedHashMap<>();

    public final void registerProvider(String key, AppCompatStateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final void saveTo(Bundle outState) {
        for (String key : providers.keySet()) {
            outState.putBundle(key, providers.get(key).saveState());
        }
    }
}
