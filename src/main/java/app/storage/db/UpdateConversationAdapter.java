/*
 * Performs the same fifteen-column update keyed by mid as the abort variant, but with UPDATE OR
 * REPLACE. When the new values collide with another row on a unique constraint, SQLite deletes
 * that other row and then applies the update. ConversationDaoImpl.updateConversations passes a
 * whole list through handleMultiple, which binds and runs this statement once per entity.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.Conversation;

public final class UpdateConversationAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateConversationAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `Conversation` SET `mid` = ?,`from_id` = ?,`login_id` = ?,`title` = ?,`message` = ?,`type` = ?,`head` = ?,`unread_num` = ?,`is_top` = ?,`d_time` = ?,`l_time` = ?,`status` = ?,`is_read` = ?,`msg_status` = ?,`role` = ? WHERE `mid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        // The binding order mirrors the SET list, and the sixteenth placeholder is the WHERE mid.
        Conversation conversation = (Conversation) obj;
        if (conversation.getMid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversation.getMid());
        }
        statement.bindLong(2, conversation.getFromId());
        statement.bindLong(3, conversation.getTo());
        if (conversation.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, conversation.getTitle());
        }
        if (conversation.getMessage() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, conversation.getMessage());
        }
        statement.bindLong(6, conversation.getType());
        if (conversation.getHead() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, conversation.getHead());
        }
        statement.bindLong(8, conversation.getUnreadNum());
        statement.bindLong(9, conversation.isTop());
        statement.bindLong(10, conversation.getDTime());
        statement.bindLong(11, conversation.getLocalTime());
        statement.bindLong(12, conversation.getStatus());
        statement.bindLong(13, conversation.isRead());
        statement.bindLong(14, conversation.getMsgStatus());
        statement.bindLong(15, conversation.getRole());
        // With a null mid the WHERE clause compares against NULL and matches nothing, so that
        // entity is skipped without error.
        if (conversation.getMid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, conversation.getMid());
        }
    }
}
