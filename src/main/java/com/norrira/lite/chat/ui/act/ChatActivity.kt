/*
 * Runs a one-to-one chat screen: it reads the chat partner from the intent and the logged-in user
 * from the account service, shows recent history in a list backed by PrivateChatAdapter, and lets
 * the user send text, recorded voice and gifts. Outgoing messages are built as ChatMessage objects
 * with msgStatus 0. A save is launched on MainScope without waiting for it, the message is
 * appended to the adapter and the list is scrolled to the end, and then the send request's
 * LiveData is handed to observers built with that message. All voice playback goes through one
 * VoicePlayer, whose bound view and index are reset on each click. currentUid holds the partner's
 * uid from onCreate until onDestroy.
 */
package com.norrira.lite.chat.ui.act

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.gallery.util.DensityUtils
import com.common.support.apm.xlog.SpanBatchEncoder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.YLApp
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.model.ChatTextMsgModel
import com.norrira.lite.app_base.model.ChatVoiceMsgModel
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.chat.ui.view.ChatGiftPanel
import com.norrira.lite.chat.ui.view.ChatInputPanel
import com.norrira.lite.chat.ui.view.SoundPlayImageView
import com.norrira.lite.chat.ui.view.VoiceRecordView
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.support.keyboardpanel.KeyBoardStateHelper
import java.io.File
import java.util.UUID
import app.user.listeners.PrivateChatAdapter
import app.friends.ChatMessageSender
import app.friends.FriendCheckRequester
import app.friends.sendVoice
import app.friends.SendVoiceRequestLoader
import app.friends.SendVoiceResultLoader
import app.chat.listener.MessageStatusObserver as ButtonObserver
import app.chat.listener.cleanupChat
import app.chat.listener.ChatMessageObserver
import app.chat.listener.ChatRoomListeners as ChatRefreshListener
import app.chat.listener.ChatRoomListeners
import app.chat.listener.ChatPanelStateListener
import app.chat.listener.GiftBalanceObserver as GiftSendObserver
import app.chat.listener.ActivityObserver as InRoomTipsObserver
import app.chat.listener.MessageRetryAction as ResendClickListener
import app.chat.listener.RoomEventObserver
import app.observer.UiStateObserver
import app.chat.listener.FilenameSetter as VoiceDownloadCallback
import app.chat.listener.AudioMessageObserver as VoiceUploadObserver
import app.chat.GiftChatHelper as ChatGiftPanelHelper
import app.chat.updateMessageUrlAction
import app.chat.saveMessageAction
import app.chat.SendMessageObserver
import app.chat.VoiceReplyObserver
import app.chat.requests.loadRecentMessages
import app.chat.requests.PageConfig
import app.chat.requests.loadVoiceFile
import app.coroutine3.ImageInfo
import app.chat.binding.ChatChatLayoutBinding
import app.common.dialog.TextDialog
import download.DownloadTask
import app.moderation.ErrorCodeHandler
import app.ui.callback.ResultCallback
import app.gift.GiftConfigCache
import app.keyboard.KeyboardToggleListener
import app.keyboard.PanelState
import app.keyboard2.KeyboardUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.observer.ChangeHandler as FriendCheckObserver
import app.observer.ObserverDispatcher as FriendEventObserver
import app.observer.LiveDataObserver as GiftConfigCallback
import app.observer.UiStateObserver as HistoryObserver
import app.observer.LiveDataObserver
import app.observer.ClickCallback
import androidx.lifecycle.Observer
import app.observer.ObserverDispatcher
import record.ApiVersion
import request.launchRequest
import com.norrira.lite.R
import app.base2.ApiResult
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.account.AppServices
import app.storage.paths.StoragePaths
import app.common.toast.ToastUtils
import app.ui3.ViewUtils
import app.ui3.toLongOrDefault
import app.common.util.LazyBinding as ViewBindingLazy
import app.chat.viewmodel.ChatDataViewModel
import voice.DownloadCallback as VoiceDownloadListener
import voice.VoicePlayer

/**
 * Screen reached by router path; both the logged-in user and the "chat_user_key" extra must be
 * present or onCreate finishes right away.
 */
@Route(name = "ChatActivity", path = "/chat/chat_act")
class ChatActivity : YLBaseActivity() {
    companion object {
        // uid of the user in the open chat page, -1 when none is open
        @JvmField
        var currentUid = -1L
    }

