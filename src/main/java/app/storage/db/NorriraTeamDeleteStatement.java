package app.storage.db;

import androidx.room.RoomDatabase;
import app.coroutine.StatementHolder;

public final class NorriraTeamDeleteStatement extends StatementHolder {
    public NorriraTeamDeleteStatement(RoomDatabase databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        // Deletes every NorriraTeam row for the lid, whether or not it was read.
        return "Delete from NorriraTeam Where lid = ?";
    }
}
