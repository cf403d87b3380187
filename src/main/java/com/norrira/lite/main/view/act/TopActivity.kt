package com.norrira.lite.main.view.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.background.tasks.RoomRankViewModel
import app.main.handlers.TopPageChangeListener
import app.main.handlers.TopPagerAdapter
import app.observer.LiveDataObserver
import app.rank.ui.RankListFragment
import app.ui.binding2.TopLayoutBinding
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import app.common.util.LazyBinding as BindingLazy

/**
 * The rank lists, opened from the Explore tab's rank carousel with the list to show first: room
 * gifts (barSend), gifts sent (perSend), gifts received (perGet) and total (totalRank). Each page
 * is a RankListFragment (hour, day, week, month); the bottom bar shows the user's own place,
 * posted by the pages to RoomRankViewModel.rankLiveData.
 */
class TopActivity : YLBaseActivity() {
    val mBinding: TopLayoutBinding by BindingLazy(TopLayoutBinding::class, this)
    val types = arrayOf("barSend", "perSend", "perGet", "totalRank")
    val fragments = ArrayList<Fragment>()
    val currentUser: UserInfoModel? = AppServices.accountService.getLoginLiveData().value
    lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        tabs = listOf(mBinding.tvTopRoom, mBinding.tvTopGift, mBinding.tvTopCoin, mBinding.tvTopTotal)
        for (type in types) {
            fragments.add(RankListFragment.newInstance(type))
        }
        mBinding.vpTop.adapter = TopPagerAdapter(this, supportFragmentManager)
        mBinding.vpTop.addOnPageChangeListener(TopPageChangeListener(this))
        for ((index, tab) in tabs.withIndex()) {
            tab.setOnClickListener { mBinding.vpTop.currentItem = index }
        }
        ViewModelProvider(this).get(RoomRankViewModel::class.java).rankLiveData
            .observe(this, LiveDataObserver(2, this))
        // An unknown type opens the first list.
        val page = types.indexOf(intent.getStringExtra(EXTRA_TYPE)).coerceAtLeast(DEFAULT_TAB)
        mBinding.vpTop.currentItem = page
        selectTab(page)
    }

    /** Marks the tab of the shown page. */
    fun selectTab(position: Int) {
        for ((index, tab) in tabs.withIndex()) {
            tab.isSelected = index == position
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
        const val EXTRA_TYPE = "type"
    }

    object Starter {
        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, TopActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
