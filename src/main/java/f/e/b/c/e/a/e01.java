/*
 * Callback for fetching the offline buffered ping database: on success it runs the stored handler
 * on that database, and on failure it logs the message.
 */
package f.e.b.c.e.a;

import android.database.sqlite.SQLiteDatabase;

/**
 * Used to respond to offline buffered ping database response.
 */
public final class e01 implements v12 {

    public final aq1 a;

    /**
     * Only the handler is kept; the factory argument is ignored.
     */
    public e01(f01 offlinePingDbFactory, aq1 dbHandler) {
        super();
        this.a = dbHandler;
    }

    @Override
    public final void a(Throwable throwable) {
        final String message = throwable.getMessage();

        yo.c("Failed to get offline buffered ping database: " + message);

    }

    @Override
    public final void b(Object o) {
        SQLiteDatabase db = (SQLiteDatabase)o;

        try {

            // A failure inside the handler is caught and logged rather than rethrown to the
            // caller.
            this.a.a(db);

        } catch(Exception e) {
            final String message = e.getMessage();

            yo.c("Error executing function on offline buffered ping database: " + message);
        }
    }
}
