/*
 * Binds a BillingOrder's fields to an INSERT OR REPLACE statement for the BillingOrder table. Room
 * compiles the SQL from createQuery once and calls bind for each entity it inserts. Parameters 1
 * to 8 follow the column list in createQuery.
 */
package app.storage.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.norrira.lite.app_base.storage.db.entities.BillingOrder;

public final class BillingOrderInsertAdapter extends EntityInsertionAdapter {
    public BillingOrderInsertAdapter(RoomDatabase databaseMain) {
        super(databaseMain);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while a nonzero id such as 5 is written as is.
        // OR REPLACE makes a row that clashes on a unique column replace the existing one instead
        // of failing.
        return "INSERT OR REPLACE INTO `BillingOrder` (`_id`,`user_id`,`order_id`,`purchase_id`,`type`,`status`,`sku`,`purchase_token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement batchStatement, Object entity) {
        BillingOrder insertEntity = (BillingOrder) entity;
        // Position 1 feeds nullif, so an unsaved entity with id 0 reaches the table as NULL.
        batchStatement.bindLong(1, insertEntity.getId());
        if (insertEntity.getUserId() == null) {
            batchStatement.bindNull(2);
        } else {
            batchStatement.bindString(2, insertEntity.getUserId());
        }
        if (insertEntity.getOrderId() == null) {
            batchStatement.bindNull(3);
        } else {
            batchStatement.bindString(3, insertEntity.getOrderId());
        }
        if (insertEntity.getPurchaseId() == null) {
            batchStatement.bindNull(4);
        } else {
            batchStatement.bindString(4, insertEntity.getPurchaseId());
        }
        if (insertEntity.getOrderType() == null) {
            batchStatement.bindNull(5);
        } else {
            batchStatement.bindString(5, insertEntity.getOrderType());
        }
        // Status is bound as a number, with no null branch.
        batchStatement.bindLong(6, insertEntity.getOrderStatus());
        if (insertEntity.getSku() == null) {
            batchStatement.bindNull(7);
        } else {
            batchStatement.bindString(7, insertEntity.getSku());
        }
        if (insertEntity.getPurchaseToken() == null) {
            batchStatement.bindNull(8);
        } else {
            batchStatement.bindString(8, insertEntity.getPurchaseToken());
        }
    }
}
