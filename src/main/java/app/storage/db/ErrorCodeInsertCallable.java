/*
 * Inserts a list of error-code entities through ErrorCodeDaoImpl's insertion adapter in one
 * transaction and returns Unit to the coroutine caller.
 */
package app.storage.db;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ErrorCodeInsertCallable implements Callable {
    public final ErrorCodeDaoImpl dao;
    public final List entities;

    public ErrorCodeInsertCallable(ErrorCodeDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.entities = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ErrorCodeDaoImpl errorCodeDaoImpl = this.dao;
        RoomDatabase databaseHandle = errorCodeDaoImpl.database;
        RoomDatabase databaseHandle2 = errorCodeDaoImpl.database;
        databaseHandle.beginTransaction();
        try {
            errorCodeDaoImpl.insertionAdapter.insert(this.entities);
            // Reached only when insert returns normally. Otherwise endTransaction in finally rolls
            // back every row of the batch, so a partial list is not left stored.
            databaseHandle2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseHandle2.endTransaction();
        }
    }
}
