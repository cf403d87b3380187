/*
 * Hosts a two-tab recharge screen, gold coins at page 0 and crystals at page 1, under a header
 * whose background and currency icon crossfade between two drawable layers. onCreate needs a
 * logged-in user, watches the coin and crystal balances, builds the pager and tab strip, then
 * makes the crossfade drawables and picks the first page from the "Type" extra. updateHeader
 * writes a balance and flips both crossfades. The details link opens a history screen whose "type"
 * extra follows the page shown.
 */
package com.norrira.lite.users.view.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import app.users.fragment.RechargeFragment
import app.users.fragment.TaskEntryFragment
import app.observer.ActivityEventDispatcher
import app.observer.SwitchObserver6
import app.common.util.LazyBinding as BindingLazy
import app.account.AppServices
import app.ui3.PageSelectedListener
import app.ui3.ScreenSize
import app.ui3.drawable2
import app.ui3.zeroIfEmpty
import app.base.util.formatThousands
import app.zenlato.RoomTabHolder
import app.resources.ColorRes
import app.resources.DrawableIds
import app.res4.StringResources
import app.users.binding.RechargeBinding
import app.users.ui.RechargeBalanceClickHandler
import app.users.ui.RechargePagerAdapter2

@Route(
    path = "/users/recharge_act",
    name = "RechargeActivity"
)
class RechargeActivity : YLBaseActivity() {

    val binding by BindingLazy(RechargeBinding::class, this)

    lateinit var userInfo: UserInfoModel
    lateinit var coinFragment: RechargeFragment
    lateinit var crystalFragment: TaskEntryFragment
    lateinit var adapter: RechargePagerAdapter2

    /**
     * Both TransitionDrawables are assigned only in onCreate, so updateHeader must not run before
     * then or the lateinit read throws.
     */
    lateinit var transitionDrawableBg: TransitionDrawable
    lateinit var transitionDrawableCurrency: TransitionDrawable

    companion object {

        const val defaultType = 0

        /**
         * 显示余额并切换头部背景与货币图标
         * @param amount String
         */
        @JvmStatic
        fun RechargeActivity.updateHeader(amount: String) {
            binding.balanceText.text = amount.formatThousands().zeroIfEmpty()

            // Each reverseTransition call flips which layer the drawable fades toward over 300 ms,
            // so the header keeps pace with the tabs only if this runs once per tab switch.
            transitionDrawableBg.reverseTransition(300)
            transitionDrawableCurrency.reverseTransition(300)
        }

        /**
         * Always sends defaultType 0, so the gold tab opens first; only an intent with "Type" set
         * to 1 opens on crystals.
         */
        fun start(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            intent.putExtra("Type", defaultType)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gold fragment receives forwarded results; the crystal fragment gets none.
        coinFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        immersiveStatusBar = false

        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()

        val width = ScreenSize.screenWidth
        window.statusBarColor = Color.argb(0, 0, 0, 0)
        // Together with the transparent color, this lets the layout draw under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        AppServices.accountService.apply {

            // With no logged-in user, finish() is called but the rest of onCreate still runs and
            // userInfo stays unassigned.
            getLoginLiveData().value?.let { userInfo = it } ?: finish()

            getCoin().observe(
                this@RechargeActivity,
                SwitchObserver6(5, this@RechargeActivity)
            )

            getCrystal().observe(
                this@RechargeActivity,
                ActivityEventDispatcher(5, this@RechargeActivity)
            )
        }

        coinFragment = RechargeFragment()
        crystalFragment = TaskEntryFragment()

        // List order sets tab order: index 0 is gold and index 1 is crystal, the index that the
        // currentItem == 1 checks below rely on.
        val titles = arrayListOf<String>()
        titles.add(getString(StringResources.Golds))
        titles.add(getString(StringResources.Crystals))

        adapter = RechargePagerAdapter2(this, titles, supportFragmentManager)

        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(PageSelectedListener(RechargeBalanceClickHandler(this)))

        // The config is filled inside apply and then passed to the RoomTabHolder constructor.
        RoomTabHolder.RoomTabConfig(this).apply {
            textSize = 16f
            selectedTextSize = 16f

            val res = ColorRes.color_white
            // Selected text, plain text and the indicator all use the same white resource, so
            // selected and unselected tabs differ only by the indicator. A failed lookup gives 0,
            // a fully transparent ARGB color.
            selectedTextColor = try {
                ContextCompat.getColor(this@RechargeActivity, res)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            textColor = try {
                ContextCompat.getColor(this@RechargeActivity, res)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            this.titles = titles
            viewPager = binding.viewPager

            indicatorCornerRadius = 5f

            indicatorColor = try {
                ContextCompat.getColor(this@RechargeActivity, res)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }

            // Sizes are given in dp and turned into pixels, so the 40 by 3 indicator keeps the
            // same physical size at any screen density.
            indicatorWidth = DensityUtils.dpToPx(40f)
            indicatorHeight = DensityUtils.dpToPx(3f)
            tabView.setAdjustMode(true)
            tabLayout = binding.tabLayout
        }.let { RoomTabHolder(it) }

        // Layer 0 is coin and layer 1 is crystal, matching the tab order, so the header first
        // shows the coin art.
        transitionDrawableBg =
            TransitionDrawable(
                arrayOf(
                    DrawableIds.users_recharge_coin_header.drawable2,
                    DrawableIds.users_recharge_crystal_header.drawable2,
                )
            )
        transitionDrawableBg.isCrossFadeEnabled = true

        transitionDrawableCurrency =
            TransitionDrawable(
                arrayOf(
                    DrawableIds.users_recharge_coin.drawable2,
                    DrawableIds.users_recharge_crystal.drawable2,
                )
            )
        transitionDrawableCurrency.isCrossFadeEnabled = true

        // The extra key here is "Type"; any value other than 1 leaves the pager on page 0.
        if (intent.getIntExtra("Type", defaultType) == 1) {
            binding.viewPager.currentItem = 1
        }

        binding.headerBackground.background = transitionDrawableBg
        binding.rechargeIcon.setImageDrawable(transitionDrawableCurrency)
        binding.detailsText.setOnClickListener(this)
    }

    override fun onNoDoubleClick(view: View) {
        when (view) {

            binding.detailsText -> {
                // The crystal page maps to 3 and the gold page to 1. The extra key here is
                // lowercase "type", unlike this activity's own "Type".
                val type = if (binding.viewPager.currentItem == 1)
                    3
                else
                    1
                val intent = Intent(this, RechargeDetailsActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)
            }
        }
    }
}
