package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) opens the events database at its schema version. */
public class SchemaHelper extends SQLiteOpenHelper {
    public static final int schemaVersion = 7;

    public SchemaHelper(Context context, int version, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
