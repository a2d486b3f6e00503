package packages;

import android.content.pm.PackageManager;

/**
 * The package-info flags asked for on TIRAMISU and later: none.
 */
public final class PackageFlags {
    /**
     * Zero asks for no extra package details. PackageInfoFlags exists only from TIRAMISU.
     */
    public static PackageManager.PackageInfoFlags create() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