    /**
     * Fixed pixel size derived from 50 dp at construction time.
     */
    val bubbleMargin: Int = DensityUtils.dpToPx(50f)

    val mBinding by ViewBindingLazy(ChatChatLayoutBinding::class, this)

    /**
     * Logged-in user id as a string; it becomes the message sender through toLongOrDefault and is
     * the prefix of every generated mid.
     */
    val self: String = AppServices.accountService.getUserId()

    /**
     * Set in onCreate only when a login value exists; if the intent or login check fails, the
     * activity finishes before any of these lateinit fields are set.
     */
    lateinit var me: UserInfoModel
    lateinit var userInfo: ChatModel.UserInfo
    lateinit var switchHelper: PanelState
    lateinit var chatAdapter: PrivateChatAdapter
    /**
     * Scope of this view model is used for the voice file load in appendFileMessage and is passed
     * to loadRecentMessages.
     */
    lateinit var vm: PageConfig
    lateinit var baseVm: ChatDataViewModel
    lateinit var ivRight: ImageView

    /**
     * Gift list for the user's region, read by onMoreClick when giftDataPending asks for it.
     */
    var giftConfigs: ArrayList<GiftConfigModel>? = null
    var giftPanelInflated = false  // true after first giftPanel access
    /**
     * When true and giftConfigs is non-null, the next onMoreClick pushes the configs into the
     * panel once and clears this flag.
     */
    var giftDataPending = false

    /**
     * Delayed start of the recorder, kept so a release or cancel can stop it before the recorder
     * is prepared.
     */
    var recordJob: Job? = null

    /**
     * Inflated from its stub on first use only; the record callback is attached at that moment, so
     * every access after that shares one view.
     */
    val voiceRecordView: VoiceRecordView by lazy {
        (mBinding.voiceRecordStub.inflate() as VoiceRecordView).also {
            it.setRecordCallback(recordCallback)
        }
    }

    /**
     * The flag is set before inflation, which lets onBackPressed test visibility without reading
     * this property and forcing the stub to inflate.
     */
    val giftPanel: ChatGiftPanel by lazy {
        giftPanelInflated = true
        (mBinding.giftPanelStub.inflate() as ChatGiftPanel).also { v ->
            v.binding.targetText.text =
                if (userInfo.remark.isNullOrEmpty()) (userInfo.nickname ?: "") else (userInfo.remark
                    ?: "")
            // Starts from the current coin value, or 0 when the LiveData has none yet.
            v.setCoin(AppServices.accountService.getCoin().value ?: 0L)
            v.setOnSendClickListener(ChatRequestAction(this))
        }
    }

    /**
     * Backing list shared with the adapter, which receives the same instance in onCreate.
     */
    val messages: ArrayList<ChatMessage> = arrayListOf()

    val voiceRecorder = ApiVersion()
    val voicePlayer: VoicePlayer = VoicePlayer()
    /**
     * Computed once per activity; the recorder builds file paths by appending a file name directly
     * to this value.
     */
    val voiceDir = StoragePaths.audioDir
        .also { StoragePaths.ensureDir(it) }   // ensure exists

    var recordFilePath = ""

    // position of the voice message being played
    var playingIndex = -1

