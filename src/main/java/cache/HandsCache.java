package cache;

import java.util.ArrayList;

/**
 * The names of the unlocked hands, read once from the UnlockList table.
 */
public final class HandsCache {
    /**
     * Null until first read; static, so one list serves the whole process.
     */
    public static ArrayList<String> unlockedHands;
}
