package app.storage.db;

import OooooOO.o0O0O0Oo_2;
import OooooOO.o0OO0O0;
import OooooOO.o0OO0o00;

import android.os.CancellationSignal;

import com.norrira.lite.app_base.storage.db.entities.SystemMessage;

import java.util.concurrent.Callable;

import o0O00OOO.OooO0o_2;

public final class SystemMessageDaoImpl implements SystemMessageDao {

    /**
     * The three statement helpers are built once per DAO and shared by every call on it.
     */
    public final o0OO0O0 database;
    public final SystemMessageInsertAdapter insertAdapter;
    public final MarkOtherTypeReadStatement markOtherTypeReadAdapter;
    public final MarkTypeReadStatement markTypeReadAdapter;

    public SystemMessageDaoImpl(o0OO0O0 database) {
        this.database = database;
        this.insertAdapter = new SystemMessageInsertAdapter(database);
        this.markOtherTypeReadAdapter = new MarkOtherTypeReadStatement(database);
        this.markTypeReadAdapter = new MarkTypeReadStatement(database);
    }

    @Override
    public final Object getUnreadMessagesByType(
            final String str,
            OooO0o_2 continuation) {
        // The first argument equals the number of ? placeholders: 2 here, 4 in the page query.
        final o0OO0o00 acquire = o0OO0o00.OooO0o(2, "Select * from SystemMessage Where is_read = 0 and lid = ? and type_code = ?");
        // A null lid binds NULL. "lid = NULL" is never true in SQL, so the result is then empty.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Type code 60 is fixed here. The two unread queries split a lid's unread rows into type
        // 60 and every other type.
        acquire.bindLong(2, 60);
        return o0O0O0Oo_2.OooO0O0(this.database, false, new CancellationSignal(), new UnreadSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object getMessagesPage(
            final String str,
            final int start,
            final int limitNum,
            OooO0o_2 continuation) {
        // "limit ?,?" takes the offset first, then the row count. With start 20 and limitNum 10,
        // it returns the 21st to 30th newest rows.
        final o0OO0o00 acquire = o0OO0o00.OooO0o(4, "Select * from SystemMessage Where lid = ? and type_code != ? Order by date_time DESC limit ?,?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, 60);
        acquire.bindLong(3, start);
        acquire.bindLong(4, limitNum);
        return o0O0O0Oo_2.OooO0O0(this.database, false, new CancellationSignal(), new PagedSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object getUnreadMessagesExcludingType(
            final String str,
            OooO0o_2 continuation) {
        final o0OO0o00 acquire = o0OO0o00.OooO0o(2, "Select * from SystemMessage Where is_read = 0 and lid = ? and type_code != ?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, 60);
        return o0O0O0Oo_2.OooO0O0(this.database, false, new CancellationSignal(), new UnreadOtherTypeSystemMessageQuery(this, acquire), continuation);
    }

    @Override
    public final Object insertSystemMessage(final SystemMessage message, OooO0o_2<? super Long> continuation) {
        return o0O0O0Oo_2.OooO00o(SystemMessageDaoImpl.this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                // The return after OooOO0o is reached only if the insert did not throw. OooO in
                // finally runs either way.
                SystemMessageDaoImpl.this.database.OooO0O0();
                try {
                    long insertAndReturnId = SystemMessageDaoImpl.this.insertAdapter.OooO0oO(message);
                    SystemMessageDaoImpl.this.database.OooOO0o();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    SystemMessageDaoImpl.this.database.OooO();
                }
            }
        }, continuation);
    }

    @Override
    public final Object markReadExcludingType(final String lid, OooO0o_2 continuation) {
        // Counterpart of getUnreadMessagesExcludingType: marks read every unread row of lid except
        // type 60.
        return o0O0O0Oo_2.OooO00o(this.database, new MarkReadByLidCallable(this, lid), continuation);
    }

    @Override
    public final Object markReadByType(final String lid, OooO0o_2 continuation) {
        return o0O0O0Oo_2.OooO00o(this.database, new MarkTypeReadCallable(this, lid), continuation);
    }
}
