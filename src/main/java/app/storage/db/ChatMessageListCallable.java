/*
 * Runs an already bound Room query on the DAO's database and turns every result row into a
 * ChatMessage, returning them in cursor order as an ArrayList. The constructor only stores the DAO
 * and the query, and call() does all the work. Column positions are looked up by name once, before
 * the loop. For each row the scalar fields are read first, and then two optional embedded objects,
 * a Gif and a ShareRoom, are built from their own column groups. call() releases the query in its
 * finally block, so an instance is good for one call only.
 */
package app.storage.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.norrira.lite.app_base.storage.db.entities.ChatMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMessageListCallable implements Callable {
	/**
	 * Must arrive with its arguments already bound, and must not be used after call() returns,
	 * because call() releases it.
	 */
	public final RoomSQLiteQuery query;
	public final ChatMessageDaoImpl dao;

	public ChatMessageListCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery query) {
	   this.dao = dao;
	   this.query = query;
	}

	@Override
	public final Object call() throws Exception  {
	   Cursor cursor = DBUtil.query(this.dao.__database, this.query, false);

	   try {
	      // Each lookup throws if the column is absent, so a query that does not select every one
	      // of these columns fails here, before any row is read.
	      int index_mid = CursorUtil.getColumnIndexOrThrow(cursor,"mid");
	      int index_lid = CursorUtil.getColumnIndexOrThrow(cursor,"lid");
	      int index_from_id = CursorUtil.getColumnIndexOrThrow(cursor,"from_id");
	      int index_to_id = CursorUtil.getColumnIndexOrThrow(cursor,"to_id");
	      int index_type = CursorUtil.getColumnIndexOrThrow(cursor,"type");
	      int index_msg = CursorUtil.getColumnIndexOrThrow(cursor,"msg");
	      int index_d_time = CursorUtil.getColumnIndexOrThrow(cursor,"d_time");
	      int index_local_time = CursorUtil.getColumnIndexOrThrow(cursor,"local_time");
	      int index_gift_id = CursorUtil.getColumnIndexOrThrow(cursor,"gift_id");
	      int index_number = CursorUtil.getColumnIndexOrThrow(cursor,"number");
	      int index_url = CursorUtil.getColumnIndexOrThrow(cursor,"url");
	      int index_description = CursorUtil.getColumnIndexOrThrow(cursor,"description");
	      int index_duration = CursorUtil.getColumnIndexOrThrow(cursor,"duration");
	      int index_msg_status = CursorUtil.getColumnIndexOrThrow(cursor,"msg_status");
	      int index_filename = CursorUtil.getColumnIndexOrThrow(cursor,"filename");
	      int index_is_read = CursorUtil.getColumnIndexOrThrow(cursor,"is_read");
	      int index_gif_id = CursorUtil.getColumnIndexOrThrow(cursor,"gif_id");
	      int index_gif_url = CursorUtil.getColumnIndexOrThrow(cursor,"gif_url");
		  int index_room_head = CursorUtil.getColumnIndexOrThrow(cursor,"room_head");
		  int index_room_name = CursorUtil.getColumnIndexOrThrow(cursor,"room_name");
		  int index_room_id = CursorUtil.getColumnIndexOrThrow(cursor,"room_id");
		  int index_room_idx = CursorUtil.getColumnIndexOrThrow(cursor,"room_idx");
		  int index_room_ip = CursorUtil.getColumnIndexOrThrow(cursor,"room_ip");
	      // The list is presized to the row count. An empty result gives an empty list, never
	      // null.
	      ArrayList<ChatMessage> list = new ArrayList<>(cursor.getCount());

	      while(cursor.moveToNext()) {
	         // Text columns are checked with isNull so that SQL NULL becomes Java null. Numeric
	         // columns are read directly, with no such check.
	         String msgId = cursor.isNull(index_mid) ? null : cursor.getString(index_mid); 
	         String lid = cursor.isNull(index_lid) ? null : cursor.getString(index_lid);
	         long fromId = cursor.getLong(index_from_id);
	         long toId = cursor.getLong(index_to_id);
	         int type = cursor.getInt(index_type);
	         String msg = cursor.isNull(index_msg) ? null : cursor.getString(index_msg);
	         long dTime = cursor.getLong(index_d_time);
	         long localTime = cursor.getLong(index_local_time);
	         long giftId = cursor.getLong(index_gift_id);
	         int number = cursor.getInt(index_number);
	         String url = cursor.isNull(index_url) ? null : cursor.getString(index_url);
	         String description = cursor.isNull(index_description) ? null : cursor.getString(index_description);
	         int duration = cursor.getInt(index_duration);
	         int msgStatus = cursor.getInt(index_msg_status);
	         String filename = cursor.isNull(index_filename) ? null : cursor.getString(index_filename);
	         int isRead = cursor.getInt(index_is_read);

	         // embedded objects are only created when at least one of their columns is set
	         ChatMessage.Gif gif;
	         // With this rule, a row that has only gif_url set still gets a Gif, and its id is
	         // read from the NULL gif_id column.
	         if (!cursor.isNull(index_gif_id) || !cursor.isNull(index_gif_url)) {
	            int gifId = cursor.getInt(index_gif_id);
	            String gifUrl = cursor.isNull(index_gif_url) ? null : cursor.getString(index_gif_url);
	            gif = new ChatMessage.Gif(gifId, gifUrl);
	         } else {
	            gif = null;
	         }

			  ChatMessage.ShareRoom shareRoom;
			  // The same rule applies to all five room columns. Only a row where all five are NULL
			  // gets a null shareRoom.
			  if (!cursor.isNull(index_room_head) ||!cursor.isNull(index_room_name)
					  ||!cursor.isNull(index_room_id)||!cursor.isNull(index_room_idx)
					  ||!cursor.isNull(index_room_ip)) {
				  String roomHead = cursor.isNull(index_room_head) ? null : cursor.getString(index_room_head);
				  String roomName = cursor.isNull(index_room_name) ? null : cursor.getString(index_room_name);
				  long roomId=cursor.getLong(index_room_id);
				  String roomIdx = cursor.isNull(index_room_idx) ? null : cursor.getString(index_room_idx);
				  String roomIp = cursor.isNull(index_room_ip) ? null : cursor.getString(index_room_ip);
				  shareRoom = new ChatMessage.ShareRoom(roomHead,roomName,roomId,roomIdx,roomIp);
			  } else {
				  shareRoom = null;
			  }

	         // The arguments are positional. Swapping two values of the same type, such as fromId
	         // and toId, would still compile but would silently mix up the fields.
	         list.add(new ChatMessage(
	             msgId, lid, fromId, toId, type, msg, dTime, localTime,
	             giftId, number, url, description, duration, msgStatus,
	             filename, isRead, gif,shareRoom
	         ));
	      }
	      return list;
	   } finally {
	      // This runs on success and on any exception, including a missing column above, so the
	      // cursor is always closed and the query always released.
	      cursor.close();
	      this.query.release();
	   }
	}
}
