/*
 * Implements BillingOrderDao on a Room database. Each method wraps its SQL in a Callable and
 * passes it, together with the caller's Continuation, to CoroutinesRoom.execute, which returns the
 * result or a suspension marker. Writes pass true so they run on Room's transaction dispatcher,
 * and inside that each opens its own transaction. The read passes false and a CancellationSignal.
 * The prepared statements come from adapter and query holders that the constructor builds once
 * against the same database.
 */
package app.storage.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.BillingOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * DAO for the BillingOrder table. Writes go through CoroutinesRoom.executeWrite and the read goes
 * through CoroutinesRoom.execute.
 */
public final class BillingOrderDaoImpl implements BillingOrderDao {
    /**
     * Shared by every statement, transaction and query in this class.
     */
    public final RoomDatabase database;
    public final BillingOrderInsertAdapter insertAdapter;
    public final UpdateStatusQuery updateStatusQuery;
    public final DeleteByPurchaseQuery deleteByPurchaseQuery;
    public BillingOrderDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once so that each insert reuses the same compiled INSERT OR REPLACE statement.
        this.insertAdapter = new BillingOrderInsertAdapter(this.database);
        this.updateStatusQuery = new UpdateStatusQuery(this.database);
        this.deleteByPurchaseQuery = new DeleteByPurchaseQuery(this.database);
    }

    @Override
    public final Object insertOrder(final BillingOrder order,
                              Continuation<? super Unit> continuation) {
        // true makes Room run the callable on its transaction dispatcher, while the callable opens
        // the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the insert back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(order);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateOrderStatus(final String itemName,
                                    Continuation continuation) {
        // The update is handed to ChatMessageStatusCallable along with this DAO and the item name.
        // Only the dispatcher choice is made here.
        return CoroutinesRoom.execute(this.database, true, new ChatMessageStatusCallable(this, itemName), continuation);
    }

    @Override
    public final Object deleteByPurchaseAndUser(final String turnoverId, final String orderId,
                                          Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrows the shared compiled statement. It is released in the finally block after
                // the transaction ends, so later calls can reuse it.
                SupportSQLiteStatement statement = deleteByPurchaseQuery.acquireStatement();
                // A null argument is bound as SQL NULL. Because NULL never compares equal under ==
                // or =, such a call deletes no rows.
                if (turnoverId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, turnoverId);
                }
                if (orderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, orderId);
                }
                // The deletion commits only if executeUpdateDelete returns normally. Otherwise
                // endTransaction rolls it back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByPurchaseQuery.releaseStatement(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteOrders(final List<String> orderIds,
                               Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // For ids [a, b, c] the loop below builds "delete from BillingOrder where order_id
                // in (?,?,?)". No comma is added after the last placeholder.
                StringBuilder stringBuilder = new StringBuilder("delete from BillingOrder where order_id in (");
                int size = orderIds.size();
                // one bind placeholder per order id
                for (int i = 0; i < size; i++) {
                    stringBuilder.append("?");
                    if (i < size - 1) {
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append(")");
                final String sql = stringBuilder.toString();
                database.assertNotSuspendingTransaction();
                // Compiled fresh on each call because the number of placeholders depends on the
                // list size.
                final SupportSQLiteStatement statement = database.compileStatement(sql);
                // Bind positions start at 1 and follow list order, matching the placeholders built
                // above. A null id binds NULL, which matches no row.
                int index = 1;
                for (String item : orderIds) {
                    if (item == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, item);
                    }
                    index++;
                }
                // Either all listed rows are deleted or none are, because a failure skips
                // setTransactionSuccessful.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getOrdersByUser(String key, Continuation<? super List<BillingOrder>> continuation) {
        // The query and its one argument are bound on the caller's thread, before the callable
        // runs on Room's executor.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from BillingOrder where user_id=?", 1);
        if (key == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, key);
        }
        // Handed to Room, which cancels it if the coroutine is cancelled.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase sharedDatabase = database;
                RoomSQLiteQuery compiledQuery = sqlQuery;
                // false means the cursor is read directly rather than copied into memory first.
                Cursor queriedCursor = DBUtil.query(sharedDatabase, compiledQuery, false);
                try {
                    // Columns are looked up by name, so the mapping below does not depend on the
                    // column order that select * returns.
                    int orderBillingIdIndex = CursorUtil.getColumnIndex(queriedCursor, "_id");
                    int billingUserIdIndex = CursorUtil.getColumnIndex(queriedCursor, "user_id");
                    int billingOrderIdIndex = CursorUtil.getColumnIndex(queriedCursor, "order_id");
                    int billingPurchaseIdIndex = CursorUtil.getColumnIndex(queriedCursor, "purchase_id");
                    int billingOrderTypeIndex = CursorUtil.getColumnIndex(queriedCursor, "type");
                    int billingOrderStatusIndex = CursorUtil.getColumnIndex(queriedCursor, "status");
                    int billingProductSkuIndex = CursorUtil.getColumnIndex(queriedCursor, "sku");
                    int billingPurchaseTokenIndex = CursorUtil.getColumnIndex(queriedCursor, "purchase_token");
                    // Presized to the row count, so adding the rows needs no regrowth.
                    ArrayList resultEntities = new ArrayList(queriedCursor.getCount());
                    while (queriedCursor.moveToNext()) {
                        BillingOrder orderRecord = new BillingOrder();
                        // _id and status are read with getInt and no null check. The text columns
                        // below map SQL NULL to a Java null.
                        orderRecord.setId(queriedCursor.getInt(orderBillingIdIndex));
                        String userIdentifier;
                        if (queriedCursor.isNull(billingUserIdIndex)) {
                            userIdentifier = null;
                        } else {
                            userIdentifier = queriedCursor.getString(billingUserIdIndex);
                        }
                        orderRecord.setUserId(userIdentifier);
                        String merchantOrderId;
                        if (queriedCursor.isNull(billingOrderIdIndex)) {
                            merchantOrderId = null;
                        } else {
                            merchantOrderId = queriedCursor.getString(billingOrderIdIndex);
                        }
                        orderRecord.setOrderId(merchantOrderId);
                        String digitalOrderId;
                        if (queriedCursor.isNull(billingPurchaseIdIndex)) {
                            digitalOrderId = null;
                        } else {
                            digitalOrderId = queriedCursor.getString(billingPurchaseIdIndex);
                        }
                        orderRecord.setPurchaseId(digitalOrderId);
                        String checkoutChannel;
                        if (queriedCursor.isNull(billingOrderTypeIndex)) {
                            checkoutChannel = null;
                        } else {
                            checkoutChannel = queriedCursor.getString(billingOrderTypeIndex);
                        }
                        orderRecord.setOrderType(checkoutChannel);
                        orderRecord.setOrderStatus(queriedCursor.getInt(billingOrderStatusIndex));
                        String productSku;
                        if (queriedCursor.isNull(billingProductSkuIndex)) {
                            productSku = null;
                        } else {
                            productSku = queriedCursor.getString(billingProductSkuIndex);
                        }
                        orderRecord.setSku(productSku);
                        String purchaseExecutionToken;
                        if (queriedCursor.isNull(billingPurchaseTokenIndex)) {
                            purchaseExecutionToken = null;
                        } else {
                            purchaseExecutionToken = queriedCursor.getString(billingPurchaseTokenIndex);
                        }
                        orderRecord.setPurchaseToken(purchaseExecutionToken);
                        resultEntities.add(orderRecord);
                    }
                    return resultEntities;
                } finally {
                    // Closes the cursor, then returns the query to Room's pool, whether the
                    // mapping finished or threw.
                    queriedCursor.close();
                    sqlQuery.release();
                }
            }
        };
        // false runs the callable on Room's query dispatcher. The list comes back through the
        // continuation or is returned directly.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }
}
