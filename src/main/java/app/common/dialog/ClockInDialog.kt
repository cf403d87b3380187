/*
 * Runs a daily clock-in dialog. It either lets the user sign in for one day of a seven-day run or,
 * once today's sign-in is stored, lists daily tasks. Each time the dialog is shown,
 * refreshSignState checks the network and compares the stored last sign-in date with today. It
 * then inflates one of three ViewStub panels: the seven-day sign-in grid, the task list, or a
 * no-network retry panel. Requests go through the two activity-scoped view models, and their
 * results are observed with the activity as lifecycle owner by observer objects that receive this
 * dialog.
 */
package app.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.TaskModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.account.AppServices
import app.base2.ApiResult
import com.norrira.lite.app_base.model.SignInModel
import com.norrira.lite.app_base.model.CheckWeekSignNumModel

import app.chat.viewmodel.ChatDataViewModel
import app.chat.viewmodel.CheckWeekSignContinuation
import app.chat.viewmodel.CheckWeekSignNumEmitter
import app.chat.viewmodel.FetchProfileCall
import app.chat.viewmodel.FetchSettingsCall
import app.chat.viewmodel.SignInContinuation
import app.chat.viewmodel.SignInEmitter
import app.chat.requests.EmptyLambda as SignInViewModel

import app.observer.ActionObserver
import app.observer.ActivityEventDispatcher
import app.observer.ClickCallback
import app.observer.CheckFrameAnimation as DispatchObserver2

import app.common.toast.ToastUtils
import app.keys.AppPrefs
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutRes2
import app.res.ResourceIds
import app.res.StringIds
import app.base.util.LayoutDirectionUtils
import app.paging.adapter.BasePageAdapter
import app.ui3.ResourceUtils.getColor2
import app.ui3.ResourceUtils.getString2
import app.ui3.SpanTextUtils
import app.ui3.gone
import app.ui3.invisible
import app.ui3.visible
import app.common.util.DeviceInfo

/**
 * useLocalData only matters when today is already signed: true keeps the sign-in grid with a
 * disabled button, and false switches to the daily task list.
 */
class ClockInDialog(context: Context, val useLocalData: Boolean) : BaseDialog(context) {

    /**
     * The context must be a YLBaseActivity, or construction fails with a ClassCastException. The
     * activity is also the ViewModelProvider owner, so both view models are shared with anything
     * else scoped to it, and it is the lifecycle owner for every observe call here.
     */
    val activity = context as YLBaseActivity
    val signInViewModel = ViewModelProvider(activity)[SignInViewModel::class.java]
    val taskViewModel = ViewModelProvider(activity)[ChatDataViewModel::class.java]
    /**
     * Produces the yyyy-MM-dd text that refreshSignState compares with the stored date. The fixed
     * locale keeps that text independent of the device language, while Date() is formatted in the
     * device's default time zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * -1 means the signed-day count has not arrived yet; signIn refuses every tap until
     * showSignedDays replaces it.
     */
    var signedCount = -1
    lateinit var dayTaskAdapter: BasePageAdapter<TaskModel.TaskInfo>
    /**
     * Each ViewStub field stays null until its panel is inflated and serves as the inflated-once
     * flag, because a ViewStub can be inflated only once.
     */
    var viewStubSignInfo: ViewStub? = null
    var llSignInfo: LinearLayout? = null
    var ivExtra1: ImageView? = null
    var ivExtra2: ImageView? = null
    var ivExtra3: ImageView? = null
    lateinit var ivGet1: ImageView
    lateinit var ivGet2: ImageView
    lateinit var ivGet3: ImageView
    lateinit var ivGet4: ImageView
    lateinit var ivGet5: ImageView
    lateinit var ivGet6: ImageView
    lateinit var ivGet7: ImageView
    lateinit var tvSignNum: TextView
    lateinit var tvSignIn: TextView
    var rlSignInRoot: RelativeLayout? = null
    var tvExtra1: TextView? = null
    var viewStubNetFailed: ViewStub? = null
    lateinit var llNotNetwork: LinearLayout
    lateinit var tvNotNet: TextView
    lateinit var tvSignAgain: TextView
    var viewStubDayTask: ViewStub? = null
    lateinit var rvDayTask: RecyclerView
    lateinit var llDayTask: LinearLayout
    var tvExtra2: TextView? = null
    lateinit var dialogTitle: TextView
    lateinit var dialogTitleText: TextView
    // Views of the sign-in animation (vsSignAnim); ActionObserver sets them when a sign-in succeeds.
    lateinit var mAnimRelativeLayout: RelativeLayout
    lateinit var mIvBg: ImageView
    lateinit var tvSignToday: TextView
    lateinit var coinImage: ImageView
    lateinit var crystalImage: ImageView
    /**
     * Throws if read before initSignInfoView has inflated the sign-info panel.
     */
    val mSignInfoLinearLayout: LinearLayout get() = llSignInfo!!
    // The bonus text of the task row being claimed (CoinSignInObserver).
    lateinit var tvBonusTask: TextView


