/*
 * Holds the reusable UPDATE that marks a lid's unread NorriraTeam rows as read. markReadByLid
 * binds the lid at position 1.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class NorriraTeamMarkReadStatement extends StatementHolder {
    public NorriraTeamMarkReadStatement(RoomDatabase databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        return "Update NorriraTeam Set is_read = 1 Where is_read = 0 and lid = ?";
    }
}
