package app.storage.db;

import app.coroutine.DatabaseHandle;
import app.coroutine.StatementHolder;

public final class NorriraTeamDeleteStatement extends StatementHolder {
    public NorriraTeamDeleteStatement(DatabaseHandle databaseHandle) {
        super(databaseHandle);
    }

    @Override
    public final String createQuery() {
        // Deletes every NorriraTeam row for the lid, whether or not it was read.
        return "Delete from NorriraTeam Where lid = ?";
    }
}
