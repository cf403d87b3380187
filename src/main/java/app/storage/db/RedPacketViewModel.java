package app.storage.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.util2.o00Ooo_2;

public final class RedPacketViewModel implements Callable {
    public final long dateTime;
    public final ConversationDaoImpl updateDao;
    public final int typeCode;
    public final String lid;

    @Override
    public final Object call() throws Exception {
        // Binding order must match the placeholders of updateMsgStatusTimeQuery: type code, then
        // date time, then lid.
        SupportSQLiteStatement acquireStatement = this.updateDao.updateMsgStatusTimeQuery.OooO00o();
        acquireStatement.bindLong(1, this.typeCode);
        acquireStatement.bindLong(2, this.dateTime);
        if (this.lid == null) {
            acquireStatement.bindNull(3);
        } else {
            acquireStatement.bindString(3, this.lid);
        }
        this.updateDao.db.OooO0O0();
        try {
            // The changed-row count is discarded, and the call returns o00Ooo_2.OooO00o whatever
            // it was.
            acquireStatement.executeUpdateDelete();
            this.updateDao.db.OooOO0o();
            return o00Ooo_2.OooO00o;
        } finally {
            this.updateDao.db.OooO();
            // Runs on every path after OooO, passing the statement back to
            // updateMsgStatusTimeQuery.
            this.updateDao.updateMsgStatusTimeQuery.OooO0OO(acquireStatement);
        }
    }

    public RedPacketViewModel(ConversationDaoImpl conversationDaoImpl, int i, long j, String str) {
        this.updateDao = conversationDaoImpl;
        this.typeCode = i;
        this.dateTime = j;
        this.lid = str;
    }
}
