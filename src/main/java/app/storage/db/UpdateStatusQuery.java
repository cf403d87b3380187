/*
 * Supplies the SQL for a reusable statement that sets BillingOrder status (parameter 1) on rows
 * whose purchase_id equals parameter 2.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class UpdateStatusQuery extends StatementHolder {

    public UpdateStatusQuery(RoomDatabase databaseMain) {
        super(databaseMain);
    }

    @Override
    public final String createQuery() {
        return "update BillingOrder set status=? where purchase_id=?";
    }
}
