/*
 * Shows a feedback chat with the team, backed by local database rows keyed by the current user id,
 * and sends new feedback to the server. onCreate builds the screen: a header whose clear action
 * starts hidden, a horizontal list of four feedback categories with the first one preselected, a
 * message box limited to 300 characters, and the history list. onResume reloads up to 20 history
 * rows, cancels notification 2005 and marks the team rows read. A tap on the send icon collects
 * the message, the chosen category's index and device details, then starts the request through
 * ChatViewModel and watches the result. The sending flag, currentFeedback and feedbackHistory are
 * shared between these paths.
 */
package com.norrira.lite.chat.ui.act

import androidx.lifecycle.lifecycleScope
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.utils.FeedbackType
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.ui3.ResourceUtils as ResUtils
import common.StringUtils
import app.account.AppServices
import app.chat.binding.ChatNorriraTeamBinding as ActivityYallaTeamBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.observer.ClickDispatcher2 as ActivityClickListener
import app.observer.SwitchObserver3 as ActivityDataObserver
import app.observer.AnimatorUpdateListener as ActivityEventObserver
import resource.Colors
import resource.Drawables
import resource.Ids
import resource.Layouts
import app.res4.StringResources as Strings
import app.chat.listener.MessageInputWatcher as MsgTextWatcher
import app.chat.listener.SendResultObserver
import com.norrira.lite.chat.ui.act.FeedbackItemAdapter as FeedBackAdapter
import team.ShowDialogBlock
import team.TeamRefreshListener
import team.YallaTeamAdapter
import util.NetworkUtils
import app.common.util.LazyBinding as ViewBindingLazy
import app.common.util.AppState
import app.chat.requests.ChatViewModel
import app.chat.requests.EmptyResultByIdLoader as SendErrorBlock
import app.chat.requests.sendFeedback as SendFeedbackBlock
import app.chat.requests.EmptyResultLoader as SendSuccessBlock
import account.viewmodel.launchAsync
import app.base2.ApiResult
import com.norrira.lite.app_base.api.EmptyBean
import java.util.ArrayList

class NorriraTeamActivity : YLBaseActivity() {
    /**
     * Assigned in onCreate, before any click can reach onNoDoubleClick, which depends on it.
     */
    private lateinit var chatViewModel: ChatViewModel

    val binding by ViewBindingLazy(ActivityYallaTeamBinding::class, this)
    /**
     * Assigned only inside pageHeader?.run, so it stays unset when pageHeader is null, yet
     * loadFeedbackHistory reads it whenever history rows exist.
     */
    lateinit var rightClear: TextView

    /**
     * Set to the first category in onCreate. A send goes ahead only while this is non-null, and
     * its index becomes the request's category.
     */
    var currentFeedback: FeedbackModel? = null
    /**
     * Read once, on first use. It is the lid key for both loading and marking history rows.
     */
    val teamId by lazy { AppServices.accountService.getUserId() }
    private lateinit var feedBackAdapter: FeedBackAdapter

    /**
     * Filled with four entries in onCreate and then handed to feedBackAdapter.
     */
    private val feedbackList = ArrayList<FeedbackModel>()
    lateinit var mMsgEdit: EditText

    lateinit var imageSend: ImageView

    // Whether feedback is being sent
    var sending = false

    /**
     * Row limit for one history load, read from offset DEFAULT_VALUE, which is 0.
     */
    val pageSize = 20
    /**
     * Cleared and refilled on every load, so rows never pile up across resumes.
     */
    val feedbackHistory =
        ArrayList<Any>()

    lateinit var norriraTeamAdapter: YallaTeamAdapter
    val dataChanged by lazy { MutableLiveData<Any>() }
    /**
     * Attached to event bus key "3" in onCreate, bound to this activity's lifecycle.
     */
    private val eventObserver = ActivityEventObserver(this, 2)