    init {
        // The layout must be set before the findViewById calls below, otherwise they find nothing.
        setContentView(LayoutRes2.dialog_clock)
        val ivClose = findViewById<ImageView>(ResourceIds.dialog_dismiss)
        ivClose.setOnClickListener(ClickCallback(1, this))
        dialogTitle = findViewById<TextView>(ResourceIds.dialog_title)
        dialogTitleText = findViewById<TextView>(ResourceIds.dialog_title_text)
    }

    /**
     * Recomputes the whole state every time the dialog appears, so a date change or restored
     * network since the last showing is picked up.
     */
    override fun onShow() {
        super.onShow()
        refreshSignState()
    }

    /**
     * Later calls return early, so the task panel views are bound once and afterwards only shown
     * or hidden.
     */
    fun inflateDayTask() {
        if (viewStubDayTask != null) return
        viewStubDayTask = findViewById(ResourceIds.vsDayTask)
        val view = viewStubDayTask!!.inflate()
        llDayTask = view.findViewById<LinearLayout>(ResourceIds.rl_task_layout)!!
        rvDayTask = view.findViewById<RecyclerView>(ResourceIds.rv_task)!!
        view.findViewById<LinearLayout>(ResourceIds.more_task_text_view)!!.setOnClickListener(
            TaskListClickListener(this, view)
        )
    }

    /**
     * Only ever turns marks visible and never hides them; for example days = 3 shows ivGet1 to
     * ivGet3, and any value of 7 or more shows all seven. Zero or a negative value shows none but
     * still replaces signedCount.
     */
    fun showSignedDays(days: Int) {
        signedCount = days
        if (days > 0) ivGet1.visibility = View.VISIBLE
        if (days > 1) ivGet2.visibility = View.VISIBLE
        if (days > 2) ivGet3.visibility = View.VISIBLE
        if (days > 3) ivGet4.visibility = View.VISIBLE
        if (days > 4) ivGet5.visibility = View.VISIBLE
        if (days > 5) ivGet6.visibility = View.VISIBLE
        if (days > 6) ivGet7.visibility = View.VISIBLE
    }

    /**
     * signIn checks isEnabled, so greying the button out here also blocks any further sign-in
     * request.
     */
    fun disableSignInButton() {
        tvSignIn.isEnabled = false
        tvSignIn.gravity = Gravity.CENTER
        tvSignIn.setText(StringIds.main_sign_in_today)
        tvSignIn.setBackgroundResource(DrawableRes.shape_bg_btn_gray)
    }

