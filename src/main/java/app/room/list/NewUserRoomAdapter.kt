/*
 * Shows a first-room guide to new users on top of the room list. setNewData decides whether the
 * guide applies and which row gets it, bindExtra inflates and animates a finger-and-ripple tip on
 * that row, and cancelTips tears it down and remembers the dismissal. The guide row index, the
 * showTips flag and the current ripple views and animator are shared between these methods. That
 * sharing lets bindExtra stop an earlier animation before starting a new one, and lets cancelTips
 * stop whatever is running. Selecting any room goes through onRoomSelected, which cancels the tip
 * before handing the room to onRoomClick.
 */
package app.room.list

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import app.main.MainRoute
import app.res3.ViewIds
import keys.PrefKeys as CacheKeys
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.main.view.view.WaterRippleView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Room clicks reach this adapter through RoomListAdapter's click listener, which calls
 * onRoomSelected, and only then is onRoomClick invoked with the room.
 */
class NewUserRoomAdapter(context: Context, layoutResId: Int, val onRoomClick: (RoomInfoModel) -> Unit) :
    RoomListAdapter(context, layoutResId, 0) {

    /**
     * Data index of the row that carries the tip, not counting a header row; -1 means no row has
     * it.
     */
    var guideIndex = -1
    var showTips = false
    /**
     * cancelTips sets this to true, and only when it holds no value yet, so observers hear of the
     * dismissal once.
     */
    var guideLiveData: MutableLiveData<Boolean>? = null

    /**
     * super runs first so that data and the seen-id set are refilled before the guide row is
     * searched.
     */
    override fun setNewData(newData: MutableList<RoomInfoModel>?) {
        super.setNewData(newData)
        val accountService = AppServices.accountService
        val user: UserInfoModel? = accountService.getLoginLiveData().getValue()
        // The guide applies only to a logged-in user with isNewUser 1 whose per-user "guide"
        // preference is still true; the preference defaults to true and cancelTips turns it off.
        val req = user != null && user.isNewUser == 1 && MainRoute.INSTANCE
            .Preference(CacheKeys.key("guide", accountService.getUserId()), true).value
        if (req) {
            guideIndex = -1
            var i = 0
            val size = data.size
            // Picks the first room that is unencrypted and not full; for rooms [locked, open but
            // full, open], guideIndex ends as 2.
            while (i < size) {
                val item = data[i]
                if ("0" == item.isencrypt && !item.isFull) {
                    guideIndex = i
                    break
                }
                i++
            }
            if (guideIndex < 0 && guideIndex >= data.size - 1) {
                return
            }
            showTips = true
        }
    }

    /**
     * Called by RoomItemClickListener after it has already started the room screen.
     */
    override fun onRoomSelected(position: Int) {
        cancelTips()
        val room = data[position]
        onRoomClick(room)
    }


    /**
     * Held as fields so that a later bind or cancelTips can stop the animations started here.
     */
    var rippleOne: WaterRippleView? = null
    var rippleTwo: WaterRippleView? = null
    var rippleThree: WaterRippleView? = null
    var tipAnimator: AnimatorSet? = null

    @SuppressLint("ObjectAnimatorBinding")
    public override fun bindExtra(holder: BaseViewHolder) {
        // layoutPosition counts the header row, so with a header the guide row at data index 2 is
        // matched at layout position 3.
        if (showTips && holder.layoutPosition - (if (hasHeaderLayout()) 1 else 0) == guideIndex) {
            val viewOrNull = holder.getViewOrNull<View>(ViewIds.new_frag_item_tips_root)
            // The ViewStub is inflated only while its root is missing or detached; a row that
            // already has the tip just shows it again.
            if (viewOrNull == null || viewOrNull.parent == null) {
                val view = holder.getView<ViewStub>(ViewIds.vs_new_frag_item_tips).inflate()
                view.visibility = View.VISIBLE
                val layout = view.findViewById<FrameLayout>(ViewIds.fl_view)
                val ivTipsFinger = view.findViewById<ImageView>(ViewIds.iv_finger)
                // Stops the set from any earlier inflation so that only one set of ripples and
                // finger motion runs at a time.
                rippleOne?.cancelAnimations()
                rippleTwo?.cancelAnimations()
                rippleThree?.cancelAnimations()
                tipAnimator?.removeAllListeners()
                tipAnimator?.cancel()
                rippleOne = WaterRippleView(context, null)
                rippleTwo = WaterRippleView(context, null)
                rippleThree = WaterRippleView(context, null)
                tipAnimator = AnimatorSet()
                val rippleOne = rippleOne!!
                val rippleTwo = rippleTwo!!
                val rippleThree = rippleThree!!
                val tipAnimator = tipAnimator!!
                layout.addView(rippleOne)
                // The other two ripples start later so the waves are staggered
                MainScope().launch {
                    // The second ripple appears 1.2 s after the first, and the third 0.5 s later,
                    // at 1.7 s.
                    delay(1200L)
                    layout.addView(rippleTwo)
                    delay(500L)
                    layout.addView(rippleThree)
                }
                val holder1 =
                    PropertyValuesHolder.ofFloat("translationX", 16.0f, 0.0f)
                val holder2 =
                    PropertyValuesHolder.ofFloat("translationY", 16.0f, 0.0f)
                val holder3 =
                    PropertyValuesHolder.ofFloat("translationX", 0.0f, 16.0f)
                val holder4 =
                    PropertyValuesHolder.ofFloat("translationY", 0.0f, 16.0f)
                // The finger slides from a 16 px offset back to its rest point in 1 s, then after
                // a 1 s pause slides out to the offset again over 1 s.
                val oa1 =
                    ObjectAnimator.ofPropertyValuesHolder(ivTipsFinger, holder1, holder2)
                        .setDuration(1000)
                val oa2 =
                    ObjectAnimator.ofPropertyValuesHolder(ivTipsFinger, holder3, holder4)
                        .setDuration(1000)
                oa2.startDelay = 1000L
                tipAnimator.playSequentially(oa1, oa2)
                tipAnimator.addListener(LoopAnimatorListener())
                tipAnimator.start()
            } else {
                viewOrNull.visibility = View.VISIBLE
            }
        } else {
            // A recycled holder may still hold a tip inflated for the guide row, so every other
            // row hides it.
            val viewOrNull = holder.getViewOrNull<View>(ViewIds.new_frag_item_tips_root)
            if (viewOrNull != null && viewOrNull.visibility == View.VISIBLE) {
                viewOrNull.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing unless a tip is pending, so repeated room clicks cancel only once.
     */
    fun cancelTips() {
        if (showTips) {
            rippleOne?.cancelAnimations()
            rippleTwo?.cancelAnimations()
            rippleThree?.cancelAnimations()
            tipAnimator?.removeAllListeners()
            tipAnimator?.cancel()
            val accountService = AppServices.accountService
            // Saving false keeps setNewData from offering the guide to this user again.
            MainRoute.INSTANCE.Preference(CacheKeys.key("guide", accountService.getUserId()), true).value = false
            showTips = false
            // Rebinds the guide row while guideIndex still points at it; because showTips is now
            // false, that bind takes the hiding branch.
            notifyItemChanged(guideIndex + if (hasHeaderLayout()) 1 else 0)
            guideIndex = -1
            if (guideLiveData != null && guideLiveData!!.getValue() == null) {
                guideLiveData!!.value = (true)
            }
        }
    }
}
