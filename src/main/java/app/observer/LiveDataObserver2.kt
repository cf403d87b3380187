/*
 * Reacts to LiveData emissions in a way chosen by the branch code fixed at construction, casting
 * both the owner and the emitted value to the types that branch expects. Depending on the branch,
 * it opens a web page, opens a room, refreshes or extends a list, fills in text fields,
 * disconnects or shows an error dialog. Branch 7 starts an image load in the view model scope and
 * observes its result with a further observer. Any code other than 0 to 8 falls through to the
 * medal branch, so the owner must then be a UserInfoFragment.
 */
package app.observer

import app.coroutine3.ImageInfo
import app.common.dialog.helper.DialogHelper
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base2.ApiResult
import app.common.dialog.ClockInDialog
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.res4.RoomRes
import app.res4.StringResources
import app.account.AppServices
import app.text.StringUtils
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.user.viewmodel.loadAvatarsJob
import app.users.fragment.UserInfoFragment
import app.users.ui.ReportOrUserInfoObserver
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RandomRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.FeedbackWebPage
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.main.view.act.CountryListActivity
import com.norrira.lite.main.model.CountryModel
import com.norrira.lite.main.model.CountryTagModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.model.ReportModel
import com.norrira.lite.users.view.act.ReportActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * The owner is never invoked as a click listener; it is only cast to the host type of the selected
 * branch, and a mismatch throws ClassCastException.
 */
class LiveDataObserver2(
    val branch: Int,
    val owner: View.OnClickListener
) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        when (branch) {
            // The value must be a URL string; the feedback page is given an empty title.
            DEFAULT_ACTION -> {
                val context = owner as LoginActivity
                val url = t as String
                val feedbackWebPage = FeedbackWebPage(url, "")
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtra("WebPage", feedbackWebPage)
                })
            }
            1 -> {
                (owner as ClockInDialog).also { dialog ->
                    val apiResult = t as ApiResult<YlApiBean<RandomRoomModel>>
                    // A failed result yields null, so nothing is opened.
                    val data = if (apiResult.isSuccess())
                        apiResult.data?.data
                    else
                        null
                    data?.also {
                        // An empty barId means there is no room to open, and the load request
                        // below is skipped too.
                        if (it.barId.isNotEmpty()) {
                            val model = RoomInfoModel(
                                it.barId,
                                it.barName,
                                it.barLevel,
                                it.roomServerIP
                            )
                            // baridx is not a constructor parameter, so it is set after
                            // construction.
                            model.baridx = it.barIdx
                            dialog.activity.openRoom(dialog.activity, model)
                            // After the room is opened, rooms for the same id are requested under
                            // the daily-tasks category.
                            AppServices.mainService
                                    .loadRoomsByCategory(
                                        model.barid,
                                        MainService.RoomCategory.ROOM_DAILY_TASKS
                                    )
                        }

                    }
                }
            }
            2 -> {
                (owner as NewFriendsActivity)
                    .also {
                        val dataList = t as List<Nothing>
                        // The clear button is shown only when the list has items.
                        if (dataList.isNotEmpty())
                            it.rightClear.visibility = View.VISIBLE
                        else
                            it.rightClear.visibility = View.GONE
                        it.newFriendsAdapter.setList(dataList)
                        it.newFriendsAdapter.showEmpty()
                    }
            }
            3 -> {
                (owner as CountryListActivity)
                    .also { activity ->
                        val result = t as ApiResult<CountryTagModel>
                        if (result.isSuccess()) {
                            val model = result.data
                            model?.also {
                                val data = it.data as MutableList<CountryModel>
                                // addAll appends, so each successful emission adds to the entries
                                // already shown instead of replacing them; the adapter then
                                // redraws the whole list.
                                activity.countries.addAll(data)
                                activity.countryAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // On failure the list is left unchanged and the error goes to the
                            // shared handler.
                            ServerErrorHandler.handleError(activity, result.apiError)
                        }
                    }
            }
            4 -> {
                (owner as RoomInfoActivity).also {
                    val level = t as Int
                    it.tvRoomLevel.text = "LV.$level"
                    // For example, level 3 shows "LV.3" and the target "LV.4".
                    it.tvRoomLevelTarget.text = "LV." + (level + 1)
                }
            }
            5 -> {
                (owner as RoomActivity).also {
                    // Branches 5 and 6 ignore the emitted value.
                    it.disconnectRoomService()
                }
            }
            6 -> {
                (owner as RoomFrameUiController).also {
                    val message = ResourceUtils.getString2(RoomRes.room_error_code_1005)
                    TextDialog(it.activity).also { dialog ->
                        DialogHelper.show(dialog, dialog, null, false, 7, message)
                    }
                }
            }
            7 -> {
                val activity = owner as ReportActivity
                val apiResult = t as ApiResult<ReportModel>
                if (apiResult.isSuccess()) {
                    val model = apiResult.data
                    model?.also {
                        // A missing id becomes an empty string, so the check below treats it the
                        // same as having no id.
                        val id = it.data?.id ?: ""
                        val selectedImagePaths = activity.selectedImagePaths
                        // Images are uploaded only when some are selected and the server returned
                        // an id. Otherwise the report counts as done right away.
                        if (selectedImagePaths.isNotEmpty() && id.isNotEmpty()) {
                            val selectedImgUriList = arrayListOf<Uri>()
                            for (path in selectedImagePaths) {
                                // Each path becomes a file Uri, and the list keeps the selection
                                // order.
                                val uri = Uri.fromFile(File(path))
                                selectedImgUriList.add(uri)
                            }
                            // A new LiveData is made for each submission. The loading job posts
                            // into it, and the observer is bound to the activity lifecycle with
                            // the report id.
                            val liveData = MutableLiveData<List<ImageInfo>?>()
                            activity.userInfoViewModel.viewModelScope.launch {
                                loadAvatarsJob(
                                    liveData,
                                    selectedImgUriList
                                )
                            }
                            liveData.observe(
                                activity,
                                ReportOrUserInfoObserver(
                                    activity,
                                    id,
                                    0
                                )
                            )
                        } else {
                            ToastUtils.show(ResourceUtils.getString2(StringResources.Report_successfully))
                            // The submitting flag is cleared before the activity finishes.
                            activity.isSubmitting = false
                            activity.finish()
                        }
                    }
                } else {
                    // The flag is also cleared on failure, before the error is handled.
                    activity.isSubmitting = false
                    ServerErrorHandler.handleError(activity, apiResult.apiError)
                }
            }
            8-> {
                val activity = owner as UserInfoActivity
                // A null or empty string hides the location view. Any other value is written into
                // it.
                val locationStr=t as String?
                if (locationStr == null||StringUtils.isEmpty(locationStr)){
                    ViewUtils.setGone(activity.binding.userInfoHeader.userLocation)
                }else{
                    activity.binding.userInfoHeader.userLocation.text = locationStr
                }
            }
            else -> {
                (owner as UserInfoFragment).also{
                    // The medal string may be null and is passed to setMedal as is.
                    val medal=t as String?
                    it.medalView.setMedal(medal)
                }
            }
        }

    }

    companion object {
        /**
         * Only code 0 is named; the other branches use the literal values 1 to 8.
         */
        const val DEFAULT_ACTION = 0

    }
}
