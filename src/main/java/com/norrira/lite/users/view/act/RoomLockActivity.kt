/*
 * Shows room-lock products and remaining lock days for the logged-in user, and closes at once if
 * no user value is available. isPurchaseAllowed is read once and controls both the header area and
 * how the adapter and item clicks behave. Two async loads run through vm.launchAsyncKt, and each
 * writes into its own MutableLiveData. An observer built from the activity and a numeric code
 * watches each result, and a third observer watches the coin balance. Recharge clicks go to
 * onNoDoubleClick.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.chat.listener.LiveDataObserver
import app.chat.viewmodel.ChatDataViewModel
import app.common.util.LazyBinding as BindingLazy
import app.friends.EventObserver as ActivityDataObserver
import app.observer.EventObserver
import app.resources.LayoutIds
import app.res4.StringResources
import app.ui3.ViewUtils
import app.user.viewmodel.BuyWaresRequest
import app.user.viewmodel.fetchDefaultUserInfo as FetchDefaultUserInfo
import app.user.viewmodel.RoomLockProductsLoadCoroutine
import app.user.viewmodel.RoomLockProductsLoader
import app.user.viewmodel.RoomLockRemainingDaysFetchCoroutine
import app.user.viewmodel.RoomLockRemainingDaysLoadCoroutine
import app.user.viewmodel.SuspendRootHolder
import app.users.binding.RoomLockBinding
import app.users.ui.RoomLockAdapter
import app.users.ui.RoomLockBuyListener
import app.users.ui.RoomLockItemClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.RoomLockRemainingDaysModel
import app.base2.ApiResult
import com.norrira.lite.users.model.RoomLockProductModel
import account.viewmodel.launchAsync as launchAsyncKt

@Route(name = "RoomLockActivity", path = "/users/room_lock_act")
class RoomLockActivity : YLBaseActivity() {

    val mBinding: RoomLockBinding by BindingLazy(RoomLockBinding::class, this)

    lateinit var vm: SuspendRootHolder

    lateinit var lockViewModel: ChatDataViewModel

    lateinit var user: UserInfoModel

    lateinit var adapter: RoomLockAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)

        pageHeader?.apply {
            setTitle(StringResources.Room_Lock)
            applyDefaultStyle()
        }

        // A local alias for this, used for the observers below.
        val lificycleOwner: LifecycleOwner = this

        // user is assigned only when the login LiveData already holds a value; a null value leaves
        // it uninitialized.
        AppServices.accountService.getLoginLiveData().value?.let {
            user = it
        }

        // This guard must run before anything reads user, because the products request below reads
        // user.vip and user.vipLevel, and reading an uninitialized lateinit throws.
        if (!this::user.isInitialized) {
            finish()
            return
        }

        lockViewModel = ViewModelProvider(this).get(ChatDataViewModel::class.java)

        vm = ViewModelProvider(this).get(SuspendRootHolder::class.java)

        // 禁止室主购买房间锁, 则显示去创建房间购买房间锁
        val isPurchaseAllowed: Boolean = AppServices.mainService.isPurchaseAllowed

        // When purchase is allowed, the lock container is hidden; otherwise createText gets the
        // buy listener.
        if (isPurchaseAllowed) {
            ViewUtils.setGone(mBinding.roomLockContainer)

        } else {

            mBinding.createText.setOnClickListener(RoomLockBuyListener(this))

        }

        AppServices.accountService.getCoin().observe(lificycleOwner, EventObserver(this, 7))

        //点击了充值
        mBinding.rechargeText.setOnClickListener(this)

        // The same isPurchaseAllowed flag goes to both the adapter and the item click listener, so
        // what a row shows and what a click does stay consistent.
        adapter = RoomLockAdapter(this, isPurchaseAllowed, LayoutIds.users_item_lock_room)
        adapter.setOnItemClickListener(RoomLockItemClickListener(isPurchaseAllowed, this))
        mBinding.roomRecycler.layoutManager = FixLinearLayoutManager(this)
        mBinding.roomRecycler.adapter = adapter

        // 加载购买锁当前的价格信息
        val productsData = MutableLiveData<ApiResult<List<RoomLockProductModel>>>()
        // The lambda builds the request from the user's VIP fields. Because LiveData hands its
        // latest value to an observer when it becomes active, observing productsData after the
        // launch does not miss an early result.
        vm.launchAsyncKt(
            RoomLockProductsLoader(productsData, null),
            RoomLockProductsLoadCoroutine(productsData, null),
            { BuyWaresRequest(user.vip, user.vipLevel)() }
        )
        productsData.observe(lificycleOwner, ActivityDataObserver(this, 5))


        // 加载房间锁的所剩的天数
        val roomModel = MutableLiveData<ApiResult<RoomLockRemainingDaysModel>>()
        vm.launchAsyncKt(
            RoomLockRemainingDaysFetchCoroutine(roomModel, null),
            RoomLockRemainingDaysLoadCoroutine(roomModel, null),
            { FetchDefaultUserInfo() }
        )
        // Here the owner is this, the same object as lificycleOwner.
        roomModel.observe(this, LiveDataObserver(this, 8))
    }


    override fun onNoDoubleClick(view: View) {

        // Any view other than rechargeText is ignored.
        when (view) {

            mBinding.rechargeText -> {

                RechargeActivity.start(this)
            }

            else -> {}
        }
    }

    companion object {

        const val DEFAULT_LOCK_FLAG = 0
    }
}
