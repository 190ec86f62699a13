package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import metrics.DropReason;
import sync.CriticalSection;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the event store on SQLite. */
public class SqliteEventStore implements SynchronizationGuard {
    public EventStoreConfig config;
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static String joinIds(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator<?> it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /**
     * In this stub the list is always empty and the arguments are ignored, whereas the Firebase
     * transport store reads the context's stored events, up to the limit.
     */
    public ArrayList<Object> loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        return new ArrayList<>();
    }

    public void recordDroppedEvent(long count, DropReason reason, String source) {
    }

    public Object runCriticalSection(CriticalSection section) {
        database.beginTransaction();
        try {
            Object result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
