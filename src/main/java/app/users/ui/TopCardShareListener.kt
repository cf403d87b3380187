/*
 * On click, builds quick-room data through the card view model from the avatar URL and nickname in
 * the activity's userInfo. It observes that data with an update observer tied to the activity,
 * then finishes the activity.
 */
package app.users.ui

import android.view.View
import app.chat.viewmodel.ChatDataViewModel
import app.main.handlers.UserInfoEditBinding as ActivityUpdateObserver
import com.norrira.lite.users.view.act.StickyCardActivity

class TopCardShareListener(activity: StickyCardActivity) : View.OnClickListener {
    private val mContext: StickyCardActivity

    init {
        mContext = activity
    }

    override fun onClick(view: View?) {
        val cardViewModel = mContext.cardViewModel
        val userInfo = mContext.userInfo
        val peekLiveData = cardViewModel.createQuickRoomData(userInfo.headUrl, userInfo.nickname)
        peekLiveData.observe(mContext, ActivityUpdateObserver(6, mContext))
        mContext.finish()
    }
}
