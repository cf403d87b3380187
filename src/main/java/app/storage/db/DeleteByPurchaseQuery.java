/*
 * Supplies the SQL for a reusable statement that deletes BillingOrder rows by purchase id
 * (parameter 1) and user id (parameter 2).
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class DeleteByPurchaseQuery extends StatementHolder {

    public DeleteByPurchaseQuery(RoomDatabase databaseMain) {
        super(databaseMain);
    }

    @Override
    public final String createQuery() {
        return "delete from BillingOrder where purchase_id == ? and user_id = ?";
    }
}
