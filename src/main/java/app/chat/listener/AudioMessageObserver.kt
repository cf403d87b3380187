package app.chat.listener

import androidx.lifecycle.Observer
import app.base.error.launchWhenStarted
import app.base.util.ApiRequestLambda
import app.base.util.CacheKey
import app.base.util.CallbackFailureLambda
import app.base.util.VoiceUrlSuccessLambda
import app.chat.updateMessageStatusAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.coroutine3.ImageInfo
import app.room.photo.RoomPhotoPathHelper
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity

class AudioMessageObserver(val key: String, val activity: ChatActivity, val message: ChatMessage) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        with(activity) {
            // A null ImageInfo takes the failure branch. A non-null one carries the uploaded url.
            val response = t as ImageInfo?
            if (response != null) {
                // The cache key pairs key with this chat's userId.
                val cacheKey = CacheKey(key, self)
                val path = RoomPhotoPathHelper.getPath(response.url)
                val callback = ImageUploadCallback(message, this)
                launchWhenStarted(
                        VoiceUrlSuccessLambda(callback, null),
                        CallbackFailureLambda(callback, null),
                        block = ApiRequestLambda(cacheKey, path, null)
                )
            }else{
                //标记发送失败
                message.msgStatus = 2
                // The table name is "to_from", e.g. to "5" and from "9" give "5_9".
                val table = message.to.toString() + "_" + message.from
                GlobalScope.launch { updateMessageStatusAction(message, table) }
                // The database update is launched anyway. Only the list refresh is skipped once
                // the activity is finishing.
                if(!activity.isFinishing) {
                    val index = chatAdapter.data.indexOf(message)
                    // indexOf gives -1 when the message is no longer in the list.
                    if (index >= 0) {
                        chatAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
