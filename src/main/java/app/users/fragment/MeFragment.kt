/*
 * Builds the signed-in user's own profile screen from live account data. Creation enables the
 * options menu and may raise the unread badge. The first time the fragment becomes visible, it
 * subscribes to the login user, head URL, privacy settings and two badge sources, each updating
 * views in place. Taps open profile editing, visitors, following or fans screens, clearing stored
 * new-count badges where relevant. The item list reloads on every resume or visibility gain.
 */
package app.users.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.account.AppServices
import app.base.util.UnreadBadge
import app.common.livedata.RoomClickHandler
import app.keys.AppPrefs
import app.observer.ObserverDispatcher
import com.norrira.lite.R
import app.ui3.ViewUtils
import app.users.binding.UserFragMeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.view.act.FollowActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import com.norrira.lite.users.view.act.VisitorsActivity

@Route(path = "/users/me_frag", name = "MeFragment")
class MeFragment : RoomClickHandler()
{
    lateinit var mBinding: UserFragMeBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and the edit menu entry are never invoked.
        setHasOptionsMenu(true)

        // A true per-user setting posts to unreadVisible, which the observer in onFirstVisible
        // turns into showing vPartyList.
        if (AppPrefs.instance.uniqueRoomIdSetting(AppServices.accountService.getUserId()).value)
        {
            UnreadBadge.unreadVisible.postValue(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        mBinding = UserFragMeBinding.bind(inflater, container)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        // The host must be an AppCompatActivity, and mBinding must already be bound in
        // onCreateView.
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
    }

    override fun onFirstVisible()
    {
        val accountService = AppServices.accountService
        // Observers use the fragment as owner and stay active until it is destroyed. A null user
        // leaves the views unchanged.
        // The shared observer's MeFragment kind binds the header (avatar, name, age, level, id),
        // the counts and the aristocracy icon from the logged-in user.
        accountService.getLoginLiveData().observe(this, ObserverDispatcher(this, 8))
        // The value is read as an integer: null, non-numeric, zero or below show user_logo, while
        // "3" shows user_logo_official.
        accountService.getHeadUrl().observe(this, {
            if ((it?.toIntOrNull() ?: 0) <= 0)
                mBinding.ivVipIcon.setImageResource(R.drawable.user_logo)
            else
                mBinding.ivVipIcon.setImageResource(R.drawable.user_logo_official)
        })

        accountService.getPrivacyModel().observe(this, {
            mBinding.switchFollow.isChecked = it.user.refuseNotice == 0

            mBinding.switchDining.isChecked = it.blindchat.hideEntry == 1
            // The blind switch is synced only when its entry is enabled; otherwise it keeps its
            // state and is hidden, and btnPrivacy2 is shown instead.
            if (it.hideDating.hideEntry == 1)
            {
                mBinding.switchBlind.isChecked = it.hideDating.invisible == 0
            }
            mBinding.switchDnd.isChecked = it.notDisturb.status == 1

            if (it.hideDating.hideEntry == 1)
            {
                mBinding.btnPrivacy2.visibility = View.GONE
                mBinding.switchBlind.visibility = View.VISIBLE
            }
            else
            {
                mBinding.btnPrivacy2.visibility = View.VISIBLE
                mBinding.switchBlind.visibility = View.GONE
            }
            mBinding.btnPrivacy3.visibility = View.VISIBLE
        })

        // Both this bus key and unreadVisible drive vPartyList, so whichever emits last decides
        // its visibility.
        LiveEventBus.get<Boolean>("3")
            .observe(this, {
                mBinding.vPartyList.visibility = if (it) View.VISIBLE else View.GONE
            })
        UnreadBadge.unreadVisible.observe(this, {
            mBinding.vPartyList.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.users_menu_frag_me, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            // Only the edit entry is handled. It opens the profile editor when a context and a
            // logged-in user exist, and the super result is still returned.
            R.id.menuEdit ->
            {
                val context = context
                if (context != null)
                {
                    val model = currentUser
                    if (model != null)
                    {
                        UserInfoActivity.start(context, model.id)
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reloads the list on every resume; onVisibilityChanged reloads it again when the fragment is
     * shown, so both can fire together.
     */
    override fun onResume()
    {
        super.onResume()
        //refresh data
        mBinding.itemList.refresh()
    }

    /**
     * Hiding does nothing; showing reloads the list and asks the account service to refresh user
     * info.
     */
    override fun onVisibilityChanged(visible: Boolean)
    {
        if (visible)
        {
            mBinding.itemList.refresh()
            AppServices.accountService.refreshUserInfo()
        }
    }

    fun updateAristocracyIcon(model: UserInfoModel)
    {
        // Both vip and vipLevel must be positive; vip 1 with vipLevel 0 hides the icon.
        if (model.vip > 0 && model.vipLevel > 0)
        {
            ViewUtils.setVisible(mBinding.ivAristocracy)
            mBinding.ivAristocracy.setImageResource(model.aristocracyImageByVip)
        }
        else
        {
            ViewUtils.setGone(mBinding.ivAristocracy)
        }
    }

    override fun onRoomClick(view: View)
    {
        when (view)
        {
            mBinding.vClick ->
            {
                val context = context ?: return
                val model = currentUser ?: return
                UserInfoActivity.start(context, model.id)
            }
            mBinding.layoutVisitor ->
            {
                val context = context ?: return
                // The stored visitor count is zeroed before opening, so the next updateVisitorNum
                // shows zero.
                AppPrefs.instance.visitorsCountSetting(AppServices.accountService.getUserId()).value = 0
                VisitorsActivity.start(context)
            }
            mBinding.layoutFollowing ->
            {
                val context = context ?: return
                // Following opens FollowActivity with 1, and fans opens it with 0.
                FollowActivity.start(context, 1)
            }
            mBinding.layoutFans ->
            {
                val context = context ?: return
                AppPrefs.instance.fansCountSetting(AppServices.accountService.getUserId()).value = 0
                FollowActivity.start(context, 0)
            }
        }
    }

    fun updateFollowNum(model: UserInfoModel)
    {
        // Keyed by the passed model's id, while the fans tap resets the key for
        // accountService.getUserId().
        val followNum = AppPrefs.instance.fansCountSetting(model.id).value
        mBinding.layoutFans.setNewNum(followNum)
    }

    fun updateVisitorNum(model: UserInfoModel)
    {
        val visitorNum = AppPrefs.instance.visitorsCountSetting(model.id).value
        mBinding.layoutVisitor.setNewNum(visitorNum)
    }

    companion object
    {
        // Reads the login LiveData's current value on each access; null when it holds no user.
        val currentUser: UserInfoModel?
            get()
            {
                return AppServices.accountService.getLoginLiveData().getValue()
            }
    }
}
