/*
 * Rewrites a stored chat_msg row from a ChatMessage for the DAO's updateMessages. createQuery sets
 * all 23 columns and matches the row by mid, and bind fills slots 1 to 23 with the same values and
 * null handling as the insert adapter, then binds mid once more in slot 24 for the WHERE clause.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

public final class ChatMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ChatMessageUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with a different row on a
        // uniqueness constraint, that row is deleted so the update can proceed. A message whose
        // mid is not stored changes nothing and is not inserted.
        return "UPDATE OR REPLACE `chat_msg` SET `mid` = ?,`lid` = ?,`from_id` = ?,`to_id` = ?,`type` = ?,`msg` = ?,`d_time` = ?,`local_time` = ?,`gift_id` = ?,`number` = ?,`url` = ?,`description` = ?,`duration` = ?,`msg_status` = ?,`filename` = ?,`is_read` = ?,`gif_id` = ?,`gif_url` = ?,`room_head` = ?,`room_name` = ?,`room_id` = ?,`room_idx` = ?,`room_ip` = ? WHERE `mid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, final Object item) {
        // The cast assumes the item is a ChatMessage; any other type throws ClassCastException.
        final ChatMessage value = (ChatMessage) item;
        // Slot 1 writes mid into SET, and slot 24 below uses the same value for WHERE, so the row
        // keeps the mid it was found by.
        if (value.getMid() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getMid());
        }
        if (value.getLid() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getLid());
        }
        stmt.bindLong(3, value.getFrom());
        stmt.bindLong(4, value.getTo());
        stmt.bindLong(5, value.getType());
        if (value.getMsg() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getMsg());
        }
        stmt.bindLong(7, value.getDTime());
        stmt.bindLong(8, value.getLocalTime());
        stmt.bindLong(9, value.getGiftId());
        stmt.bindLong(10, value.getNumber());
        if (value.getUrl() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getUrl());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getDescription());
        }
        stmt.bindLong(13, value.getDuration());
        stmt.bindLong(14, value.getMsgStatus());
        if (value.getFilename() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getFilename());
        }
        stmt.bindLong(16, value.isRead());
        // A null Gif clears both gif columns to NULL, so updating a message whose Gif was removed
        // also removes it from the row.
        ChatMessage.Gif _tmpGif = value.getGif();
        if (_tmpGif != null) {
            stmt.bindLong(17, _tmpGif.getGifId());
            if (_tmpGif.getGifUrl() == null) {
                stmt.bindNull(18);
            } else {
                stmt.bindString(18, _tmpGif.getGifUrl());
            }
        } else {
            stmt.bindNull(17);
            stmt.bindNull(18);
        }
        // A null ShareRoom likewise sets all five room columns to NULL, which the readers map back
        // to a null ShareRoom.
        ChatMessage.ShareRoom _tmpShareRoom = value.getShareRoom();
        if (_tmpShareRoom != null) {
            if (_tmpShareRoom.getRoomHeader() == null) {
                stmt.bindNull(19);
            } else {
                stmt.bindString(19, _tmpShareRoom.getRoomHeader());
            }
            if (_tmpShareRoom.getRoomName() == null) {
                stmt.bindNull(20);
            } else {
                stmt.bindString(20, _tmpShareRoom.getRoomName());
            }
            stmt.bindLong(21, _tmpShareRoom.getRoomId());
            if (_tmpShareRoom.getRoomIdx() == null) {
                stmt.bindNull(22);
            } else {
                stmt.bindString(22, _tmpShareRoom.getRoomIdx());
            }
            if (_tmpShareRoom.getRoomIp() == null) {
                stmt.bindNull(23);
            } else {
                stmt.bindString(23, _tmpShareRoom.getRoomIp());
            }
        } else {
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
        }
        // Slot 24 is the WHERE value; a null mid makes mid = NULL unknown, so no row is updated.
        if (value.getMid() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getMid());
        }
    }
}
