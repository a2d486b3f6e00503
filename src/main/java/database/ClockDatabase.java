/*
 * Reads the saved clock settings from the single-row Clock table, creating the shared helper and
 * lock on first use. The method is synchronized, and the static lock guards the query as well, for
 * any other code that takes it. When there is no row, it returns built-in defaults.
 */
package database;

import android.content.Context;
import android.database.Cursor;

import java.util.concurrent.locks.ReentrantLock;

import model.ClockSettings;

/**
 * The app's database, shared through one helper and one lock.
 */
public final class ClockDatabase {
    /**
     * Created lazily by load and kept for the life of the process.
     */
    public static ClockDatabaseHelper helper;
    public static ReentrantLock lock;

    /**
     * Reads the saved settings; with no saved row, the defaults: London hands in white on a black
     * face at half opacity, the first numerals and scale styles, no second hand.
     */
    public static synchronized ClockSettings load(Context context) {
        // The application context keeps the long-lived helper from holding on to an activity.
        if (helper == null) {
            helper = new ClockDatabaseHelper(context.getApplicationContext(), "clock.db", null, 1);
        }
        if (lock == null) {
            lock = new ReentrantLock();
        }
        lock.lock();
        // The cursor closes at the end of the try block, before the finally block releases the
        // lock.
        try (Cursor cursor = helper.getReadableDatabase().query("Clock", null, null, null, null, null, null)) {
            // Only the first row is read; an empty table gives the defaults.
            if (!cursor.moveToFirst()) {
                return new ClockSettings("london", "ffffff", 1, "ffffff", 1, "ffffff", 0, "000000", "", 50, 0, false);
            }
            return new ClockSettings(
                    cursor.getString(cursor.getColumnIndexOrThrow("hand")),
                    cursor.getString(cursor.getColumnIndexOrThrow("hand_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("numerals")),
                    cursor.getString(cursor.getColumnIndexOrThrow("numerals_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("scale")),
                    cursor.getString(cursor.getColumnIndexOrThrow("scale_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("background_type")),
                    cursor.getString(cursor.getColumnIndexOrThrow("background_color")),
                    cursor.getString(cursor.getColumnIndexOrThrow("background_file")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("background_opacity")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("motion")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("has_hand_second")) == 1);
        } finally {
            lock.unlock();
        }
    }
}