    /**
     * Adapter callbacks for taps on voice bubbles and on the resend control of failed messages.
     */
    val messageActionListener = object : PrivateChatAdapter.ChatActionListener {
        override fun onVoiceClick(msg: ChatMessage, siv: SoundPlayImageView, position: Int) {
            // Unread voice messages trigger updateMessageUrlAction on MainScope, which runs
            // whether or not playback then succeeds.
            if (msg.isRead != 1) {
                MainScope().launch { updateMessageUrlAction(msg) }
            }
            // A second tap on the bubble that is playing works as stop; any other tap stops
            // current playback and rebinds the player to the tapped bubble.
            if ((voicePlayer.mediaPlayer?.isPlaying ?: false) && position == playingIndex) {
                voicePlayer.stop()
                siv.stop()
            } else {
                voicePlayer.stop()
                voicePlayer.soundView = siv
                voicePlayer.playingIndex = position
                // The activity keeps its own copy of the index so the next tap can be compared
                // with it.
                playingIndex = position
                if (!msg.filename.isNullOrEmpty()) {
                    val path = msg.filename!!
                    // A name that is only whitespace yields no file, so it falls through to the
                    // download branch.
                    val file = if (path.isBlank()) null else File(path)
                    if (file != null && file.exists()) {
                        voicePlayer.play(path)
                        // Local playback ends the handler; with no local file and no url, nothing
                        // plays, but the player stays bound to this bubble.
                        return
                    }
                }
                if (!msg.url.isNullOrEmpty()) {
                    // voice not on disk yet: download it into the voice folder
                    val url = msg.url!!
                    val callback = VoiceDownloadCallback(msg)
                    val dir = StoragePaths.audioDir
                    StoragePaths.ensureDir(dir)
                    // Downloads into the audio folder; the listener gets the player, so it can
                    // start playback once the file arrives.
                    val task = DownloadTask(File(dir), false)
                    task.listener = VoiceDownloadListener(self, url, callback, voicePlayer, null)
                    task.url = url
                    task.execute()
                }
            }
        }

        // Asks for confirmation first; only the confirm button runs the resend action for this
        // message.
        override fun onResendClick(msg: ChatMessage) {
            val dialog = TextDialog(this@ChatActivity)
            dialog.setContentRes(R.string.resend)
            dialog.setRefuseButton()
            dialog.setConfirmButton(callback = ResendClickListener(msg, this@ChatActivity))
            dialog.show()
        }
    }

    /**
     * Receives hold-to-record events from VoiceRecordView and turns a long enough recording into a
     * voice message.
     */
    val recordCallback = object : VoiceRecordView.RecordCallback {
        override fun onRecordStart() {
            recordJob = lifecycleScope.launch {
                // The recorder starts 600 ms after the press; a release or cancel before then
                // cancels the job, so no file is created.
                delay(600)
                recordFilePath = "${voiceDir}${UUID.randomUUID()}.acc"
                // If prepare or start throws, the recorder is stopped and the error is only
                // printed, so the finish path still runs with whatever path was set.
                try {
                    voiceRecorder.prepare(recordFilePath)
                    voiceRecorder.start()
                } catch (e: Throwable) {
                    voiceRecorder.stop()
                    e.printStackTrace()
                }
            }
        }

        override fun getAmplitude(): Double = voiceRecorder.amplitude

        // time is in milliseconds; recordings shorter than one second are dropped with a toast and
        // are never saved or sent.
        override fun onRecordFinish(time: Long) {
            recordJob?.let {
                if (it.isActive) it.cancel()
            }
            // Stop is called even when the delayed start never ran.
            voiceRecorder.stop()

            if (time < 1000) {
                ToastUtils.show(R.string.Too_short_record)
            } else {
                val absolutePath = File(recordFilePath).absolutePath
                val to = userInfo.uid
                val from = self
                val message = ChatMessage().apply {
                    this.from = from.toLongOrDefault()
                    this.to = to
                    this.mid = from + System.currentTimeMillis()
                    // Send time is the local clock shifted by the encoder's offset.
                    this.dTime = System.currentTimeMillis() + SpanBatchEncoder.timeOffset
                    lid = from
                    isRead = 1
                    msgStatus = 0
                    type = 2109
                    filename = absolutePath
                    // Whole seconds, truncated: a 2500 ms recording gives 2.
                    this.duration = (time / 1000).toInt()
                }

                // Saving runs on its own coroutine and is not awaited, so the message can be
                // appended and uploaded before the save finishes.
                MainScope().launch { saveMessageAction(message) }
                appendFileMessage(message)
            }
            // Cleared after every finish, short or not, so a later cancel or finish does not reuse
            // the old path.
            recordFilePath = ""
        }

        override fun onRecordCancel() {
            recordJob?.cancel()
            voiceRecorder.stop()
            recordFilePath = ""
        }
    }

