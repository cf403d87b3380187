/*
 * Acts on a click for one gift. When both the logged-in user and the viewed user are known, it
 * asks the chat service to observe chat state for that gift id. Updates go to ObserverRouter with
 * code 6 on the hosting activity.
 */
package app.users.fragment

import app.account.AppServices
import android.view.View
import com.norrira.lite.android_lib.base.BaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.model.SimpleGift
import app.chat.listener.ObserverRouter

/**
 * 送礼
 */
class SendGiftClickHandler(val viewModel: UserInfoFragment, val gift: SimpleGift) : (View) -> Unit {

    override fun invoke(p1: View) {
        val myUserInfo = AppServices.accountService.getLoginLiveData().value as UserInfoModel?
        val userInfo = viewModel.userInfo
        // Does nothing if either the login value or the viewed user is missing.
        if (myUserInfo == null || userInfo == null) return
        AppServices.chatService.let {
            it.observeChatState(myUserInfo, userInfo, gift.giftId.toLong()).observe(
                viewModel.context as BaseActivity,
                ObserverRouter(6, viewModel)
            )
        }
    }
}
