/*
 * Deletes a Conversation row by its mid: the SQL has one placeholder, and bind fills it from the
 * entity passed in.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.Conversation;

public final class DeleteConversationAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteConversationAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Conversation` WHERE `mid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Conversation conversation = (Conversation) obj;
        // A null mid is bound as NULL, and because mid = NULL is never true in SQL, no row is
        // deleted.
        if (conversation.getMid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversation.getMid());
        }
    }
}
