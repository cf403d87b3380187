/*
 * Shows the user's worn badges in three header slots and lets the user pick a badge for a slot.
 * onCreate reads the worn-badge string from the account service and the achievement and honor
 * lists from the launching intent. bindBadgeHeader then fills the slots in order, using bindBadge
 * for each worn entry and clearBadgeSlot for the first empty slot. The slot backgrounds and
 * onNoDoubleClick follow one rule: a slot responds only when every slot before it is filled. A tap
 * calls requestBadges, which loads the badge list through the view model and passes the result and
 * the slot position to an observer.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.WornBadgeModel
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.BadgeItemModel

import app.holder2.ImageLoader
import app.common.util.LazyBinding
import app.account.AppServices
import app.ui3.getColor2
import app.ui3.toIntOrDefault as safeToInt
import app.base.util.MedalImageUtils as MedalUtils
import app.res4.StringResources
import app.resources.DrawableIds

import app.users.binding.UsersActWearBadgeBinding

import app.observer.ActivityEventObserver as WearBadgeObserver
import app.users.ui.WearBadgeObserver as WearBadgeResultObserver

import app.user.viewmodel.EmptyBeanCallbackAdapter
import app.user.viewmodel.FetchUserInfoRequest
import app.user.viewmodel.WornBadgeListEmitter
import app.user.viewmodel.WornBadgeLoader

import app.text.StringUtils

class WearBadgeActivity : YLBaseActivity() {

    /**
     * Worn entries in slot order; the array is empty when the stored string is blank, and only the
     * first three entries are shown.
     */
    lateinit var badges: Array<String>
    lateinit var achievementList: ArrayList<BadgeItemModel.BadgeItem>
    lateinit var honorList: ArrayList<BadgeItemModel.BadgeItem>
    lateinit var vm: EmptyBeanCallbackAdapter
    val mBinding by LazyBinding(UsersActWearBadgeBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        pageHeader?.apply {
            setTitle(StringResources.Wear_badge)
            applyDefaultStyle()
        }
        val bs = AppServices.accountService.getMedal().value ?: ""
        badges = if (StringUtils.isBlank(bs)) emptyArray() else MedalUtils.stringToArray(bs)
        // Both extras must be present, because the !! throws if either one is missing.
        achievementList = intent.getParcelableArrayListExtra("Achievement")!!
        honorList = intent.getParcelableArrayListExtra("Honor")!!
        vm = ViewModelProvider(this)[EmptyBeanCallbackAdapter::class.java]
        AppServices.accountService.getMedal().observe(this, WearBadgeObserver(7, this))
        // This must run last, since bindBadge reads the badges and both lists set above.
        bindBadgeHeader()
    }

    /**
     * Fills the header according to how many badges are worn. Each worn entry, up to three, is
     * bound, and the slot after the last worn one is cleared. For example, with two entries slots
     * one and two are bound, and slot three is cleared with no following slot to mark.
     */
    fun bindBadgeHeader() {
        when (badges.size) {
            0 -> {
                clearBadgeSlot(mBinding.wearBadgeHeader.tvNum1, mBinding.wearBadgeHeader.tvWearBadge1, mBinding.wearBadgeHeader.ivWearBadge1, mBinding.wearBadgeHeader.ivWearBadge2)
            }

            1 -> {
                bindBadge(FIRST_INDEX, mBinding.wearBadgeHeader.tvNum1, mBinding.wearBadgeHeader.tvWearBadge1, mBinding.wearBadgeHeader.ivWearBadge1,
                    mBinding.wearBadgeHeader.ivWearBadge2
                )
                clearBadgeSlot(mBinding.wearBadgeHeader.tvNum2, mBinding.wearBadgeHeader.tvWearBadge2, mBinding.wearBadgeHeader.ivWearBadge2, mBinding.wearBadgeHeader.ivWearBadge3)
            }

            2 -> {
                bindBadge(FIRST_INDEX, mBinding.wearBadgeHeader.tvNum1, mBinding.wearBadgeHeader.tvWearBadge1, mBinding.wearBadgeHeader.ivWearBadge1,
                    mBinding.wearBadgeHeader.ivWearBadge2
                )
                bindBadge(1, mBinding.wearBadgeHeader.tvNum2, mBinding.wearBadgeHeader.tvWearBadge2, mBinding.wearBadgeHeader.ivWearBadge2, mBinding.wearBadgeHeader.ivWearBadge3)
                clearBadgeSlot(mBinding.wearBadgeHeader.tvNum3, mBinding.wearBadgeHeader.tvWearBadge3, mBinding.wearBadgeHeader.ivWearBadge3, null)
            }

            else -> {
                bindBadge(FIRST_INDEX, mBinding.wearBadgeHeader.tvNum1, mBinding.wearBadgeHeader.tvWearBadge1, mBinding.wearBadgeHeader.ivWearBadge1,
                    mBinding.wearBadgeHeader.ivWearBadge2
                )
                bindBadge(1, mBinding.wearBadgeHeader.tvNum2, mBinding.wearBadgeHeader.tvWearBadge2, mBinding.wearBadgeHeader.ivWearBadge2, mBinding.wearBadgeHeader.ivWearBadge3)
                bindBadge(2, mBinding.wearBadgeHeader.tvNum3, mBinding.wearBadgeHeader.tvWearBadge3, mBinding.wearBadgeHeader.ivWearBadge3, null)
            }
        }
        // Listeners are set on all three images, and onNoDoubleClick decides which taps act.
        mBinding.wearBadgeHeader.ivWearBadge1.setOnClickListener(this)
        mBinding.wearBadgeHeader.ivWearBadge2.setOnClickListener(this)
        mBinding.wearBadgeHeader.ivWearBadge3.setOnClickListener(this)
    }

    /**
     * Shows one worn entry in a slot. An entry that does not split into exactly three fields
     * leaves the slot unchanged.
     */
    fun bindBadge(index: Int, tvType: TextView, tvName: TextView, imgBadge: ImageView, imgLevel: ImageView?) {
        // an entry holds three fields; a first field of 0 marks an achievement
        val data = MedalUtils.splitBadgeInfo(badges[index])
        if (data.size == 3) {
            val uri: String
            // For the fields "0","12","3", the achievement with medalId 12 supplies the name, the
            // image comes from getMedalUri(12, 3), and the type label is blank.
            if (data[0].safeToInt() == 0) {
                val badgeItem = achievementList.find { data[1].safeToInt() == it.medalId }
                // If no item matches, the name is null and the view shows nothing.
                tvName.text = badgeItem?.name
                tvType.text = ""
                uri = MedalUtils.getMedalUri(data[1].safeToInt(), data[2].safeToInt()).toString()
            } else {
                // Honor entries pass the first field as the second argument of getMedalUri and
                // show the third field as a coloured type label. For "5","12","x", that gives
                // getMedalUri(12, 5) and the label x.
                val medalId = data[1].safeToInt()
                val badgeItem = honorList.find { medalId == it.medalId }
                tvName.text = badgeItem?.name
                uri = MedalUtils.getMedalUri(medalId, data[0].safeToInt()).toString()
                tvType.text = data[2]
                tvType.setTextColor(getColor2(MedalUtils.getMedalColor(medalId)))
            }
            ImageLoader.load(uri, imgBadge)
            // the following slot becomes selectable
            imgLevel?.setBackgroundResource(DrawableIds.users_icon_wear_badge_active)
        }
    }

    /**
     * Slot two needs at least one worn badge and slot three needs at least two, matching the slots
     * bindBadge marks as selectable; the first slot always responds.
     */
    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when {
            view == mBinding.wearBadgeHeader.ivWearBadge1 -> {
                requestBadges(FIRST_INDEX)
            }

            view == mBinding.wearBadgeHeader.ivWearBadge2 -> {
                if (badges.isNotEmpty()) {
                    requestBadges(1)
                }
            }

            view == mBinding.wearBadgeHeader.ivWearBadge3 -> {
                if (badges.size > 1) {
                    requestBadges(2)
                }
            }
        }
    }

    /**
     * Each tap makes a new LiveData, starts the user info request through the view model's loader
     * and emitter, and observes the result with the tapped position for as long as this activity
     * is alive.
     */
    fun requestBadges(position: Int) {
        val liveData = MutableLiveData<ApiResult<List<WornBadgeModel>>>()
        vm.launchAsync(WornBadgeLoader(liveData, null), WornBadgeListEmitter(liveData, null), { FetchUserInfoRequest()() })
        liveData.observe(this, WearBadgeResultObserver(this, position))
    }

    companion object {
        const val FIRST_INDEX = 0
        /**
         * Blanks the slot's texts, gives its image the active background, and sets the following
         * slot's background back to the plain icon.
         */
        fun clearBadgeSlot(tvType: TextView, tvName: TextView, imgBadge: ImageView, imgLevel: ImageView?) {
            tvType.text = ""
            tvName.text = ""
            imgBadge.setBackgroundResource(DrawableIds.users_icon_wear_badge_active)
            imgLevel?.setBackgroundResource(DrawableIds.users_icon_wear_badge)
        }
    }
}
