// Stand-in for the ActivityResultLauncher that AndroidX's registry hands out: its key, contract
// and registry.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    public final String key;
    public final ActivityResultContracts.StartActivityForResult contract;
    public final ActivityResultRegistry registry;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContracts.StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