    /**
     * Callbacks from the input bar for text sending, voice mode, the add-friend tip and the more
     * button.
     */
    val inputCallback = object : ChatInputPanel.InputCallback {
        override fun onSendText(text: String) {
            val to = userInfo.uid
            val from = self
            // Built like a voice message but carries the typed text; mid uses the same
            // id-plus-milliseconds form.
            val message = ChatMessage().apply {
                type = 2103
                msg = text
                this.from = from.toLongOrDefault()
                this.to = to
                this.mid = from + System.currentTimeMillis()
                this.dTime = System.currentTimeMillis() + SpanBatchEncoder.timeOffset
                lid = from
                isRead = 1
                msgStatus = 0   //默认是发送中状态
            }

            MainScope().launch { saveMessageAction(message) }
            appendTextMessage(message)
        }

        override fun onRecordStop() {
            voiceRecordView.isVisible = false
        }

        override fun onRecordStart() {
            KeyboardUtil.hideKeyboard(this@ChatActivity)
            voiceRecordView.isVisible = true
            // Toggles the face panel along with showing the recorder, after the soft keyboard is
            // hidden.
            switchHelper.toggle()
        }

        override fun onTipsClick() {
            RouteNavigator.getInstance().build("/users/user_info_act").withString(
                "userId", userInfo.uid.toString()
            ).withBoolean("addFriend", true).navigation(
                this@ChatActivity
            )
        }

        // Switches from the input panels to the gift panel: it closes the record view, clears both
        // input toggles and shows the panel with the selected balance.
        override fun onMoreClick() {
            switchHelper.toggle()
            voiceRecordView.isVisible = false
            if (giftDataPending && giftConfigs != null) {
                // First access here may inflate the panel through the lazy property.
                giftPanel.setData(giftConfigs!!)
                giftDataPending = false
            }
            mBinding.chatInputPanel.mBinding.apply {
                micOrKeyButton.isChecked = false
                emojiButton.isChecked = false
            }
            giftPanel.isVisible = true
            giftPanel.binding.giftPager.showSelectedBalance()
        }
    }

    /**
     * Receives events posted on bus key "2" for as long as this activity's lifecycle is active.
     */
    val eventObserver = ObserverDispatcher(this, 1)

    /**
     * The order matters: the intent and login checks must pass before anything uses userInfo or
     * me, and the adapter needs both of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        LiveEventBus.get<Any?>("2")
            .observe(this, eventObserver)

        LiveEventBus.get<Any>("26").observe(this, FriendEventObserver(this, 1))
        vm = ViewModelProvider(this).get(PageConfig::class.java)
        baseVm = ViewModelProvider(this).get(ChatDataViewModel::class.java)
        val service = AppServices.accountService
        (service.getLoginLiveData().value as UserInfoModel?)?.let {
            me = it
        } ?: kotlin.run {
            finish()
            return
        }
        // A missing partner extra also finishes at once.
        intent.getParcelableExtra<ChatModel.UserInfo>("chat_user_key")?.let {
            userInfo = it
        } ?: kotlin.run {
            finish()
            return
        }
        currentUid = userInfo.uid
        // The header may be absent, in which case no title is set and ivRight stays uninitialized.
        pageHeader?.let {
            it.setTitle(
                if (userInfo.remark.isNullOrEmpty()) userInfo.nickname else (userInfo.remark
                    ?: "")
            )
            it.applyDefaultStyle()
            ivRight = it.setRightIcon(
                R.drawable.chat_icon_right_user_info,
                null
            )
            ivRight.setOnClickListener(this@ChatActivity)
        }
        mBinding.chatClickView.setOnClickListener(this@ChatActivity)
        // Links keyboard visibility to the face panel; the emoji button and the chat list overlay
        // both toggle this same PanelState.
        val helper = KeyBoardStateHelper(this)
        val panelState = PanelState(
            mBinding.facePanelLayout, mBinding.chatInputPanel.mBinding.inputEdit
        )
        helper.panel = panelState
        mBinding.chatInputPanel.mBinding.emojiButton.setOnClickListener(
            KeyboardToggleListener(
                panelState
            )
        )
        panelState.keyboardListener = ChatPanelStateListener(this@ChatActivity)
        switchHelper = panelState
        mBinding.emojiFaceView.editText = mBinding.chatInputPanel.mBinding.inputEdit
        // Loads the emoji set and feeds it to the face view whenever it changes.
        com.norrira.support.emojifaceutil.EmojiFaces.load(this).observe(this, app.observer.ChangeObserver(mBinding.emojiFaceView, 1))

        mBinding.chatInputPanel.setCallback(inputCallback)

        val ivDeleteView = findViewById<View>(R.id.ivEmojiDelete)
        mBinding.chatInputPanel.extraView = ivDeleteView
        // The delete icon in the emoji area is wired to the input panel, which also keeps a
        // reference to it.
        ivDeleteView.setOnClickListener(ClickCallback(2, mBinding.chatInputPanel))

        // Voice input is hidden when the app flag is on or a room is open.
        if (YLApp.enabled || AppServices.roomService.isRoomOpen()) {
            ViewUtils.setGone(mBinding.chatInputPanel.mBinding.micOrKeyButton)
        }

        chatAdapter = PrivateChatAdapter(me, userInfo, voicePlayer, messages)
        mBinding.chatList.adapter = chatAdapter
        val layoutManager = FixLinearLayoutManager(this)
        mBinding.chatList.layoutManager = layoutManager
        chatAdapter.setListener(this@ChatActivity.messageActionListener)
        mBinding.refreshChat.setOnRefreshListener(ChatRefreshListener(this))
        mBinding.inRoomTips.root.setOnClickListener(this@ChatActivity)
        mBinding.inRoomTips.closeIcon.setOnClickListener(this@ChatActivity)
        LiveEventBus.get<Any>("25")
            .observe(this, RoomEventObserver(this, 0))

        // History arrives through this LiveData; loadRecentMessages fills it on MainScope and
        // HistoryObserver applies it.
        val history = MutableLiveData<List<ChatMessage>>()
        MainScope().launch { loadRecentMessages(history, self, userInfo.uid, vm) }
        history.observe(this, HistoryObserver(1, this))
        // Requests the gift configs, then observes the list for the user's region.
        GiftConfigCache.requestGiftConfig()
        GiftConfigCache.observeRegionGifts(this, service.getRegion(), GiftConfigCallback(1, this) as Observer<ArrayList<GiftConfigModel>>)
    }

    /**
     * Touches only the player and currentUid, so it also works after onCreate has finished early.
     */
    override fun onDestroy() {
        super.onDestroy()
        val player = voicePlayer.mediaPlayer
        // The player is stopped and released only while it is playing; a paused or idle player
        // keeps its instance.
        if (player != null && player.isPlaying) {
            voicePlayer.mediaPlayer!!.stop()
            voicePlayer.mediaPlayer!!.release()
            voicePlayer.mediaPlayer = null
        }
        voicePlayer.soundView?.stop()
        voicePlayer.playingIndex = -1
        voicePlayer.soundView = null
        currentUid = -1L
    }

