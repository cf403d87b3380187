/*
 * A vertical profile menu whose rows show the user's level, coin and crystal balances, aristocracy
 * status and region, and open other screens when tapped. The constructor inflates the layout and
 * watches the VIP LiveData to update the task red point, and onFinishInflate then gives each row
 * its icon, title and click handler. bindUserInfo fills the row texts and registers coin and
 * crystal observers that redo only the aristocracy row from the current login value. Taps go
 * through onClick to clickListener, which starts an activity or, for the level and feedback rows,
 * starts a load whose result is observed on the host activity. The constructor casts its context
 * with as FragmentActivity, so the view must be inflated in one.
 */
package com.norrira.lite.users.view.view

import com.norrira.lite.users.view.act.launchAsync
import app.base2.ApiResult
import com.norrira.lite.users.model.FAQUrlModel
import user.faq.FaqLinkObserver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import account.viewmodel.CoroutineViewModel
import app.account.AppServices
import app.base.util.FormatUtils
import app.base.util.LayoutDirectionUtils as LocaleUtils
import app.base.util.WebConfigCache
import app.friends.ResolverObserver
import app.keys.AppPrefs
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui.gift.NoDoubleClickListener
import app.ui3.ResourceUtils
import app.user.viewmodel.EmptyBeanCallbackStub
import app.user.viewmodel.FaqErrorPoster
import app.user.viewmodel.FaqSuccessPoster
import app.user.viewmodel.FetchUserById
import app.users.binding.UserInfoMenuBinding
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.ChangeRegionActivity
import com.norrira.lite.users.view.act.RechargeActivity
import com.norrira.lite.users.view.act.SettingsActivity
import com.norrira.lite.users.view.act.StoreActivity
import com.norrira.lite.users.view.act.TaskListActivity
import java.util.Date
import app.friends.ResolverObserver as WebConfigObserver

class UserInfoItemList : LinearLayout, View.OnClickListener {

    val binding: UserInfoMenuBinding
    /**
     * Read once when the view is built; the sign-date check in updateRedPoint uses this stored id.
     */
    private val userId = AppServices.accountService.getUserId()

    /**
     * Set in onFinishInflate from inside the earn-golds row, which is why updateRedPoint checks
     * isInitialized first.
     */
    private lateinit var vRedPoint: View

    /**
     * Used for XML inflation; passes DEFAULT_FLAG (0) as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context, attrs, def) {
        // Attaches the inflated rows to this view, so bind(this) can find them as its children.
        LayoutInflater.from(context).inflate(LayoutIds.users_layout_user_info_item_list, this)
        binding = UserInfoMenuBinding.bind(this)

        context.let {
            // The observer is tied to the activity's lifecycle, and each VIP change re-evaluates
            // the red point while ignoring the emitted value.
            AppServices.accountService.getVip().observe(it as FragmentActivity,
                Observer<Any?> { updateRedPoint() })
        }
    }

    fun bindUserInfo(info: UserInfoModel) {
        val binding = binding
        binding.itemLevel.setRightText("Lv.${info.userLevel}")
        val goldNum = FormatUtils.formatThousands(info.coin.toString())
        val crystalNum = FormatUtils.formatThousands(info.crystal.toString())
        // Gold gets the yellow colour and gold icon, crystal the blue colour and crystal icon; a
        // fallback colour of 0 from getColorSafely is still applied, because bindText skips only
        // -1.
        binding.itemWallet.setRightTexts(goldNum, getColorSafely(context, ColorRes.color_yellow_fb2), crystalNum, getColorSafely(context, ColorRes.color_blue_0af), DrawableIds.users_icon_gold, DrawableIds.users_icon_crystal)
        var activity = context
        // Ignores the emitted value and re-reads the login LiveData through refreshAristocracy, so
        // only the aristocracy row changes on a coin or crystal update.
        val observer = Observer<Any?> { refreshAristocracy(this) }
        (activity as? FragmentActivity)?.let { it ->
            AppServices.accountService.getCoin().observe(it, observer)
            // Each call to bindUserInfo creates a new observer and adds it to both LiveData
            // objects; a context that is not a FragmentActivity gets none.
            AppServices.accountService.getCrystal().observe(it, observer)
        }

        setAristocracy(info)
        // Looks up the display name for the account's current region rather than a field of info.
        val rightText = ResourceUtils.getString2(LocaleUtils.regionNameRes(AppServices.accountService.getRegion()))
        binding.itemLanguage.setRightText(rightText)
    }

    private fun setAristocracy(info: UserInfoModel) {
        // A vip of 0 shows the not-joined text; any other value switches the row to icon mode with
        // the image mapped from that level.
        if (info.vip == 0) {
            binding.itemAristocracy.setRightText(resources.getString(StringResources.not_joined_yet))
        }
        else {
            binding.itemAristocracy.setRightIcon(info.aristocracyImageByVip)
        }
    }

    /** Redraws the rows from the logged-in user and the task red point. */
    fun refresh() {
        // With no login value the rows keep their current contents, but the red point is still
        // recomputed.
        AppServices.accountService.getLoginLiveData().value?.let { bindUserInfo(it) }
        updateRedPoint()
    }

