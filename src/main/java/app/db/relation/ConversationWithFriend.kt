package app.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.storage.db.entities.FriendsList

/**
 * 会话与好友一对一关联
 */
class ConversationWithFriend(
    @Embedded val conversation: Conversation,
    @Relation(
        parentColumn = "from_id",
        entityColumn = "id"
    )
    val friend: FriendsList?
)
