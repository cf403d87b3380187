/*
 * Inserts a list of entities through the owner's insertion adapter inside one transaction and
 * returns the row id of each insert in list order. One prepared statement is acquired, rebound for
 * each entity and executed, then released before the transaction commits or rolls back.
 */
package app.storage.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 在事务中逐条插入实体，并返回每行插入后的 ID
 */
public final class FriendsInsertCallable implements Callable<long[]> {
    public final MusicInfoDaoImpl owner;


    public final List entities;

    public FriendsInsertCallable(MusicInfoDaoImpl owner, ArrayList entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public long[] call() throws Exception {
        RoomDatabase database = owner.database;
        database.beginTransaction();

        long[] ids;
        try {
            SupportSQLiteStatement statement = owner.insertionAdapter.acquire();
            try {
                // The array length equals the list size, so an empty list yields an empty array,
                // and ids[i] belongs to the i-th entity.
                ids = new long[entities.size()];
                Iterator iterator = entities.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    owner.insertionAdapter.bind(statement, iterator.next());
                    ids[i] = statement.executeInsert();
                    i++;
                }
            } finally {
                owner.insertionAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return ids;
    }
}
