/*
 * Serves two screens with one object: as a load-more listener it requests the next page of room
 * members, and as an item click listener it opens a badge detail dialog. Each callback casts the
 * wrapped activity to the screen it needs, so a handler built for one screen throws
 * ClassCastException if the other callback fires. Paging feeds a new StateLiveData through success
 * and error handlers and lets a RoomUiObserver react to it. The badge path reuses one dialog
 * cached on the activity, fills it from the clicked item and sets the checkbox art by star level.
 */
package app.room.setting

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.base2.StateLiveData
import com.norrira.lite.room.model.RoomMemberList
import request.launchRequest
import app.observer.RoomUiObserver
import app.room.request.NextPageCoroutine
import app.room.request.RoomMemberErrorLambda
import app.room.request.RoomMemberPageSuccess
import app.ui3.ResourceUtils
import app.users.badge.BadgeDetailDialog
import app.resources.DrawableIds2
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.view.act.BadgeActivity

/**
 * Member list loading for RoomMemberActivity and badge item clicks for BadgeActivity
 */
class MemberBadgeHandler(private val activity: YLBaseActivity) :
    ClickCallback, ItemClickListener {

    override fun onLoadMore() {
        // Works only when the handler was created with a RoomMemberActivity.
        val activity = activity as RoomMemberActivity
        val viewModel = activity.roomMemberViewModel
        val roomId = activity.roomId
        // Each load-more call creates its own StateLiveData, which the success and error handlers
        // below fill and the observer at the end reads.
        val liveData = StateLiveData<RoomMemberList>()
        // The last block fetches the next page for this room through the view model, and its
        // result goes to the success or error handler, both given the same liveData.
        launchRequest(
            RoomMemberPageSuccess(viewModel, liveData, null),
            RoomMemberErrorLambda(liveData, null),
            { NextPageCoroutine(viewModel, roomId)() }
        )
        // RoomUiObserver, built with the argument 3, handles whatever the request posts, with the
        // activity as lifecycle owner of the observation.
        liveData.observe(activity, RoomUiObserver(activity, 3))
    }

    override fun onItemClick(
        adapter: ItemAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only a handler built with a BadgeActivity can take item clicks.
        val activity = activity as BadgeActivity
        val item = adapter.getItem(position)
        // Clicks on anything other than a BadgeItem do nothing.
        if (item !is BadgeItemModel.BadgeItem) return

        // The dialog is created once and cached in activity.badgeDialog, so later clicks refill
        // and reshow the same instance.
        var detailHolder = activity.badgeDialog
        if (detailHolder == null) {
            detailHolder = BadgeDetailDialog(activity)
            activity.badgeDialog = detailHolder
        }
        detailHolder!!.apply {
            model = item
            descView.setText(item.remark)
            badgesView.setText(item.name)
            val stars = item.stars
            // Missing thresholds count as 0, so a badge with no stars data lands on level 3 for
            // any currentValue of 0 or more.
            val stage1 = stars?.onestars ?: 0
            val stage2 = stars?.twostars ?: 0
            val stage3 = stars?.threestars ?: 0
            // highest star stage reached by the current value
            currentLevel = try {
                // Checks from the top stage down, so the first threshold reached wins; thresholds
                // 10, 50 and 100 with currentValue 60 give level 2, while 5 gives 0.
                when {
                    model.currentValue >= stage3 -> 3
                    model.currentValue >= stage2 -> 2
                    model.currentValue >= stage1 -> 1
                    else -> 0
                }
            } catch (_: NullPointerException) {
                // Any NullPointerException in the comparisons falls back to level 0.
                0
            }
            val copperBox = copperBox
            val silverBox = silverBox
            val goldBox = goldBox
            // All three boxes are cleared first, so on a reused dialog only the box chosen below
            // ends up checked.
            copperBox.isChecked = false
            silverBox.isChecked = false
            goldBox.isChecked = false
            // Boxes up to the reached level get the active drawable and the rest the plain one;
            // selectedBox is the highest box reached, and copper is also selected at level 0.
            when (currentLevel) {
                1 -> {
                    copperBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_copper_active)
                    silverBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_silver)
                    goldBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_gold)
                    selectedBox = copperBox
                }
                2 -> {
                    copperBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_copper_active)
                    silverBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_silver_active)
                    goldBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_gold)
                    selectedBox = silverBox
                }
                3 -> {
                    copperBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_copper_active)
                    silverBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_silver_active)
                    goldBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_gold_active)
                    selectedBox = goldBox
                }
                else -> {
                    copperBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_copper)
                    silverBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_silver)
                    goldBox.buttonDrawable = ResourceUtils.getDrawable2(DrawableIds2.users_selector_badge_gold)
                    selectedBox = copperBox
                }
            }
            showLevel(currentLevel)
            // Every branch above sets selectedBox, so the non-null assertion holds here.
            selectedBox!!.isChecked = true
            show()
        }
    }
}
