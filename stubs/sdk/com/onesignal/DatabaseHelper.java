// Stand-in for the OneSignal SDK (not served) database: holds the in_app_message table with the
// columns the in-app-message cache reads.
package com.onesignal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "OneSignal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE in_app_message (_id INTEGER PRIMARY KEY, message_id TEXT, click_ids TEXT,"
                + " display_quantity INTEGER, last_display INTEGER, displayed_in_session INTEGER)");
    }

    /**
     * Empty in this stub, so a version change alters no table, unlike OneSignal's own helper,
     * which migrates its schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }
}
