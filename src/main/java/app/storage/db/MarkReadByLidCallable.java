package app.storage.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

// ─── markReadExcludingType ────────────────────────────────────────────────────

/**
 * Marks all unread messages of [lid] except those of [typeCode] as read,
 * using the shared UPDATE statement.
 *
 * Returns the number of rows updated.
 */

public final class MarkReadByLidCallable implements Callable {
    public final SystemMessageDaoImpl dao;
    public final String lid;
    public final int typeCode;
    public MarkReadByLidCallable(SystemMessageDaoImpl systemMessageDaoImpl, String str) {
        this.dao = systemMessageDaoImpl;
        this.lid = str;
        // the excluded type is always 60
        this.typeCode = 60;
    }

    @Override
    public final Object call() throws Exception {
        // Parameters are bound before the update runs. A null lid binds NULL, which matches no
        // row, so the count is 0.
        SupportSQLiteStatement acquireStatement = this.dao.markOtherTypeReadAdapter.acquireStatement();
        if (this.lid == null) {
            acquireStatement.bindNull(1);
        } else {
            acquireStatement.bindString(1, this.lid);
        }
        acquireStatement.bindLong(2, this.typeCode);
        this.dao.database.beginTransaction();
        try {
            // The count comes from executeUpdateDelete. setTransactionSuccessful runs only if the update did not
            // throw.
            Integer updatedRows = Integer.valueOf(acquireStatement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            // Runs on every path, after endTransaction, passing the statement back to
            // markOtherTypeReadAdapter.
            this.dao.database.endTransaction();
            this.dao.markOtherTypeReadAdapter.releaseStatement(acquireStatement);
        }
    }
}
