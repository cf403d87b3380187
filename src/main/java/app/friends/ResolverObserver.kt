/*
 * LiveData observer whose type decides how res and args are cast and what the emitted value
 * drives. Type 0 takes a successful user info result, converts it with UserInfoConverter and
 * passes it with the held chat message to the MainService's serverMessageResolver. Every other
 * type treats the value as a URL and opens it in WebActivity under the level page title.
 */
package app.friends

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.res4.StringResources
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.view.view.UserInfoItemList
import converter.UserInfoConverter

class ResolverObserver(
    private val type: Int,
    private val res: Any,
    private val args: Any
): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val mainService = res as MainService
                val message = args as MessageIM.Message
                val result = value as ApiResult<UserInfoModel>
                // If the result failed or has no data, the message is dropped and onChatMessage is
                // never called.
                if (result.isSuccess) {
                    val userInfo = result.data ?: return
                    mainService.serverMessageResolver.onChatMessage(message, UserInfoConverter.toUserInfo(userInfo))
                }
            }
            else -> {
                val userInfoItemList = res as UserInfoItemList
                val act = args as FragmentActivity
                val url = value as String
                WebActivity.Launcher.start(act, SimpleWebPage(url, userInfoItemList.resources.getString(StringResources.page_title_level), true))
            }
        }
    }
}