    /**
     * Routes clicks for the list overlay, the in-room tip, its close icon and the header icon.
     */
    override fun onNoDoubleClick(view: View) {
        if (view == mBinding.chatClickView) {
            switchHelper.toggle()
        } else if (view == mBinding.inRoomTips.root) {
            setInRoomTipsVisible(true)
        } else if (view == mBinding.inRoomTips.closeIcon) {
            ViewUtils.setGone(mBinding.inRoomTips.root)
        } else if (view == ivRight) {
            RouteNavigator.getInstance().build("/users/user_info_act").withString(
                "userId", userInfo.uid.toString()
            ).withBoolean("addFriend", false)
                .navigation(this@ChatActivity)
        }
    }

    /**
     * Adds a text message locally, updates the conversation entry with the partner's profile, then
     * sends it.
     */
    fun appendTextMessage(data: ChatMessage) {
        ChatGiftPanelHelper.updateConversation(
            self, data, userInfo.nickname ?: "", userInfo.headphoto ?: "", userInfo.role
        )
        chatAdapter.addData(data)
        scrollToBottom()
        bindSendState(data)
    }

    /**
     * Sends the text and hands the result LiveData to two observers; msg must be non-null or this
     * throws.
     */
    fun bindSendState(data: ChatMessage) {
        ChatMessageSender.sendTextMessage(
            ChatTextMsgModel().apply {
                msgId = data.mid
                toId = data.to
                msg = data.msg!!
            }).apply {
            // One observer is attached for good, the other is bound to this activity's lifecycle.
            observeForever(SendMessageObserver(data, this))
            this.observe(this@ChatActivity, ButtonObserver(data, this@ChatActivity))
        }
    }

    fun scrollToBottom() {
        // Without this guard an empty list would scroll to position -1.
        if (chatAdapter.data.isEmpty()) return

        mBinding.chatList.scrollToPosition(chatAdapter.data.size - 1)
    }