    fun updateRedPoint(){
        // The observer set in the constructor may fire before onFinishInflate, which calls this.
        if (!::vRedPoint.isInitialized) return
        // True when the stored sign date differs from today's date formatted by FormatUtils, or
        // when the new-task flag for the current user id is set.
        var isTaskVisible= (AppPrefs.instance.signDateSetting(userId).value != FormatUtils.formatDate(Date())|| AppPrefs.instance.newTaskSetting(AppServices.accountService.getUserId()).value)
        if (isTaskVisible) {
            vRedPoint.visibility = View.VISIBLE
        } else {
            vRedPoint.visibility = View.GONE
        }
    }

    /**
     * Runs after the XML children exist; each row gets an icon, a title and this view as its click
     * listener.
     */
    protected override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = VERTICAL
        val binding = binding
        binding.itemEarnGolds.let {
            it.setIconResource(DrawableIds.users_icon_earn_golds)
            it.binding.title.text = resources.getString(StringResources.nav_title_tasks)
            it.setOnClickListener(this)
        }
        binding.itemWallet.let {
            it.setIconResource(DrawableIds.users_icon_wallet)
            it.binding.title.text = resources.getString(StringResources.nav_title_wallet)
            it.setOnClickListener(this)
        }
        binding.itemAristocracy.let {
            it.setIconResource(DrawableIds.users_icon_aristocracy)
            it.binding.title.text = resources.getString(StringResources.aristocracy)
            it.setOnClickListener(this)
        }
        binding.itemStore.let {
            it.setIconResource(DrawableIds.users_icon_store)
            it.binding.title.text = resources.getString(StringResources.nav_title_store)
            it.setOnClickListener(this)
        }
        binding.itemLevel.let {
            it.setIconResource(DrawableIds.users_icon_level)
            it.binding.title.text = resources.getString(StringResources.page_title_level)
            it.setOnClickListener(this)
        }
        binding.itemLanguage.let {
            it.setIconResource(DrawableIds.users_icon_language)
            it.binding.title.text = resources.getString(StringResources.Language)
            it.setOnClickListener(this)
        }
        binding.itemFeedback.let {
            it.setIconResource(DrawableIds.users_icon_feedback)
            it.binding.title.text = resources.getString(StringResources.nav_title_faq)
            it.setOnClickListener(this)
        }
        binding.itemSettings.let {
            it.setIconResource(DrawableIds.users_icon_setting)
            it.binding.title.text = resources.getString(StringResources.nav_title_setting)
            it.setOnClickListener(this)
        }
        // Assigned only after the rows are set up, then checked at once, because earlier calls to
        // updateRedPoint returned without effect.
        vRedPoint = binding.itemEarnGolds.findViewById(ResourceIds.vRedPoint)
        updateRedPoint()
    }

    override fun onClick(v: View?) {
        // A null view is ignored; any other view is passed to clickListener, which chooses the
        // action in onNoDoubleClick.
        v?.let { clickListener.onClick(it) }
    }

    private val clickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            val context = context
            // Rows are matched by identity against the binding's views; a view that matches none
            // does nothing.
            if (v === binding.itemEarnGolds) {
                context.startActivity(Intent(context, TaskListActivity::class.java))
            }
            else if (v === binding.itemWallet) {
                RechargeActivity.start(context)
            }
            else if (v === binding.itemAristocracy) {
                context.startActivity(Intent(context, AristocracyActivity::class.java))
            }
            else if (v === binding.itemStore) {
                context.startActivity(Intent(context, StoreActivity::class.java))
            }
            else if (v === binding.itemLevel) {
                // The level and feedback rows need an activity to observe on; with any other
                // context the tap does nothing.
                if (context is FragmentActivity) {
                    val activity = context
                    WebConfigCache.loadWebConfig()
                    // Each tap starts a web-config load and registers a new observer on type2Live
                    // for this view and the activity.
                    WebConfigCache.type2Live.observe(activity, WebConfigObserver(1, this@UserInfoItemList, activity))
                }
            }
            else if (v === binding.itemLanguage) {
                context.startActivity(Intent(context, ChangeRegionActivity::class.java))
            }
            else if (v === binding.itemFeedback) {
                if (context is FragmentActivity) {
                    val activity = context
                    // The ViewModel is scoped to the activity, while the result LiveData is new
                    // for each tap and is filled by whichever of the success or error posters
                    // runs.
                    val viewModel = ViewModelProvider(activity).get(EmptyBeanCallbackStub::class.java)
                    val data = MutableLiveData<ApiResult<List<FAQUrlModel>>>()
                    viewModel.launchAsync(FaqSuccessPoster(data, null), FaqErrorPoster(data, null), FetchUserById())
                    data.observe(activity, FaqLinkObserver(activity))
                }
            }
            else if (v === binding.itemSettings) {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        fun refreshAristocracy(userInfoItemList: UserInfoItemList) {
            // The elvis return leaves the row untouched when there is no logged-in user.
            userInfoItemList.setAristocracy(AppServices.accountService.getLoginLiveData().getValue() ?: return)
        }

        // Falls back to 0 when there is no context or the colour lookup fails.
        private fun getColorSafely(context: Context?, colorRes: Int): Int {
            if (context == null) return 0
            return try {
                ContextCompat.getColor(context, colorRes)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