    /**
     * When offline, checkNetwork has already shown the retry panel, so returning leaves it
     * visible. Otherwise the shared views are reset first, hiding the retry and task panels that
     * may remain from an earlier pass.
     */
    fun refreshSignState() {
        if (checkNetwork()) return
        dialogTitle.setText(StringIds.main_clock_in_title)
        dialogTitleText.invisible()
        llSignInfo?.visible()
        rlSignInRoot?.gone()
        if (::llNotNetwork.isInitialized) llNotNetwork.gone()
        if (::llDayTask.isInitialized) llDayTask.gone()

        val today = dateFormat.format(Date())
        val userId = AppServices.accountService.getUserId()
        // The stored date is compared as plain text, so only an exact match with today's
        // yyyy-MM-dd string counts as signed; a missing or older value takes the not-signed
        // branch.
        val lastSignDate = AppPrefs.instance.signDateSetting(userId).value
        // Already signed in today
        if (lastSignDate == today) {
            if (useLocalData) {
                initSignInfoView()
                disableSignInButton()
                loadSignInData()
            } else {
                llSignInfo?.gone()
                inflateDayTask()
                initDayTaskList()
                // Each refresh adds another observer, tied to the activity's lifecycle, to what
                // getTask returns; the list stays empty until that observer fills it.
                val result = taskViewModel.getTask(1)
                result.observe(
                    activity, ActivityEventDispatcher(
                        1, this
                    )
                )
            }
        } else {
            // Not signed today: the grid is shown with an enabled green button, and the signed-day
            // count is requested.
            initSignInfoView()
            tvSignIn.isEnabled = true
            tvSignIn.text = getString2(StringIds.main_clock_in_sign)
            tvSignIn.setBackgroundResource(DrawableRes.shape_bg_btn_green)
            tvSignIn.gravity = Gravity.CENTER
            tvSignIn.setTextColor(getColor2(ColorRes.color_white))
            loadSignInData()
        }
    }

    /**
     * Ignores the tap when offline, before the count has loaded, or while the main button is
     * disabled. For example, with signedCount = 2 only index 3 or the main button (index 0) gets
     * through.
     */
    fun signIn(index: Int) {
        if (checkNetwork()) return
        if (signedCount == -1) return
        // Only the next day in sequence, or the main button (index 0), may sign in
        if (index != 0 && signedCount + 1 != index) return
        if (!tvSignIn.isEnabled) return
        // Disabling before launchAsync is what makes the isEnabled check above reject repeated
        // taps while this request is pending.
        tvSignIn.isEnabled = false
        val result = MutableLiveData<ApiResult<SignInModel>>()
        signInViewModel.launchAsync(
            SignInContinuation(result, null), SignInEmitter(result, null), FetchSettingsCall(null)
        )
        result.observe(
            activity, ActionObserver(1, this)
        )
    }

