package common

import android.widget.TextView
import app.base.util.UnreadBadge
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.storage.db.LiteDB
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its one caller (MainActivity.loadRedPoint): sums the unread counts of the active
 * conversations of [loginId] and shows the sum on the message tab's red point.
 */
class MainRedPointCoroutine(
    private val loginId: String,
    private val redPoint: TextView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val conversations = LiteDB.db.countryInfoDao().getActiveConversations(SpanTextUtils.toLongOrDefault(loginId))
        UnreadBadge.setUnreadCount(redPoint, conversations?.sumOf { it.unreadNum } ?: 0)
    }
}
