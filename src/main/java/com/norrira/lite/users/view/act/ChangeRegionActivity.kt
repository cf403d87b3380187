/*
 * Lets the user pick a region from a list and tries to find their country from the device
 * location. onCreate builds the list: an optional room-tips header, a header showing the current
 * region, and a locate footer unless the user is whitelisted (isRegionWhite == 1). It then either
 * starts locating, when both location permissions are granted, or shows a tap-to-locate state.
 * Locating posts a 10-second timeout task and a follow-up task. AddressLookupCallback cancels the
 * timeout, reverse-geocodes the position, shows the country and submits its code; on a null
 * address it falls back to showLocationFailed, which submits the country of the app locale.
 * submitRegion does nothing for whitelisted users; otherwise it launches the request and observes
 * the result.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import android.Manifest
import android.location.Address
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.users.ui.RegionLocateTask
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import app.base.util.LayoutDirectionUtils
import app.base.util.LocationService
import app.callback4.PermissionHelper
import app.chat.listener.ActivityClickListener
import app.chat.conversation.ActivityClickListener as LocateClickListener
import app.main.handlers.ClickActionListener
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.room.region.ViewEventHandler
import app.room.setting.RoomEventObserver2
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.ui3.ViewUtils
import app.user.viewmodel.requestTokenCoroutine as RequestTokenCoroutine
import app.user.viewmodel.StringArrayLoader
import app.users.ui.LanguageListAdapter
import app.user.viewmodel.StringArrayUserLoader
import app.user.viewmodel.UserInfoViewModel
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.PageHeader
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import java.util.ArrayList
import java.util.Locale

class ChangeRegionActivity : YLBaseActivity() {

    lateinit var ivRegionCurrent: ImageView
    lateinit var tvItemTitle: TextView

    var currentRegion = DEFAULT_FLAG
    lateinit var baseAdapter: LanguageListAdapter
    var tvLocate: TextView? = null
    var tvTip: TextView? = null
    var tvCountry: TextView? = null
    var hasLocationPermission = false

    lateinit var rvChangeRegion: RecyclerView
    /**
     * Read once, when the activity is constructed; if it is null, every isRegionWhite == 1 check
     * is false, so the user is treated as not whitelisted.
     */
    val userInfo: UserInfoModel? = AppServices.accountService.getLoginLiveData().getValue()
    /**
     * This list is shared with baseAdapter, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    val regionList: ArrayList<String> = arrayListOf()

    var locationHelper: LocationService? = null
    lateinit var rightSubmitButton: TextView
    /**
     * -1 means no region has been picked yet; updateSubmitButton compares this value with
     * currentRegion.
     */
    var pendingRegion = -1

    /**
     * A single instance is both posted and later removed, because removeCallbacks can only cancel
     * the timeout when it gets the same object.
     */
    val locationTimeoutTask = RegionLocateTask(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_change_regoin)
        // Must be set before submitRegion can run, since the lateinit field declared near the end
        // of the class is read there.
        userInfoViewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)
        currentRegion = AppServices.accountService.getRegion()
        //标题
        val pageHeader = pageHeader
        if (pageHeader != null) {
            pageHeader.setTitleText(ResourceUtils.getString2(StringResources.Change_Language))
            pageHeader.applyDefaultStyle()
            // This is the only assignment of rightSubmitButton, and updateSubmitButton reads it
            // just below, so a page header must be present.
            rightSubmitButton = with(PageHeader) { pageHeader.showRightText(ResourceUtils.getString2(StringResources.button_save)) }
            rightSubmitButton.setOnClickListener(ClickActionListener(this, 1))
        }

        // pendingRegion is still -1 here, so the save button starts disabled and grey.
        updateSubmitButton()

        rvChangeRegion = findViewById<RecyclerView>(ResourceIds.rvChangeRegion)!!

        //RecyclerView设置
        rvChangeRegion.setLayoutManager(FixLinearLayoutManager(this))
        baseAdapter = LanguageListAdapter(this, LayoutIds.item_change_region, regionList)
        // 头布局
        if (AppServices.roomService.isRoomOpen()) {
            val voiceLoungeHeader = View.inflate(this, LayoutIds.change_region_hookroon_tips, null)
            baseAdapter.addHeaderView(voiceLoungeHeader)
        }
        val headerView = View.inflate(this, LayoutIds.header_change_region_current, null)
        val llRegionCurrent = headerView.findViewById<LinearLayout>(ResourceIds.llRegionCurrent)!!
        val tvRegionCurrent = headerView.findViewById<TextView>(ResourceIds.tvRegionCurrent)!!
        tvItemTitle = headerView.findViewById<TextView>(ResourceIds.tvItemTitle)!!
        ivRegionCurrent = headerView.findViewById<ImageView>(ResourceIds.ivRegionCurrent)!!

        tvRegionCurrent.setText(LayoutDirectionUtils.getRegionName(currentRegion))
        ViewUtils.setVisible(ivRegionCurrent)
        llRegionCurrent.setOnClickListener(ActivityClickListener(this, 1))
        baseAdapter.addHeaderView(headerView)

        // 定位
        if (userInfo?.isRegionWhite != 1) {
            val footerView: View = View.inflate(this, LayoutIds.footer_change_region, null)
            tvCountry = footerView.findViewById(ResourceIds.tvCountry)
            tvTip = footerView.findViewById(ResourceIds.tvTip)
            tvLocate = footerView.findViewById(ResourceIds.tvLocation)
            if (tvLocate != null) {
                tvLocate!!.setOnClickListener(LocateClickListener(this, 1))
            }
            baseAdapter.addFooterView(footerView)
        }

        baseAdapter.setOnItemClickListener(ViewEventHandler(this, 3))

        baseAdapter.selectable = true
        baseAdapter.singleChoice = true
        baseAdapter.setEmptyLayoutMatchParent(false)
        rvChangeRegion.setAdapter(baseAdapter)
        // 判断权限
        val perms = arrayOf<String>(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (PermissionHelper.hasPermissions(this, *perms)) {
            hasLocationPermission = true
            startLocating()
        } else {
            hasLocationPermission = false
            tvLocate?.setText(StringResources.Tap_to_Locate_You)
            // When the current region is not DEFAULT_FLAG (0), "0" becomes the only list entry and
            // the section title is shown; when it already is 0, the list stays empty and the title
            // is hidden.
            if (currentRegion != DEFAULT_FLAG) {
                regionList.add("0")
                baseAdapter.notifyDataSetChanged()
                ViewUtils.setVisible(tvItemTitle)
            } else {
                ViewUtils.setGone(tvItemTitle)
            }
            tvCountry?.let { ViewUtils.setGone(it) }
            tvLocate?.isEnabled = true
            tvTip?.setText(StringResources.change_region_for_location)
        }

        // Runs after the permission branch, so clear() drops any "0" added there. remove(String)
        // removes by value, not by index: with currentRegion 3 it leaves seven entries, and with
        // currentRegion 4, which is not in the list, all eight stay.
        if (userInfo?.isRegionWhite == 1) {
            regionList.clear()
            regionList.add("0")
            regionList.add("1")
            regionList.add("2")
            regionList.add("3")
            regionList.add("5")
            regionList.add("6")
            regionList.add("7")
            regionList.add("8")
            regionList.remove(currentRegion.toString()) //移除当前选中
            baseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示失败的布局
     */
    fun showLocationFailed() {
        // Puts the locate button back to a tappable "locate again" state, shows the failure in red
        // with the failed icon, and then submits the locale's country code as a fallback.
        tvLocate?.isEnabled = true
        tvLocate?.setText(StringResources.Locate_Again)
        tvCountry?.let { ViewUtils.setVisible(it) }
        tvCountry?.setText(StringResources.Failed_to_Locate_You)
        tvCountry?.setTextColor(
            ResourceUtils.getColor2(
                ColorRes.color_red_f54
            )
        )
        tvCountry?.let {
            TextViewUtils.setDrawableEndCompat(
                it,
                ResourceUtils.getDrawable2((DrawableIds.icon_message_sent_failed))
            )
        }
        tvTip?.setText(StringResources.Failed_Location_Try_Again)
        val locale = LayoutDirectionUtils.getLocale()
        val countryCode = locale.getCountry()
        this.submitRegion(countryCode)
    }

    fun startLocating() {
        tvLocate?.setText(StringResources.Locating)
        tvTip?.setText(StringResources.Can_Change_Regions_Tip)
        tvLocate?.isEnabled = false
        tvCountry?.let { ViewUtils.setGone(it) }
        // Cancelled in AddressLookupCallback; if no callback arrives within 10 seconds, the task
        // runs.
        tvLocate?.postDelayed(locationTimeoutTask, 10_000)
        if (locationHelper == null) {
            locationHelper = LocationService(this)
        }

        // locationHelper was just created if it was missing, so it is non-null here; its callback
        // is cleared and any earlier listening stopped before the next step.
        if (locationHelper != null) {
            locationHelper?.setAddressCallback(null)
            locationHelper!!.stopListening()
        }
        // The next step of locating runs as a separate RegionLocateTask, 500 ms later.
        tvLocate?.postDelayed(RegionLocateTask(this, 4), 500)
    }

    fun submitRegion(value: String) {
        // Whitelisted users never send a region request.
        if (userInfo?.isRegionWhite == 1) {
            return
        }
        // A fresh LiveData is made for each call and shared by both loaders; each call also adds
        // one more RoomEventObserver2.
        val liveData: MutableLiveData<ApiResult<Array<String>>> =
            MutableLiveData<ApiResult<Array<String>>>()//指定接受callback和处理回调的类型
        userInfoViewModel.launchAsync(
            StringArrayLoader(liveData, null),
            StringArrayUserLoader(liveData, null),
            { RequestTokenCoroutine(value) }
        )
        liveData.observe(this, RoomEventObserver2(this, 5))
    }

    fun updateSubmitButton() {
        // Examples: pendingRegion -1 gives disabled and grey; currentRegion 2 with pendingRegion 2
        // gives disabled; pendingRegion 5 gives enabled and green.
        if (pendingRegion == -1 || currentRegion == pendingRegion) {
            rightSubmitButton.isEnabled = false
            rightSubmitButton.setTextColor(
                ResourceUtils.getColor2(
                    ColorRes.color_black_alpha_38
                )
            )
        } else {
            rightSubmitButton.isEnabled = true
            rightSubmitButton.setTextColor(
                ResourceUtils.getColor2(
                    ColorRes.color_green_0dc
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same reset that startLocating does: the callback is cleared first, then listening is
        // stopped.
        if (locationHelper != null) {
            locationHelper?.setAddressCallback(null)
            locationHelper!!.stopListening()
        }
    }

    /**
     * Receives a latitude and longitude pair. It cancels the timeout before anything else, then
     * uses reverseGeocode's result to pick between the success display and showLocationFailed.
     */
    class AddressLookupCallback(val activity: ChangeRegionActivity) :
        Function2<Double, Double, Unit> {
        override fun invoke(lat: Double, lng: Double) {
            activity.tvLocate?.removeCallbacks(activity.locationTimeoutTask)
            val address: Address? = activity.locationHelper?.reverseGeocode(lat, lng)
            if (address != null) {
                activity.tvLocate?.setEnabled(true)
                activity.tvLocate?.setText(StringResources.Locate_Again)
                activity.tvCountry?.let {
                    ViewUtils.setVisible(it)
                }
                var countryName: String? = ""
                // A blank country name is rebuilt from the ISO code through java.util.Locale; for
                // example, "FR" is shown as "France" in an English default locale. When the code
                // is also null, the text is empty.
                if (address.getCountryName().isNullOrEmpty()) {
                    val cc = address.getCountryCode()
                    if (cc != null) {
                        countryName = Locale("", cc).getDisplayCountry()
                    } else {
                        countryName = ""
                    }
                } else {
                    countryName = address.getCountryName()
                }
                activity.tvCountry?.setText(countryName)
                activity.tvCountry?.let {
                    TextViewUtils.setDrawableEndCompat(
                        it, ResourceUtils.getDrawable2(
                            DrawableIds.icon_region_position
                        )
                    )
                }
                activity.tvCountry?.setTextColor(
                    ResourceUtils.getColor2(
                        ColorRes.color_black_333
                    )
                )
                activity.tvTip?.setText(StringResources.Can_Change_Regions_Tip)
                // The country text is shown even when the code is null, but a region request is
                // sent only when there is a code.
                val countryCode: String? = address.getCountryCode()
                if (countryCode != null) {
                    activity.submitRegion(countryCode)
                }
            } else {
                activity.showLocationFailed()
            }
        }
    }

    lateinit var userInfoViewModel: UserInfoViewModel

    /**
     * 默认值
     */
    companion object {
        /**
         * The starting value of currentRegion; onCreate checks it to decide whether "0" is offered
         * to a user without location permission.
         */
        const val DEFAULT_FLAG = 0
    }


}
