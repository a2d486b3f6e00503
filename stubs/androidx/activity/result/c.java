// Stand-in for AndroidX's ActivityResultLauncher: h is the key, i the contract, j the registry.
package androidx.activity.result;

import androidx.fragment.app.C_2;

public final class c {
    public final String h;
    public final C_2 i;
    public final ActivityResultRegistry j;

    public c(ActivityResultRegistry registry, String key, C_2 contract) {
        j = registry;
        h = key;
        i = contract;
    }
}
