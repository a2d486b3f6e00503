/*
 * Creates the app's SQLite schema on first open: a Clock table for one row of settings, and an
 * UnlockList table with a single hand-name column.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the Clock table (one row of settings) and the UnlockList table (unlocked hands).
 */
public final class ClockDatabaseHelper extends SQLiteOpenHelper {

    /**
     * The name and version come from the caller; ClockDatabase.load passes "clock.db" and version
     * 1.
     */
    public ClockDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column names match the names ClockDatabase.load looks up with getColumnIndexOrThrow,
        // so renaming either side makes load throw.
        db.execSQL("CREATE TABLE Clock (hand TEXT, hand_color TEXT, numerals INTEGER, numerals_color TEXT, scale INTEGER,"
                + " scale_color TEXT, background_type INTEGER, background_color TEXT, background_file TEXT,"
                + " background_opacity INTEGER, motion INTEGER, has_hand_second INTEGER)");
        db.execSQL("CREATE TABLE UnlockList (hand TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
