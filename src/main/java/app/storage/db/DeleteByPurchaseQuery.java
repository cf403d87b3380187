package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class DeleteByPurchaseQuery extends StatementHolder {

    public DeleteByPurchaseQuery(DatabaseHandle databaseMain) {
        super(databaseMain);
    }

    @Override
    public final String createQuery() {
        // In SQLite "==" and "=" both test equality; placeholder 1 is purchase_id and placeholder
        // 2 is user_id.
        return "delete from BillingOrder where purchase_id == ? and user_id = ?";
    }
}