    /**
     * Success needs both a success flag and non-null data; anything else marks the message -1 and
     * shows the API error.
     */
    fun <T> updateSendStatus(data: ChatMessage, it: ApiResult<T>) {
        if (it.isSuccess && it.data != null) {
            data.msgStatus = 1
        } else {
            data.msgStatus = -1
            ErrorCodeHandler.showError(this@ChatActivity, it.apiError)
        }
        // The adapter item is refreshed only if the message is still in its list (index 0 or
        // above).
        chatAdapter.data.indexOf(data).takeIf { it >= 0 }?.also {
            chatAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Sends an uploaded voice message; url must already be set, or the non-null assertion throws.
     */
    fun sendVoiceMessage(data: ChatMessage) {
        val model = ChatVoiceMsgModel().apply {
            msgId = data.mid
            toId = data.to
            voiceUrl = data.url!!
            voiceDuration = data.duration
        }
        val live = MutableLiveData<ApiResult<MessageIM.SendVoiceReply>>()
        val reqUser = MessageIM.SendVoiceRequest.newBuilder()
        reqUser.setToId(model.toId)
        reqUser.setUrl(model.voiceUrl)
        reqUser.setMid(model.msgId)
        reqUser.setDuration(model.voiceDuration)
        val request = reqUser.build()
        // The request runs through the given loaders, which post into live; the observers below
        // react to its reply.
        launchRequest(
            SendVoiceResultLoader(live, null),
            SendVoiceRequestLoader(live, null),
            block = { sendVoice(request) }
        )
        live.observeForever(VoiceReplyObserver(data, live))
        live.observe(this@ChatActivity, ChatMessageObserver(data, this@ChatActivity))
    }

    /**
     * Adds a gift message locally, then sends the gift with the user's own nickname, avatar and
     * role, observing the result against that message.
     */
    fun appendSharedMessage(data: ChatMessage) {
        ChatGiftPanelHelper.updateConversation(
            self, data, userInfo.nickname ?: "", userInfo.headphoto ?: "", userInfo.role
        )
        chatAdapter.addData(data)
        scrollToBottom()
        me.apply {
            ChatGiftPanelHelper.sendGift(
                data, nickname, headUrl, role
            ).observe(this@ChatActivity, GiftSendObserver(0, this@ChatActivity, data))
        }
    }

    /**
     * Adds a voice message locally, then, if it has a file name, loads the file in the view
     * model's scope and hands the result to the upload observer.
     */
    fun appendFileMessage(data: ChatMessage) {
        ChatGiftPanelHelper.updateConversation(
            self, data, userInfo.nickname ?: "", userInfo.headphoto ?: "", userInfo.role
        )
        chatAdapter.addData(data)
        scrollToBottom()

        data.filename?.also { v1 ->
            val bytes = MutableLiveData<ImageInfo>()
            vm.viewModelScope.launch { loadVoiceFile(bytes, v1) }
            bytes.observe(this@ChatActivity, VoiceUploadObserver(v1, this@ChatActivity, data))
        }
    }

    /**
     * Back closes the open panel first, then a visible gift panel, and only then finishes.
     */
    override fun onBackPressed() {
        switchHelper.let {
            if (it.panelState) {
                it.toggle()
                return
            }
        }
        // Checking the flag first keeps the lazy panel from inflating just to be hidden.
        if (giftPanelInflated && giftPanel.visibility == View.VISIBLE) {
            giftPanel.visibility = View.GONE
            return
        }
        finish()
    }

    /**
     * Each resume runs chat cleanup, starts a new friend check and schedules one in-room tip
     * check.
     */
    override fun onResume() {
        super.onResume()
        MainScope().launch { cleanupChat() }
        FriendCheckRequester.requestFriendCheck(userInfo.uid, self)
            .observe(this, FriendCheckObserver(this@ChatActivity, 1))
        lifecycleScope.launch {
            // Five seconds after each resume, the tip check runs with isInRoom false.
            delay(5000)
            setInRoomTipsVisible(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback stops whenever the screen leaves view; the player is released only in
        // onDestroy.
        voicePlayer.stop()
    }

    /**
     * Fetches the partner's user info and lets the observer decide the tip's state from the result
     * and this flag.
     */
    fun setInRoomTipsVisible(isInRoom: Boolean) {
        baseVm.getUserInfo(userInfo.uid.toString()).observe(
            this@ChatActivity, InRoomTipsObserver(this@ChatActivity, isInRoom, 0)
        )
    }
}
