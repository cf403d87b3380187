/*
 * Bridges LiveData emissions to ten different screens and services through one Observer class,
 * choosing the handler by the integer it was built with. Each handler casts the stored target, and
 * usually the emitted value, to the type that branch expects, so a target paired with the wrong
 * index fails with a ClassCastException. The largest branch takes a batch of server push messages
 * for the main service and routes each one by its head code into system, team, friend, balance and
 * task handling, mostly via coroutines on GlobalScope. After routing, it records the newest
 * message time, sends a confirmation to the server with that time, and asks for another pull when
 * the server reports more. The other branches update a single view, dialog or activity from the
 * emitted value.
 */
package app.observer

import app.common.dialog.helper.DialogHelper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.common.util.fromJson2
import app.common.util.toJson2
import app.coroutine2.NewFriendSaveJob
import app.coroutine2.ResultCodes
import app.coroutine2.SystemMessageJob
import app.coroutine2.TeamMessageJob
import app.coroutine2.UserSyncJob
import app.friends.confirmRequestSuspend
import app.friends.EmptyReplyPoster
import app.friends.EmptyRequestLoader
import app.friends.FetchUserInfoCoroutine
import app.friends.IncomingMessageHandler
import app.friends.respondFriendRequest
import app.friends.UserInfoLoader
import app.friends.KeyQueryCoroutine
import app.holder2.ImageLoader
import app.keys.AppPrefs
import keys.PrefKeys
import app.log3.FLogger
import app.moderation.ServerErrorHandler
import app.res.StringIds
import app.res4.StringResources
import app.room.dialog.RoomJoinDialog
import app.room.setting.loadRoomCountry
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.model.DyMessageModel
import com.norrira.lite.app_base.model.SystemMessageModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.users.model.SubscriptionInfoModel
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.UserInfoEditActivity
import com.norrira.lite.users.view.view.UserInfoItemList
import util.event.FriendEventData
import app.log.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers

/**
 * Observer whose behaviour is fixed at construction: target is the object the chosen branch acts
 * on and caseIndex picks the branch, with any index outside 0 to 8 falling to the last branch.
 */
