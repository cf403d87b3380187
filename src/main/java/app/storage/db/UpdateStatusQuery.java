package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class UpdateStatusQuery extends StatementHolder {

    public UpdateStatusQuery(DatabaseHandle databaseMain) {
        super(databaseMain);
    }

    @Override
    public final String createQuery() {
        // Placeholder 1 takes the new status and placeholder 2 the purchase_id.
        return "update BillingOrder set status=? where purchase_id=?";
    }
}
