/*
 * Turns one ChatMessage into a chat_msg row for the DAO's insertMessage. createQuery supplies an
 * INSERT OR REPLACE over all 23 columns, and bind fills placeholders 1 to 23 in exactly that
 * column order from the message's getters, flattening the nested Gif and ShareRoom into their own
 * columns.
 */
package app.storage.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

public final class ChatMessageInsertAdapter extends EntityInsertionAdapter {
    public ChatMessageInsertAdapter(RoomDatabase db) {
        super(db);
    }

    /**
     * OR REPLACE means a row that breaks a uniqueness constraint is deleted and this one is
     * inserted in its place, so storing a message whose key already exists overwrites it instead
     * of failing.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `chat_msg` (`mid`,`lid`,`from_id`,`to_id`,`type`,`msg`,`d_time`,`local_time`,`gift_id`,`number`,`url`,`description`,`duration`,`msg_status`,`filename`,`is_read`,`gif_id`,`gif_url`,`room_head`,`room_name`,`room_id`,`room_idx`,`room_ip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, final Object item) {
        // The cast assumes the item is a ChatMessage; any other type throws ClassCastException.
        final ChatMessage value = (ChatMessage) item;
        // Each nullable String is null-checked so that SQL NULL is stored rather than passing null
        // to bindString.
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
        // Numeric getters bind directly with bindLong, with ints widening to long; is_read is
        // later read back with getInt.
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
        // The nested Gif occupies columns 17 and 18; a null Gif writes both as NULL, which the
        // DAO's readers turn back into a null Gif.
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
        // ShareRoom occupies columns 19 to 23 with the same rule: when present, its strings are
        // null-checked and room_id is bound as a long; when absent, all five columns get NULL.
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
    }
}