class EventObserver2(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Observer<Any?> {
    /**
     * Runs every branch synchronously on the caller's thread; work that must not block is handed
     * to coroutines, so it may finish after this method returns and in a different order than the
     * messages arrived.
     */
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            // Finishes the login activity whatever value was emitted, including null.
            0 -> {
                val activity = target as LoginByPhoneActivity
                activity.finish()
            }

            // Handles a pull result for the main service; a failed result is ignored without
            // logging, and only a successful one with a non-null reply is processed.
            1 -> {
                val service = target as MainService
                val result = data as ApiResult<*>

                if (result.isSuccess) {
                    val reply = result.data as MessageIM.ReceiveReply?
                    if (reply != null) {

                        val messages = reply.messagesList
                        val deliveredIds = java.util.ArrayList<String>()

                        // An empty batch skips both routing and confirmation, but the more flag
                        // below is still honoured.
                        if (messages.isNotEmpty()) {
                            // The labelled run block lets a branch leave the whole loop and also
                            // skip the persistence and confirmation that follow it.
                            run confirm@{
                                for (message in messages) {
                                    deliveredIds.add(message.mid)

                                    // Heads not listed here are passed over without action, but
                                    // they still count toward the batch, so the last message's
                                    // time below can come from an unhandled head.
                                    when (message.head) {
                                        1051 -> {
                                            val notifier = service.serverMessageResolver
                                            val msg1051 = MessageIM.Message1051.parseFrom(message.body)
                                            if (msg1051 != null) {
                                                val msgCircle = SystemMessage()

                                                // Only levels 1 to 4 produce a message, each mapped
                                                // to level plus 65, so level 3 gives typeCode 68;
                                                // any other level moves straight on to the next
                                                // message without notifying anything.
                                                when (msg1051.viplevel) {
                                                    1 -> msgCircle.typeCode = 66
                                                    2 -> msgCircle.typeCode = 67
                                                    3 -> msgCircle.typeCode = 68
                                                    4 -> msgCircle.typeCode = 69
                                                    else -> continue
                                                }

                                                msgCircle.localTime = System.currentTimeMillis()
                                                val dTime = message.time
                                                msgCircle.dTime = dTime
                                                // The message is stamped with the resolver's current
                                                // user id rather than an id carried in the payload.
                                                val userId2 = notifier.userId
                                                msgCircle.lid = userId2

                                                val mid = message.mid
                                                msgCircle.mid = mid

                                                msgCircle.isRead = false

                                                // The stored data is the protobuf's text form, not
                                                // JSON, so readers of typeCode 66 to 69 must parse
                                                // it as such.
                                                val obj = msg1051.toString()
                                                msgCircle.data = obj

                                                notifier.onSystemMessage(msgCircle, null)
                                            }
                                        }

                                        // Messages with an appId other than 0 or 2 are dropped
                                        // silently.
                                        2102 -> {
                                            val notifier = service.serverMessageResolver
                                            val userId = notifier.userId

                                            val msg2102 = MessageIM.Message2102.parseFrom(message.body)
                                            val appId = msg2102.appId
                                            if (appId == 0 || appId == 2) {

                                                val msgId = message.mid
                                                val content = msg2102.msg
                                                val code = msg2102.code
                                                // Both the code and the region must match for this
                                                // path; a code-2 message from another region falls
                                                // through to the JSON branch below and is parsed as
                                                // a SystemMessageModel.
                                                if (code == 2 && msg2102.area == AppServices.accountService.getRegion()) {
                                                    val contextRef = notifier.contextRef
                                                    val systemMessage = SystemMessage()
                                                    systemMessage.typeCode = 60
                                                    systemMessage.data = content
                                                    systemMessage.content = content
                                                    systemMessage.localTime = System.currentTimeMillis()
                                                    val dTime = message.time
                                                    systemMessage.dTime = dTime
                                                    systemMessage.lid = userId
                                                    systemMessage.mid = msgId
                                                    systemMessage.isRead = false
                                                    // SystemMessageJob receives the context reference
                                                    // and the raw content as well, and runs detached on
                                                    // GlobalScope, so its outcome is not awaited before
                                                    // the batch is confirmed.
                                                    val job = SystemMessageJob(contextRef, systemMessage, notifier, content)
                                                    GlobalScope.launch { job.run() }
                                                } else {
                                                    // Content that fails to parse, or whose type_code is
                                                    // not in ResultCodes.VALID_CODES, is dropped with no
                                                    // log.
                                                    val systemMessageModel = fromJson2(content, SystemMessageModel::class.java)
                                                    if (systemMessageModel != null && ResultCodes.VALID_CODES.contains(systemMessageModel.type_code)) {

                                                        val typeCode = systemMessageModel.type_code
                                                        // Type codes 41 and 43 become team messages and need
                                                        // the region to match; every other valid code
                                                        // becomes a plain system message with no region
                                                        // check.
                                                        if (typeCode == 41 || typeCode == 43) {
                                                            if (msg2102.area == AppServices.accountService.getRegion()) {

                                                                val team = NorriraTeam()
                                                                team.typeCode = systemMessageModel.type_code
                                                                team.content = systemMessageModel.content
                                                                team.localTime = System.currentTimeMillis()
                                                                val dTime = message.time
                                                                // A missing or non-positive server time falls back
                                                                // to the local clock, so the message still sorts
                                                                // near now.
                                                                if (dTime > 0) {

                                                                    team.dTime = dTime

                                                                } else {

                                                                    team.dTime = System.currentTimeMillis()

                                                                }

                                                                team.lid = userId

                                                                team.mid = msgId

                                                                team.isRead = false

                                                                var title: String? = null

                                                                // Type 41 keeps the server content and gets the
                                                                // announcement title; type 43 has its content
                                                                // overwritten with the local feedback-reply string,
                                                                // which also serves as its title.
                                                                if (team.typeCode == 41) {
                                                                    title = ResourceUtils.getString2(StringIds.System_announcement)
                                                                } else {
                                                                    val feedbackReply = StringIds.norrira_team_feedback_reply
                                                                    team.content = ResourceUtils.getString2(feedbackReply)
                                                                    title = ResourceUtils.getString2(StringIds.norrira_team_feedback_reply)
                                                                }

                                                                val job = TeamMessageJob(notifier, team, title)
                                                                GlobalScope.launch { job.run() }
                                                            }

                                                        } else {

                                                            // Only the model's data field is re-serialised into
                                                            // data, and when it is null, data stays unset while
                                                            // content is still copied.
                                                            val systemMessage = SystemMessage()
                                                            systemMessage.typeCode = systemMessageModel.type_code
                                                            val modelData = systemMessageModel.data
                                                            if (modelData != null) {

                                                                val dyModelJson = toJson2(DyMessageModel::class.java, modelData)
                                                                systemMessage.data = dyModelJson

                                                            }

                                                            systemMessage.content = systemMessageModel.content

                                                            systemMessage.localTime = System.currentTimeMillis()
                                                            val dTime = message.time
                                                            if (dTime > 0) {

                                                                systemMessage.dTime = dTime

                                                            } else {

                                                                systemMessage.dTime = System.currentTimeMillis()

                                                            }
                                                            val userId2 = notifier.userId
                                                            systemMessage.lid = userId2
                                                            systemMessage.mid = msgId

                                                            systemMessage.isRead = false

                                                            // Unlike the team path, this is delivered
                                                            // synchronously and the parsed model is passed along
                                                            // with the entity.
                                                            notifier.onSystemMessage(systemMessage, systemMessageModel)

                                                        }

                                                    }
                                                }

                                            }
                                        }

                                        // Syncs the user named by the payload's fromId in a
                                        // detached coroutine; the payload itself is not otherwise
                                        // used.
                                        2113 -> {
                                            val msg2113 = MessageIM.Message2113.parseFrom(message.body)
                                            val notifier = service.serverMessageResolver
                                            val userId = msg2113.fromId
                                            val job = UserSyncJob(notifier, userId)
                                            GlobalScope.launch { job.run() }
                                        }

                                        // Pushes the new coin balance into the account service's
                                        // LiveData so any observer of the balance updates.
                                        2110 -> {
                                            val msg2110 = MessageIM.Message2110.parseFrom(message.body)
                                            if (msg2110 != null) {

                                                val balance = msg2110.balance
                                                AppServices.accountService.getCoin().setValue(balance)

                                            } else {
                                                // stops the loop without confirming the received messages
                                                return@confirm
                                            }
                                        }

                                        // Heads 2105, 2103 and 2109 are all handed, together with
                                        // the service, to IncomingMessageHandler, which decides
                                        // what to do with the raw message.
                                        2105 -> {

                                            val job = IncomingMessageHandler(message, service)
                                            GlobalScope.launch { job.run() }

                                        }

                                        2112 -> {
                                            val msg2112 = MessageIM.Message2112.parseFrom(message.body)
                                            val item = msg2112.result
                                            // Only result 1 is acted on, and only when the sender
                                            // is not the logged-in client, so the user's own
                                            // actions echoed back are ignored.
                                            if (item == 1) {

                                                val fromId = msg2112.fromId.toString()
                                                val loginId = service.clientId
                                                if (fromId != loginId) {

                                                    // Posts FriendEventData(3, fromId) on the "2"
                                                    // channel, the same channel the 2111 branch posts to
                                                    // with code 2.
                                                    val eventData = FriendEventData(3, msg2112.fromId)
                                                    LiveEventBus.get<Any>("2").post(eventData)

                                                    // Answers the request with 1 for this sender,
                                                    // running detached so the loop does not wait for the
                                                    // network.
                                                    GlobalScope.launch { respondFriendRequest(1, fromId, loginId) }


                                                    val uid = msg2112.fromId.toString()
                                                    val userInfoData = MutableLiveData<ApiResult<UserInfoModel>>()
                                                    // A fresh LiveData is created for this lookup and
                                                    // shared by the fetch and the loader, keyed by the
                                                    // sender's uid; nothing in this method observes it.
                                                    launchWhenStarted(FetchUserInfoCoroutine(userInfoData, null, null),
                                                        UserInfoLoader(userInfoData, null), null, null, null,
                                                        KeyQueryCoroutine(uid), 28)

                                                }
                                            }
                                        }

                                        // Saves the new friend request in the background, then
                                        // decides whether to notify and always broadcasts a
                                        // friend-list change.
                                        2111 -> {
                                            val serviceHelper = service.serverMessageResolver
                                            val notification = MessageIM.Message2111.parseFrom(message.body)

                                            val friendProtoBuffNoti = notification
                                            val job = NewFriendSaveJob(serviceHelper, friendProtoBuffNoti, message)
                                            GlobalScope.launch { job.run() }

                                            // A system notification and the "17" event are
                                            // produced only while the chat screen is not open.
                                            val loggedIn = AppServices.chatService.isChatOpen()
                                            if (!loggedIn) {
                                                // 显示通知
                                                val contextRef = serviceHelper.contextRef
                                                // The notification is skipped when the context
                                                // reference is null or its referent has been
                                                // collected, but the "17" event below is still
                                                // posted.
                                                if (contextRef?.get() != null) {

                                                    val title1 = ResourceUtils.getString2(StringIds.add_friend_request)

                                                    val title2 = ResourceUtils.getString2(StringIds.new_friend_request)
                                                    // The second title is a masked template filled with
                                                    // the requester's nickname, and the request's
                                                    // message becomes the notification body.
                                                    val title = FormatUtils.replaceMask(
                                                        title2, notification.nickName)

                                                    val content = notification.msg

                                                    val intent = AppServices.chatService.getChatIntent(contextRef.get())

                                                    // The notification opens the chat screen through the
                                                    // intent built from the same live context.
                                                    serviceHelper.showNotification(2003, title1, title, content, intent)

                                                }

                                                LiveEventBus.get<Any>("17").post(18)
                                            }

                                            // Posted for every 2111 message, whether or not a
                                            // notification was shown.
                                            val eventData = FriendEventData(2, null)
                                            LiveEventBus.get<Any>("2").post(eventData)
                                        }

                                        2103 -> {

                                            val job = IncomingMessageHandler(message, service)
                                            GlobalScope.launch { job.run() }

                                        }

                                        2109 -> {

                                            val job = IncomingMessageHandler(message, service)
                                            GlobalScope.launch { job.run() }

                                        }

                                        // Marks the per-client new-task flag as true and signals
                                        // two listeners; the parsed taskId is read but not stored.
                                        2116 -> {
                                            val msg2116 = MessageIM.Message2116.parseFrom(message.body)
                                            if (msg2116 != null) {
                                                val taskId = msg2116.taskId

                                                val roleId = service.clientId

                                                val pre = AppPrefs.instance
                                                // The setting is keyed by the current client id, so
                                                // each logged-in account keeps its own flag.
                                                val taskSetting = pre.newTaskSetting(roleId)

                                                taskSetting.value = true

                                                LiveEventBus.get<Any>("20").post(23)
                                                LiveEventBus.get<Any>("16").post(22)

                                            }
                                        }
                                    }
                                }

                                // 一般最新的消息存储在最后面
                                val time = messages[messages.size - 1].time
                                val prefs = AppPrefs.instance
                                val loginId = service.clientId
                                // The newest message time is saved per client id, with 0 as the
                                // default when nothing has been stored yet, before the server is
                                // told about it.
                                val pre = prefs.Preference(PrefKeys.key("ServerMsgMixTime_", loginId), 0L)
                                pre.value = time

                                val builderInstance = MessageIM.ConfirmRequest.newBuilder()
                                // The confirmation sends only the newest time, not individual ids,
                                // so the server treats every message up to that time as delivered.
                                builderInstance.maxMsgTime = time
                                val confirmRequest = builderInstance.build()

                                // liveData is shared by the poster, the loader and the observer
                                // below, which is how the confirm result reaches
                                // ResultObserver(1).
                                val liveData = MutableLiveData<ApiResult<MessageIM.Empty>>()

                                val obj: suspend () -> Any = { confirmRequestSuspend(confirmRequest) }
                                launchWhenStarted(EmptyReplyPoster(liveData, null),
                                    EmptyRequestLoader(liveData, null), null, null, null,
                                    obj as Function1<kotlin.coroutines.Continuation<Any>, Any?>, 28)

                                val observer = ResultObserver(1)
                                // The service acts as the lifecycle owner, so the observer is
                                // dropped once the service is destroyed; a new LiveData and
                                // observer are made for every batch.
                                liveData.observe(service, observer)
                            }
                        }

                        // Pulling again is requested even when the batch was empty or confirmation
                        // was skipped, so a reply with more set keeps paging.
                        val more = reply.more
                        if (more) {

                            service.pullMessages()

                        }

                    } else {

                        // A successful result that carries no reply is only logged.
                        val args = emptyArray<Any>()
                        Logger.instance.log("ReceiveReply: mReply is null", *args)

                    }
                }
            }

            // A non-null nationality is resolved on the main dispatcher because loadRoomCountry
            // updates the activity's views; null clears the country text instead.
            2 -> {
                val activity = target as RoomInfoActivity
                val nationality = data as Int?
                if (nationality != null) {

                    GlobalScope.launch(Dispatchers.Main) { loadRoomCountry(nationality, activity) }

                } else {

                    val view = activity.tvRoomCountry
                    view.setText("")

                }
            }

            // Loads the emitted URL into the join dialog's header image; a null value fails the
            // String cast.
            3 -> {
                val dialog = target as RoomJoinDialog
                val url = data as String

                val view = dialog.roomHeader as RoundImageView
                ImageLoader.load(url, view)
            }

            // True shows the mic button and false hides it; a null value leaves its visibility
            // unchanged.
            4 -> {
                val uiController = target as RoomBottomUiController
                val isFull = data as Boolean?
                if (isFull != null) {

                    val ivMic = uiController.ivMic
                    if (isFull) {

                        ViewUtils.setVisible(ivMic)

                    } else {

                        ViewUtils.setGone(ivMic)

                    }
                }

            }

            // Any emission here logs the unpack error and shows a text dialog; the emitted value
            // is not inspected.
            5 -> {

                val uiController = target as RoomFrameUiController

                FLogger.logError("Connect_ROOM", "UNPACK_ERROR_1001")

                val message = ResourceUtils.getString2(StringResources.room_error_code_1001)
                val activity = uiController.activity
                val dialog = TextDialog(activity)
                // The dialog instance is passed twice, and the message is shown in a dialog bound
                // to the controller's activity.
                DialogHelper.show(dialog, dialog, null, false, 7, message)

            }

            // Any emission simply triggers a sofa list refresh.
            6 -> {
                val uiController = target as RoomSofaUiController
                uiController.refreshSofaList()
            }

            // Applies the subscription info for the membership screen, or reports the API error on
            // failure.
            7 -> {
                val activity = target as AristocracyActivity
                val result = data as ApiResult<SubscriptionInfoModel>

                if (result.isSuccess) {

                    val model = result.data as SubscriptionInfoModel?
                    if (model != null) {

                        val infos = model.data
                        if (infos != null) {

                            // A mutable copy is stored, so later edits on the activity do not
                            // touch the model's list.
                            activity.subscriptionInfos = infos.toMutableList()

                            // When store payment is available, the SKU query continues the setup;
                            // otherwise the bottom bar is shown directly.
                            val isAvailable = activity.isGooglePayAvailable
                            if (isAvailable) {

                                activity.queryGoogleSkus(infos)

                            } else {

                                // Only pages 0 and 1 reveal the bar and select a level equal to
                                // page plus one, so page 0 selects level 1 and page 1 selects
                                // level 2; page 2 or later changes nothing.
                                if (activity.mBinding.ariPager.getCurrentItem() < 2) {

                                    val bottomLayout = activity.mBinding.llAriBottom
                                    ViewUtils.setVisible(bottomLayout)

                                    val current = activity.mBinding.ariPager.getCurrentItem()
                                    val index = current + 1
                                    activity.updateSelectedLevel(index)

                                }

                            }
                        }
                    }

                } else {

                    // Any unsuccessful result goes to the shared server error handler with the
                    // activity as context.
                    ServerErrorHandler.handleError(activity, result.apiError)

                }
            }

            // A selected country shows its localized name and hides the hint; null hides the name
            // and shows the hint.
            8 -> {
                val activity = target as UserInfoEditActivity
                val country = data as CountryInfo?
                if (country != null) {

                    activity.selectedCountry = country

                    val t = country.translation
                    // When the translation is null, realName is null and the name view still
                    // becomes visible with that value.
                    val realName = t?.getLocalized()

                    activity.mBinding.tvEditCountry.setText(realName)
                    activity.mBinding.tvEditCountry.setVisibility(View.VISIBLE)
                    activity.mBinding.tvHintSelectCountry.setVisibility(View.GONE)

                } else {

                    activity.mBinding.tvEditCountry.setVisibility(View.GONE)
                    activity.mBinding.tvHintSelectCountry.setVisibility(View.VISIBLE)

                }
            }

            else -> {
                // Reached for any caseIndex other than 0 to 8; the emitted value is ignored and
                // only the item list's aristocracy display is refreshed.
                val itemList = target as UserInfoItemList
                UserInfoItemList.refreshAristocracy(itemList)
            }
        }
    }
}
