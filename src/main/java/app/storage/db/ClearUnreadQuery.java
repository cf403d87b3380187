/*
 * Supplies the SQL that sets unread_num to 0 on every Conversation row matching a bound from_id
 * and login_id.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class ClearUnreadQuery extends StatementHolder {
    public ClearUnreadQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createSql() {
        return "UPDATE Conversation SET unread_num = 0 WHERE from_id = ? and login_id = ?";
    }
}