    /**
     * Builds a new adapter on every call and attaches it to rvDayTask. inflateDayTask must have
     * run first, because llDayTask and rvDayTask are lateinit.
     */
    fun initDayTaskList() {
        llDayTask.visible()
        dialogTitle.text = getString2(StringIds.task_class_daily_tasks)
        dayTaskAdapter = object : BasePageAdapter<TaskModel.TaskInfo>(context, LayoutRes2.dialog_clock_day_task_item) {
            override fun convert(helper: BaseViewHolder, item: TaskModel.TaskInfo) {
                helper.setImageResource(ResourceIds.iv_icon_task, item.icon)
                var title = getString2(item.name)
                // Progress is appended only for unfinished tasks that have a limit; for example
                // num 2 and maxNum 5 give the suffix (2/5).
                if (item.maxNum > 0 && item.state == 0) {
                    title += "(${item.num}/${item.maxNum})"
                }
                helper.setText(ResourceIds.tv_name_task, title)
                // In right-to-left layouts the plus sign follows the number, so crystal 10 reads
                // 10+ instead of +10.
                if (LayoutDirectionUtils.isRtl()) {
                    helper.setText(ResourceIds.tv_bonus_task, item.crystal.toString() + "+")
                } else {
                    helper.setText(ResourceIds.tv_bonus_task, "+${item.crystal}")
                }
                val btGo = helper.getView<Button>(ResourceIds.bt_go)
                // State 0 shows a go or undone button depending on favourite rooms, 1 shows an
                // enabled Get button, and 2 or any other value shows a disabled Done button.
                when (item.state) {
                    0 -> {
                        btGo.isEnabled = true
                        // Binding a state-0 row also rewrites the shared dialogTitleText header,
                        // so with several such rows the last one bound decides the header.
                        if (AppServices.accountService.hasFavoriteRooms()
                        ) {
                            val goRoomDoTask = getString2(StringIds.go_room_do_task)
                            val go = getString2(StringIds.Go)
                            val span = SpannableString(goRoomDoTask)
                            // Only the first occurrence of the Go text inside the longer message
                            // gets the colour.
                            span.setSpan(
                                ForegroundColorSpan(Color.parseColor("#00D8C9")),
                                goRoomDoTask.indexOf(go),
                                goRoomDoTask.indexOf(go) + go.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            dialogTitleText.text = span
                            dialogTitleText.visible()
                            btGo.isEnabled = true
                            btGo.setTextColor(getColor2(ColorRes.color_green_0dc))
                            btGo.text = getString2(StringIds.Go)
                        } else {
                            dialogTitleText.text = getString2(StringIds.go_favorite_rooms)
                            dialogTitleText.visible()
                            btGo.isEnabled = false
                            btGo.setTextColor(getColor2(ColorRes.color_white))
                            btGo.text = getString2(StringIds.sgin_undone)
                        }
                        btGo.setBackgroundResource(DrawableRes.selector_btn_bg_green_line_gray_r12)
                    }

                    1 -> {
                        btGo.isEnabled = true
                        btGo.setText(StringIds.Get)
                        btGo.setTextColor(getColor2(ColorRes.color_white))
                        btGo.setBackgroundResource(DrawableRes.selector_btn_bg_green_gray_r12)
                    }

                    2 -> {
                        btGo.isEnabled = false
                        btGo.setText(StringIds.Done)
                        btGo.setTextColor(getColor2(ColorRes.color_white))
                    }

                    else -> {
                        btGo.isEnabled = false
                        btGo.setText(StringIds.Done)
                        btGo.setTextColor(getColor2(ColorRes.color_white))
                    }
                }
                // A listener is set for every state, but a disabled button delivers no clicks, so
                // only enabled rows reach TaskItemClickListener.
                btGo.setOnClickListener(TaskItemClickListener(this@ClockInDialog, item, helper))
            }
        }
        rvDayTask.layoutManager = LinearLayoutManager(context)
        rvDayTask.adapter = dayTaskAdapter
    }

    /**
     * If targetText is not found, start is -1 and setSpan throws; the catch then returns the text
     * with no styling. Found text at index 4 with length 2 gets red, bold and 18dp size over
     * positions 4 to 6, exclusive at both ends.
     */
    fun highlightKeyword(fullText: String, targetText: String): SpannableStringBuilder {
        val start = fullText.indexOf(targetText)
        val end = start + targetText.length
        val style = SpannableStringBuilder(fullText)
        try {
            style.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, ColorRes.color_red_f66)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            style.setSpan(AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return style
    }

    /**
     * The seven day cells map to indexes 1 to 7 for signIn, the main button maps to 0, and the
     * retry button reruns the full refresh.
     */
    override fun onClick(view: View) {
        if (view.id == ResourceIds.rl_signin_1) {
            signIn(1)
        } else if (view.id == ResourceIds.rl_signin_2) {
            signIn(2)
        } else if (view.id == ResourceIds.rl_signin_3) {
            signIn(3)
        } else if (view.id == ResourceIds.rl_signin_4) {
            signIn(4)
        } else if (view.id == ResourceIds.rl_signin_5) {
            signIn(5)
        } else if (view.id == ResourceIds.rl_signin_6) {
            signIn(6)
        } else if (view.id == ResourceIds.rl_signin_7) {
            signIn(7)
        } else if (view.id == ResourceIds.tv_sign_in) {
            signIn(0)
        } else if (view.id == ResourceIds.tv_sign_again) {
            refreshSignState()
        }
    }

    /**
     * Each call creates and observes a fresh MutableLiveData that is handed to the continuation
     * and emitter objects, so an earlier call's result reaches only that call's observer.
     */
    fun loadSignInData() {
        val result = MutableLiveData<ApiResult<CheckWeekSignNumModel>>()
        signInViewModel.launchAsync(
            CheckWeekSignContinuation(result, null), CheckWeekSignNumEmitter(result, null), FetchProfileCall(null)
        )
        result.observe(
            activity, DispatchObserver2(this, 1)
        )
    }

    /**
     * The tip text is set on every call, while the views and click listeners below are bound only
     * on the first call, which the viewStubSignInfo check guards.
     */
    fun initSignInfoView() {
        dialogTitleText.setText(StringIds.main_sign_7_days_tips)
        dialogTitleText.visible()

        if (viewStubSignInfo != null) return
        viewStubSignInfo = findViewById(ResourceIds.vsSignInfo)
        val view = viewStubSignInfo!!.inflate()
        llSignInfo = view.findViewById(ResourceIds.ll_signin_info)
        ivGet1 = view.findViewById<ImageView>(ResourceIds.iv_get1)!!
        ivGet2 = view.findViewById<ImageView>(ResourceIds.iv_get2)!!
        ivGet3 = view.findViewById<ImageView>(ResourceIds.iv_get3)!!
        ivGet4 = view.findViewById<ImageView>(ResourceIds.iv_get4)!!
        ivGet5 = view.findViewById<ImageView>(ResourceIds.iv_get5)!!
        ivGet6 = view.findViewById<ImageView>(ResourceIds.iv_get6)!!
        ivGet7 = view.findViewById<ImageView>(ResourceIds.iv_get7)!!
        tvSignNum = view.findViewById<TextView>(ResourceIds.tv_sign_num)!!
        tvSignIn = view.findViewById<TextView>(ResourceIds.tv_sign_in)!!
        // All seven cells and the main button send clicks to onClick, which turns them into signIn
        // indexes.
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_1)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_2)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_3)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_4)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_5)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_6)!!.setOnClickListener(this)
        view.findViewById<RelativeLayout>(ResourceIds.rl_signin_7)!!.setOnClickListener(this)
        tvSignIn.setOnClickListener(this)
    }

    /** Written from its caller (TaskItemClickListener): a go-to-room task was tapped; the dialog closes. */
    fun onTaskClaimed() = dismiss()

    /**
     * Returns true when offline, after showing a toast and the retry panel. Returns false when
     * online without touching any view, leaving refreshSignState to hide the retry panel.
     */
    fun checkNetwork(): Boolean {
        if (!DeviceInfo.isNetworkAvailable(context)) {
            ToastUtils.showToast(getString2(StringIds.not_network))
            if (viewStubNetFailed == null) {
                viewStubNetFailed = findViewById(ResourceIds.vsSignNetFailed)
                val view = viewStubNetFailed!!.inflate()
                llNotNetwork = view.findViewById<LinearLayout>(ResourceIds.ll_not_network)!!
                tvNotNet = view.findViewById<TextView>(ResourceIds.tv_not_net)!!
                tvSignAgain = view.findViewById<TextView>(ResourceIds.tv_sign_again)!!
                tvSignAgain.setOnClickListener(this)
            }
            llSignInfo?.gone()
            if (::llDayTask.isInitialized) llDayTask.gone()
            llNotNetwork.visible()

            dialogTitleText.invisible()
            dialogTitle.setText(StringIds.not_network)
            tvNotNet.text = getString2(StringIds.network_failed) + "\n" + getString2(
                StringIds.Try_again
            )
            tvSignAgain.setText(StringIds.Try_again)
            tvNotNet.setTextColor(getColor2(ColorRes.color_grey_666))
            // Limits the text width to 16 ems, so the two-line message wraps inside the panel.
            tvNotNet.maxEms = 16
            tvSignAgain.isEnabled = true
            tvSignAgain.isClickable = true
            tvSignAgain.setBackgroundResource(DrawableRes.shape_bg_btn_green)
            tvSignAgain.gravity = Gravity.CENTER
            tvSignAgain.setTextColor(getColor2(ColorRes.color_white))
            return true
        }
        return false
    }

    /**
     * The filled-in tips text is styled by highlightKeyword, which marks the first place the
     * number's text appears in it.
     */
    fun updateSignNum(num: Int) {
        val tips = getString2(StringIds.main_clock_in_tips)
        var newTips = SpanTextUtils.replaceFirstMatch(tips, num.toString())
        tvSignNum.text = highlightKeyword(newTips, num.toString())
    }
}
