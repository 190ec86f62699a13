package measurement;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the measurement database; available once a database is open. */
public class MeasurementDatabase extends Component {
    public SQLiteDatabase database;

    public MeasurementDatabase(Uploader uploader) {
        host = uploader;
    }

    public void initialize() {
    }

    public void prepare() {
    }

    public boolean isAvailable() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
