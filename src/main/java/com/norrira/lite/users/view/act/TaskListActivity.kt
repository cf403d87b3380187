/*
 * Shows the user's task list with a daily check-in header above it. onCreate fills a fixed table
 * mapping task ids to icon and text resources. It then decides from a stored date and the account
 * state whether today's check-in is done, builds the adapter with that header and wires
 * pull-to-refresh. loadTasks then watches the task data from ChatDataViewModel through
 * ActivityObserver. The signedIn flag set here decides which icon the header shows and is checked
 * before the check-in click acts.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.users.ui.TaskGoClickListener
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.common.dialog.ClockInDialog
import account.ui.dialog.SwitchClickListener
import app.common.util.LazyBinding
import app.keys.AppPrefs
import app.observer.ActivityObserver
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.getString2
import app.chat.listener.SearchItemListener
import app.chat.viewmodel.ChatDataViewModel
import app.account.AppServices
import app.user.viewmodel.TaskListViewModel
import app.users.binding.TaskListBinding
import app.users.ui.TaskListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/users/task_list_act", name = "TaskListActivity")
class TaskListActivity : YLBaseActivity() {

    val binding by LazyBinding(TaskListBinding::class, this)
    lateinit var vm: TaskListViewModel
    lateinit var adapter: TaskListAdapter
    lateinit var taskInfos: SparseArray<TaskModel.TaskInfo>
    /**
     * True once today's check-in is known to be done. The check-in click reads it each time it
     * fires, not just once at setup.
     */
    private var signedIn = false
    var page = 0

    lateinit var signedView: ImageView
    var loader: ClockInDialog? = null
    private lateinit var appBaseVM: ChatDataViewModel
    /**
     * Read once when the activity is built. If the login LiveData holds null, this is null too.
     */
    val userInfo = AppServices.accountService.getLoginLiveData().value as UserInfoModel?

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        appBaseVM = ViewModelProvider(this).get(ChatDataViewModel::class.java)

        pageHeader?.apply {
            setTitleText(getString2(StringResources.nav_title_tasks))
            applyDefaultStyle()
        }

        vm = ViewModelProvider(this).get(TaskListViewModel::class.java)

        // Maps each task id to its display info. The id is both the key and the first TaskInfo
        // argument, and some entries pass an extra count of 10 or 3. Keys go in ascending order,
        // so each append lands at the end of the SparseArray.
        taskInfos = SparseArray<TaskModel.TaskInfo>().apply {

            append(2, TaskModel.TaskInfo(2, DrawableIds.users_task_take_mic, StringResources.task_leave_your_footsteps_in_bar))
            append(8, TaskModel.TaskInfo(8, DrawableIds.users_task_create_room, StringResources.create_a_bar))
            append(12, TaskModel.TaskInfo(12, DrawableIds.users_task_gift, StringResources.task_present_in_room))
            append(13, TaskModel.TaskInfo(13, DrawableIds.users_task_update_profile, StringResources.task_perfect_personal_information))

            append(17, TaskModel.TaskInfo(17, DrawableIds.users_task_add_friends, StringResources.task_get_ten_friends, 10))
            append(18, TaskModel.TaskInfo(18, DrawableIds.users_task_time, StringResources.task_stayin_room_15_minutes))
            append(19, TaskModel.TaskInfo(19, DrawableIds.users_task_send_gift, StringResources.task_ten_gift, 10))
            append(20, TaskModel.TaskInfo(20, DrawableIds.users_task_send_luck_golds, StringResources.bill_send_red_envelope))

            append(22, TaskModel.TaskInfo(22, DrawableIds.users_task_bind_phone, StringResources.task_22))
            append(24, TaskModel.TaskInfo(24, DrawableIds.users_task_first_recharge, StringResources.task_24))
            append(25, TaskModel.TaskInfo(25, DrawableIds.users_task_upgrade_room, StringResources.task_25))
            append(27, TaskModel.TaskInfo(27, DrawableIds.users_task_join_room, StringResources.task_27, 3))
            append(28, TaskModel.TaskInfo(28, DrawableIds.users_task_room_member, StringResources.task_28, 10))
        }
        // Today is formatted as year-month-day in the default time zone with a fixed English
        // locale. It is then compared as a plain string with the sign date stored for this user
        // id. Any mismatch, including a missing stored value, leaves signedIn false.
        val today = dateFormat.format(Date())
        val accountService = AppServices.accountService
        val systemSignDate = AppPrefs.instance.signDateSetting(accountService.getUserId()).value
        signedIn = systemSignDate == today

        val layoutManager = FixLinearLayoutManager(this)
        binding.tasksRecycler.layoutManager = layoutManager

        adapter = TaskListAdapter(this, LayoutIds.users_item_task).apply {
            addChildClickViewIds(ResourceIds.bt_go)
            setOnItemChildClickListener(TaskGoClickListener(this@TaskListActivity))
            val header = View.inflate(this@TaskListActivity, LayoutIds.users_layout_task_header_sign_in, null)
            signedView = header.findViewById<ImageView>(ResourceIds.iv_check_in_icon)!!

        // A logged-in guest always counts as signed in, so the header shows the signed icon and
        // the click does nothing. This runs before the icon is chosen below, so the icon reflects
        // it.
        if (accountService.isGuest() && accountService.isLoggedIn()) signedIn = true

            signedView.setImageResource(if (signedIn) DrawableIds.users_task_signed else DrawableIds.users_task_unsign)
            header.findViewById<ImageView>(ResourceIds.iv_check_in)!!
                .setOnClickListener { v ->
                    if (signedIn) return@setOnClickListener
                    // Only reached when today's check-in is not done. The click is handed to
                    // SwitchClickListener with the value 2.
                    SwitchClickListener(2, this@TaskListActivity).onClick(v)
                }
            // 新增一个额外的条目
            addHeaderView(header)
        }

        binding.tasksRecycler.adapter = adapter
        // Pull-to-refresh is handled by SearchItemListener, which gets this activity.
        binding.tasksRefreshLayout.setOnRefreshListener(SearchItemListener(this))

        loadTasks()
    }

    fun loadTasks() {
        appBaseVM.getTask(0).observe(this, ActivityObserver(this, 5))
    }
}