    companion object {
        // Base for the category indexes and the history offset. With 0, the categories get indexes
        // 1, 2, 3 and 5.
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        setContentView(
            binding.root
        )
        LiveEventBus.get<Any>("3").observe(this, eventObserver)

        pageHeader?.run {
            setTitleText(ResUtils.getString(Strings.chat_norrira_team))
            applyDefaultStyle()
            rightClear = showRightText(
                ResUtils.getString(Strings.clear)
            )
            rightClear.setTextColor(ResUtils.getColor(Colors.color_black_5f))
            // Stays hidden until loadFeedbackHistory finds at least one row.
            rightClear.visibility = View.GONE
            rightClear.setOnClickListener(ActivityClickListener(1, this@NorriraTeamActivity))
        }
        binding.swipeRefresh.setOnRefreshListener(TeamRefreshListener(this))


        // The first category also becomes currentFeedback, so a message can be sent without
        // choosing a category.
        feedbackList.add(
            FeedbackModel(
                resources.getString(Strings.app_problems),
                "1",
                DEFAULT_VALUE + 1
            ).also {
                currentFeedback = it
            }
        )
        feedbackList.add(
            FeedbackModel(
                resources.getString(Strings.suggest_new_features),
                "2",
                DEFAULT_VALUE + 2
            )
        )
        feedbackList.add(
            FeedbackModel(
                resources.getString(Strings.contribute_crazy_words),
                "3",
                DEFAULT_VALUE + 3
            )
        )
        // Uses type "5" and index 5, so no shown category has index 4.
        feedbackList.add(
            FeedbackModel(
                resources.getString(Strings.others),
                "5",
                DEFAULT_VALUE + 5
            )
        )
        feedBackAdapter = FeedBackAdapter(this, Layouts.chat_feed_back_item)
        binding.feedbackTypeList.layoutManager = FixLinearLayoutManager(this).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        feedBackAdapter.setNewData(feedbackList)
        binding.feedbackTypeList.adapter = feedBackAdapter

        imageSend = findViewById(Ids.image_send)
        imageSend.setOnClickListener(this)

        mMsgEdit = findViewById(Ids.msg_edit)
        // Limits the field to 300 characters; input past that is dropped.
        mMsgEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        mMsgEdit.addTextChangedListener(MsgTextWatcher(this))

        norriraTeamAdapter =
            YallaTeamAdapter(this, Layouts.chat_norrira_team_item)
        binding.norriraTeamList.layoutManager =
            FixLinearLayoutManager(this)
        val itemDecor =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(ResUtils.getDrawable(Drawables.recyclerview_divider))
        binding.norriraTeamList.addItemDecoration(itemDecor)
        binding.norriraTeamList.adapter = norriraTeamAdapter
        dataChanged.observe(this, ActivityDataObserver(1, this@NorriraTeamActivity))

    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        // All four checks must pass. Whitespace-only text fails, because it trims to empty.
        if (view.id == Ids.image_send && mMsgEdit.text.trim().isNotEmpty() && !sending && currentFeedback != null) {
            sending = true
            val msg = mMsgEdit.text.trim().toString()
            // Only the trimmed message is encoded and sent. The raw msg is passed to the result
            // observer.
            val urrid =
                StringUtils.encode(msg)
            val i = currentFeedback!!.index
            val versionName = AppState.appContext
                .packageManager.getPackageInfo(
                    AppState.appContext.packageName,
                    0
                ).versionName
            val version = StringUtils.encode(versionName)
            val mode = StringUtils.encode(
                Build.BOARD + " " + Build.MODEL
            )
            // This concatenates the release string and the SDK level, for example "13" and 33 give
            // "13 33".
            val systemVersion = Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT
            val ime = "${NetworkUtils.getNetworkType(this)}"
            // Joins the encoded operator name with whether the SIM is ready, for example
            // "abc(SIM:true)". The check gives false when the service is not a TelephonyManager.
            val channel = StringUtils.encode(
                NetworkUtils.getOperatorName()
            ) + "(SIM:" + ((getSystemService("phone") as? TelephonyManager)?.simState ==
                    TelephonyManager.SIM_STATE_READY) + ")"
            // A new LiveData for each send. The success and failure emitters both receive it, and
            // it is observed just below.
            val data = MutableLiveData<ApiResult<EmptyBean>>()
            chatViewModel.launchAsync(
                successEmitter = SendSuccessBlock(
                    data, null
                ),
                failureEmitter = SendErrorBlock(
                    data,
                    null
                ),
                blockCall = { SendFeedbackBlock(
                    urrid,
                    i,
                    version,
                    mode,
                    systemVersion,
                    ime,
                    channel
                ) }
            )
            // This is registered after the launch. LiveData hands its latest value to an observer
            // that becomes active, so a result that arrives first is still delivered.
            data.observe(
                this, SendResultObserver(
                    this, msg
                )
            )
        }
    }

    /**
     * Runs each time the screen comes to the front, so the history and read state stay current.
     */
    override fun onResume() {
        super.onResume()
        loadFeedbackHistory(false)
        val mm = AppState.appContext.applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes this app's notification with id 2005 from the tray.
        mm.cancel(2005)

        markTeamMessagesRead()
    }

    fun markTeamMessagesRead() {
        // lifecycleScope cancels this work if the activity is destroyed.
        lifecycleScope.launch {
            LiteDB.db.roomJoinHistoryDao().markReadByLid(teamId)
            // This is posted only after the database update returns, on key "17" with value 18.
            LiveEventBus.get<Any>("17").post(18)
        }
    }

    /**
     * With isThanks set to true, the ThanksFeedback dialog is shown once the history has loaded.
     */
    fun loadFeedbackHistory(isThanks: Boolean) {
        MainScope().launch {
            feedbackHistory.clear()
            feedbackHistory.addAll(
                LiteDB.db.roomJoinHistoryDao().getPagedByLid(
                    DEFAULT_VALUE, pageSize, teamId
                )!!
            )
            if (!feedbackHistory.isEmpty()) {
                // The rows are reversed in place, and the list then scrolls to the last index, for
                // example to position 19 for 20 rows.
                feedbackHistory.reverse()
                if (feedbackHistory.size > 0) rightClear.visibility = View.VISIBLE
                norriraTeamAdapter.setNewData(
                    feedbackHistory
                )
                binding.norriraTeamList.scrollToPosition(feedbackHistory.size - 1)
            }
            // Stops the swipe spinner whether or not any rows were found.
            binding.swipeRefresh.isRefreshing = false
            if (isThanks) {
                MainScope().launch(
                    block = ShowDialogBlock(
                        2,
                        "ThanksFeedback",
                        this@NorriraTeamActivity,
                        true,
                        false,
                        null
                    )
                )
            }
        }
    }

    /**
     * This holds one feedback category. Equality uses all three fields, while toString omits
     * index.
     */
    data class FeedbackModel(
        val content: String,
        @FeedbackType private val type: String,
        val index: Int
    ) {
        override fun toString(): String {
            return "FeedbackModel{" +
                    "content='" + content + '\'' +
                    ", type='" + type + '\'' +
                    '}'
        }

    }
}
