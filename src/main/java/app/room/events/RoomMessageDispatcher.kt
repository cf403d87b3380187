/*
 * Decodes each packet that arrives on a room's long-lived connection and turns it into updates of
 * shared room state, event-bus posts and outgoing follow-up requests. onData reads a four-byte
 * big-endian command and a payload from the codec, then sorts the command into one of three
 * groups: protobuf replies, JSON messages, or commands acted on by number alone. Before the normal
 * handling, protobuf and JSON replies that carry a non-success code are handed to the
 * RoomEventDispatcher. Successful JSON messages then go to handleJsonMessage, and protobuf replies
 * are parsed inline. The handler objects held as fields supply the shared room state that every
 * branch writes to.
 */
package app.room.events

import app.account.AppServices
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder
import app.common.util.JsonUtil
import app.log.Logger
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.protocol.YlPacketCodec
import com.norrira.lite.R
import app.room.link.LuckyNumberFailContinuation
import app.room.link.MicUserInfo
import app.room.link.RoomSocketManager
import app.transport.LongLinkConfig
import app.transport.callback.ChunkCallback
import app.ui3.SpanTextUtils as NumberUtils
import app.ui3.ResourceUtils as ResUtils
import app.voice.VoiceManager
import com.google.protobuf.InvalidProtocolBufferException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.YLApp
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.ComparatorSort
import com.norrira.lite.room.model.ModelConverter
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.model.data_model.BroadcastNumModel
import com.norrira.lite.room.model.data_model.ChannelKeyModel
import com.norrira.lite.room.model.data_model.DuesModel
import com.norrira.lite.room.model.data_model.GiftRoomAllResultModel
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.MIC
import com.norrira.lite.room.model.data_model.PurchaseAristocracyModel
import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.model.data_model.RoomBroadcastModel
import com.norrira.lite.room.model.data_model.RoomLoginInformation
import com.norrira.lite.room.model.data_model.RoomLuckyNumberMessage
import com.norrira.lite.room.model.data_model.RoomMessage
import com.norrira.lite.room.model.data_model.RoomPhotoMessage
import com.norrira.lite.room.model.data_model.RoomRedPacketMessage
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.FreeTakeMic
import com.norrira.lite.room.model.ui_model.InOutRoomModel
import com.norrira.lite.room.model.ui_model.InvitedTakeMicModel
import com.norrira.lite.room.model.ui_model.JoinRoomResult
import com.norrira.lite.room.model.ui_model.JoinRoomResultALL
import com.norrira.lite.room.model.ui_model.JoinRoomResultHost
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.model.ui_model.SilenceModel
import com.norrira.lite.room.service.RoomEventDispatcher
import com.norrira.lite.room.service.RoomServiceHolder as RoomSocketHolder
import com.norrira.lite.room.service.RoomStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 处理房间连接收到的数据。
 */
class RoomMessageDispatcher(
    val appConfig: LongLinkConfig,
    val session: RoomSocketManager.ConnectionState,
) : ChunkCallback {

    /**
     * Both packMessage and unpackMessage come from this codec; incoming frames are read as a map
     * keyed by "YLProtocol_type" and "YLProtocol_data".
     */
    val codec = YlPacketCodec
    /**
     * Receives error replies together with their command and code, and also lends its logTag to
     * the JSON trace in onData.
     */
    val roomService = RoomEventDispatcher(appConfig.tag)
    /**
     * Commands whose payload is a protobuf message. Their error code is read from Room.Base before
     * the specific reply type is parsed. 10053 passes that check, but no branch below handles it,
     * so a success reply with that command does nothing more.
     */
    val protoTypes = listOf(
        10053, CMD_GetRoomUserListResp, CMD_GetRoomStaticListResp, CMD_ChangeRoomNoticeResp,
        CMD_GetRoomUserInfoResp, CMD_InviteBarMemberToRequestResp, CMD_InviteBarMemberRequestResp,
        CMD_ChangeMicNumResp, CMD_TurnMagicVoiceResp, CMD_GetMagicVoiceExpireResp,
        CMD_ChangeLuckNumSetResp, CMD_ChangeLuckNumSetOtherResp
    )
    /**
     * Commands handled by their number alone: onData never reads their payload and skips the
     * error-code check for them.
     */
    val nullRoomTypes = listOf(0, -1, 100221, 100231, 100241)
    /**
     * Commands dropped right after the type is logged. The check runs before the error check, so
     * even an error reply with one of these types never reaches the dispatcher.
     */
    val ignoredTypes = listOf(
        10062, 10063, 10065, 10036, 10038, 10037, 10039, 10049, 10067, 10047, 10050
    )
    /**
     * Receiving one of these marks the session as not connected. Handling then goes on as usual,
     * so 10008 still reaches handleJsonMessage.
     */
    val noReconnectTypes = listOf(10008)
    /**
     * These protobuf replies bypass the error-code check and always go straight to their parser.
     * Both are also listed in protoTypes, so they still take the protobuf path.
     */
    val skipCheckTypes = listOf(CMD_GetMagicVoiceExpireResp, CMD_ChangeLuckNumSetOtherResp)

    /**
     * These helpers live as long as the dispatcher. Branches below read and write shared room
     * state through their roomService properties and call their per-event methods; chatHandler
     * also remembers the last room entered.
     */
    val memberHandler = RoomEventPublisher2()
    val statusHandler = RoomIdleTimer()
    val micHandler = RoomServiceHolder()
    val chatHandler = RoomMessagePoster()
    val broadcastHandler = RoomEventPublisher()
    val userListHandler = RoomUserPositionUpdater()
    val magicVoiceHandler = RoomStatusMapper()

    /**
     * Runs once per received frame. After the error check it may also change session.connected,
     * post LiveData values, post on LiveEventBus and send follow-up packets. Parse failures are
     * either caught and printed in the error check or thrown to the caller.
     */
    override fun onData(data: ByteArray) {
        // The codec unpacks the frame once here and once more for the payload. A type shorter than
        // four bytes throws instead of being treated as an unknown command.
        val commandBytes = codec.unpackMessage(data)["YLProtocol_type"] as ByteArray?
        if (commandBytes == null || commandBytes.size < 4) throw IllegalAccessError()
        // Builds the command big-endian from the first four bytes; any bytes after them are
        // ignored. For example, bytes 00 00 27 46 give 0x2746 = 39 × 256 + 70 = 10054, which is
        // CMD_GetRoomUserListResp. The mask with 255 stops negative bytes from spreading sign bits
        // into the result.
        var command = 0
        for (value in 0 until 4) {
            command = command or (commandBytes[value].toInt() and 255)
            if (value == 3) {
                break
            }
            command = command shl 8
        }

        // The payload may be null; the log prints null as its length in that case.
        val payload = codec.unpackMessage(data)["YLProtocol_data"] as ByteArray?
        Logger.tagged(appConfig.tag).log("type = %d ,data length = %d", command, payload?.size)

        // Category 1 is protobuf, 2 is command-only, and 0, the default, is JSON text. Any command
        // not listed in a group is therefore treated as JSON.
        val messageCategory = when {
            protoTypes.contains(command) -> 1
            nullRoomTypes.contains(command) -> 2
            else -> 0
        }
        // Returning here still leaves the type-and-length line in the log.
        if (ignoredTypes.contains(command)) {
            return
        }

        // true means the command was consumed by the error path or cannot be processed further;
        // false lets it fall through to normal handling.
        val shouldSkipHandling = skipCheckTypes.contains(command)
        var handled = false
        if (!shouldSkipHandling) {
            // Error codes go to the dispatcher; a missing or unreadable payload also ends handling here.
            when (messageCategory) {
                1 -> {
                    if (payload != null) {
                        try {
                            // Every protobuf reply in protoTypes is first read as Room.Base to get
                            // its shared code field. Codes 0 and 100 count as success; any other
                            // value is sent to the dispatcher and stops handling. For example,
                            // code 5 is dispatched, while code 100 continues.
                            val c = Room.Base.parseFrom(payload).code
                            if (c != 0 && c != 100) {
                                roomService.dispatchEvent(payload, command, c)
                                handled = true
                            } else {
                                handled = false
                            }
                        } catch (e2: InvalidProtocolBufferException) {
                            // A payload that Room.Base cannot parse is printed and dropped, so the
                            // reply-specific parser below never sees bytes that fail here.
                            e2.printStackTrace()
                            handled = true
                        }
                    } else {
                        handled = true
                    }
                }
                // JSON messages are decoded as UTF-8.
                0 -> {
                    if (payload != null) {
                        val jsonText = String(payload, Charsets.UTF_8)
                        Logger.tagged(roomService.logTag).log("json is $jsonText")
                        if (jsonText.isNotEmpty()) {
                            try {
                                val jsonObject = JSONObject(jsonText)
                                // Without a "code" key, handled stays false and the message goes
                                // on to handleJsonMessage. optInt gives -1 for a code that is not
                                // a number, so such messages are also treated as successes, like 0
                                // and 100.
                                if (jsonObject.has("code")) {
                                    val c = jsonObject.optInt("code", -1)
                                    if (c != -1 && c != 0 && c != 100) {
                                        roomService.dispatchEvent(jsonText, command, c)
                                        handled = true
                                    } else {
                                        handled = false
                                    }
                                }
                            } catch (t: Throwable) {
                                // Catching Throwable covers JSONException for text that is not a
                                // JSON object, as well as anything thrown by the dispatcher. In
                                // both cases the message is dropped.
                                t.printStackTrace()
                                handled = true
                            }
                        } else {
                            // An empty payload string can't be parsed, so it ends handling.
                            handled = true
                        }
                    } else {
                        handled = true
                    }
                }
                else -> {
                    // Command-only types never carry an error check.
                    handled = false
                }
            }
        }

        // Error replies and unreadable payloads stop here, so nothing below sees them.
        if (handled) return

        // This runs after the error check, so an error reply for 10008 leaves the session marked
        // as connected.
        if (noReconnectTypes.contains(command)) {
            Logger.tagged(appConfig.tag).log("type = %d ,disallow reconnection", command)
            session.connected = false
        }

        when (messageCategory) {
            0 -> {
                // In the JSON path, payload is non-null here, because a null payload set handled
                // to true above.
                handleJsonMessage(command, String(payload!!, Charsets.UTF_8))
            }
            1 -> {
                // Commands in skipCheckTypes bypass the null check above, so here they rely on a
                // payload being present.
                payload!!.let { nonNullPayload ->
                    when (command) {
                        // The user-list reply keeps at most the first 20 users the server sends:
                        // the check runs after each add, so the 20th add ends the loop. Only those
                        // are then sorted by ComparatorSort.
                        CMD_GetRoomUserListResp -> {
                            val response = Room.UserListReply.parseFrom(nonNullPayload)
                            val users = ArrayList<RoomUserModel>()
                            for (user in response.usersList) {
                                users.add(ModelConverter.fromPBUserModel(user))
                                if (users.size >= 20) {
                                    break
                                }
                            }
                            // The online total posted next comes from the reply, not from the list
                            // size. For example, 57 online with 20 shown posts 57.
                            users.sortWith(ComparatorSort())
                            val roomState54 = userListHandler.roomService
                            roomState54.countValue.postValue(response.online)
                            val observers54 = roomState54.observers
                            // The shared observer list is replaced in place rather than merged.
                            // Index lookups elsewhere in this file rely on this list's order.
                            observers54.clear()
                            observers54.addAll(users)
                            LiveEventBus.get<Any>("room64").post(users)
                        }
                        // Static-list users are converted in full, with no cap, and only posted on
                        // the bus; shared state is not touched.
                        CMD_GetRoomStaticListResp -> {
                            val response = Room.UserStaticListReply.parseFrom(nonNullPayload)
                            val users = ArrayList<RoomUserModel>()
                            for (user in response.usersList) {
                                users.add(ModelConverter.fromPBUserModel(user))
                            }
                            LiveEventBus.get<Any>("room31").post(users)
                        }
                        // The notice text goes both to shared state and to "room18" listeners.
                        CMD_ChangeRoomNoticeResp -> {
                            val response = Room.NoticeContentChangeReply.parseFrom(nonNullPayload)
                            RoomStateService.instance.statusText.postValue(response.noticemsg)
                            LiveEventBus.get<Any>("room18").post(response.noticemsg)
                        }
                        CMD_GetRoomUserInfoResp -> {
                            val response = Room.UserInfoReply.parseFrom(nonNullPayload)
                            LiveEventBus.get<Any>("room54").post(response)
                        }
                        CMD_InviteBarMemberToRequestResp -> {
                            val response = Room.InviteBarMemberToRequestReply.parseFrom(nonNullPayload)
                            LiveEventBus.get<Any>("room3").post(response)
                        }
                        CMD_InviteBarMemberRequestResp -> {
                            val response = Room.InviteBarMemberRequestReply.parseFrom(nonNullPayload)
                            LiveEventBus.get<Any>("room4").post(response)
                        }
                        // mictype 1 selects ten-seat mode; any other value is handled as five
                        // seats.
                        CMD_ChangeMicNumResp -> {
                            val response = Room.MicNumChangeReply.parseFrom(nonNullPayload)
                            val roomState = micHandler.roomService
                            roomState.tenMicMode.postValue(response.mictype == 1)
                            val isTenMic = response.mictype == 1
                            if (!isTenMic) {
                                // Five-mic mode: clear seats 6 to 10
                                for (index in 5 until 10) {
                                    val liveStates = roomState.liveStates
                                    // Reads the seat's current user before the seat is cleared a
                                    // few lines below; an empty seat yields a blank RoomUserModel,
                                    // whose uid is checked for null next.
                                    val micUser = liveStates[index].value?.user ?: RoomUserModel()
                                    val selfId = AppServices.accountService.getUserId()
                                    // If the current user loses a removed seat, their mic is
                                    // turned off and locked.
                                    if (micUser.uid != null && micUser.uid == selfId) {
                                        roomState.enabled.postValue(false)
                                        roomState.locked.postValue(true)
                                    }
                                    // Each of indexes 5 to 9 is set to an empty MicUserInfo
                                    // whether or not it was occupied.
                                    liveStates[index].postValue(MicUserInfo())
                                    Logger.tagged("MicView").log("changeFiveOrTenMic = $isTenMic")
                                    // Also drops the removed seat's user from selectedTags; for an
                                    // empty seat this removes a null key.
                                    roomState.selectedTags.remove(micUser.uid)
                                }
                            }
                        }
                        // The voice effect is switched only when this reply targets the current
                        // user and shared enabled is true; replies for others change nothing here.
                        CMD_TurnMagicVoiceResp -> {
                            val response = Room.MagicVoiceOut.parseFrom(nonNullPayload)
                            val currentUserId = AppServices.accountService.getUserId()
                            if (response.target.userId.toString() == currentUserId &&
                                RoomStateService.instance.enabled.value == true
                            ) {
                                // RoomStatusMapper.mapStatus turns the reply's cardid into the
                                // value the voice engine takes.
                                VoiceManager.getInstance().getEngine()
                                    .setVoiceEffect(RoomStatusMapper.mapStatus(response.cardid))
                            }
                        }
                        // When the current user's voice effect expires, mapStatus(0) is applied
                        // the same way as a card change, under the same self-and-enabled check.
                        CMD_GetMagicVoiceExpireResp -> {
                            val response = Room.MagicVoiceExpireNotify.parseFrom(nonNullPayload)
                            val currentUserId = AppServices.accountService.getUserId()
                            if (response.userId.toString() == currentUserId &&
                                RoomStateService.instance.enabled.value == true
                            ) {
                                VoiceManager.getInstance().getEngine()
                                    .setVoiceEffect(RoomStatusMapper.mapStatus(0))
                            }
                        }
                        // The current user's own change request is answered here. On success only
                        // changed values are posted, which avoids waking observers with the same
                        // mode or cost.
                        CMD_ChangeLuckNumSetResp -> {
                            val response = Room.ChangeLuckNumSetReply.parseFrom(nonNullPayload)
                            if (response != null) {
                                val currentMode = RoomStateService.instance.luckNumMode.value
                                val currentCost = RoomStateService.instance.luckNumCost.value
                                if (response.code.code == 0) {
                                    // A null current value always counts as changed, so the first
                                    // reply always posts.
                                    if (currentMode == null || currentMode != response.lucknummode) {
                                        RoomStateService.instance.luckNumMode.postValue(response.lucknummode)
                                    }
                                    if (currentCost == null || currentCost != response.lucknumcost) {
                                        RoomStateService.instance.luckNumCost.postValue(response.lucknumcost)
                                    }
                                } else {
                                    // A non-zero inner code launches the failure continuation on
                                    // the main dispatcher; shared mode and cost keep their old
                                    // values.
                                    MainScope().launch(Dispatchers.Main, block = LuckyNumberFailContinuation(null) as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }
                        // The same update, pushed for another user's change: there is no inner
                        // code to check, and changed values are always applied.
                        CMD_ChangeLuckNumSetOtherResp -> {
                            val response = Room.ChangeLuckNumSetOtherReply.parseFrom(nonNullPayload)
                            if (response != null) {
                                val currentMode = RoomStateService.instance.luckNumMode.value
                                val currentCost = RoomStateService.instance.luckNumCost.value
                                if (currentMode == null || currentMode != response.lucknummode) {
                                    RoomStateService.instance.luckNumMode.postValue(response.lucknummode)
                                }
                                if (currentCost == null || currentCost != response.lucknumcost) {
                                    RoomStateService.instance.luckNumCost.postValue(response.lucknumcost)
                                }
                            }
                        }
                    }
                }
            }
            // Command-only messages are told apart by number alone and never read the payload.
            2 -> {
                Logger.tagged(appConfig.tag).log("NullRoomMessage type = $command ")
                when (command) {
                    // Sets the current user's position to guest: the role is posted to retryCount,
                    // and a KickOutRoomMember for the current user with 1 as its second argument
                    // goes to "room1".
                    100221 -> {
                        val roomState = memberHandler.roomService
                        roomState.retryCount.postValue(RoomIdentity.ROOM_GUEST)
                        val service = AppServices.accountService
                        // The user id string becomes a Long for the kick model, using whatever
                        // default toLongOrDefault applies.
                        val selfId = NumberUtils.toLongOrDefault(service.getUserId())
                        LiveEventBus.get<Any>("room1").post(KickOutRoomMember(selfId, 1))
                        val userId = service.getUserId()
                        var targetIndex = -1
                        // The index found in RoomStateService.instance.observers is applied to
                        // memberHandler.roomService.observers, so both lists must hold the same
                        // order. If the user is not listed, only the posts above take effect.
                        val observers = RoomStateService.instance.observers
                        if (observers.size > 0) {
                            for (index in observers.indices) {
                                if (userId == observers[index].uid) {
                                    targetIndex = index
                                    break
                                }
                            }
                        }
                        if (targetIndex >= 0) {
                            roomState.observers[targetIndex].position = RoomIdentity.ROOM_GUEST
                        }
                    }
                    // Raises the current user to admin: the same list update as above, then
                    // "room32" gets true and an admin chat message is posted with the login
                    // nickname, or an empty name.
                    100231 -> {
                        val roomState = memberHandler.roomService
                        roomState.retryCount.postValue(RoomIdentity.ROOM_ADMIN)
                        val userId = AppServices.accountService.getUserId()
                        var targetIndex = -1
                        val observers = RoomStateService.instance.observers
                        if (observers.size > 0) {
                            for (index in observers.indices) {
                                if (userId == observers[index].uid) {
                                    targetIndex = index
                                    break
                                }
                            }
                        }
                        if (targetIndex >= 0) {
                            roomState.observers[targetIndex].position = RoomIdentity.ROOM_ADMIN
                        }
                        LiveEventBus.get<Any>("room32").post(true)
                        val nickname = AppServices.accountService.getLoginLiveData().value?.nickname ?: ""
                        RoomMessagePoster.postAdminMessage(nickname)
                    }
                    // Sets the current user to member, with the same list update; "room32" gets
                    // false.
                    100241 -> {
                        val roomState = memberHandler.roomService
                        roomState.retryCount.postValue(RoomIdentity.ROOM_MEMBER)
                        val userId = AppServices.accountService.getUserId()
                        var targetIndex = -1
                        val observers = RoomStateService.instance.observers
                        if (observers.size > 0) {
                            for (index in observers.indices) {
                                if (userId == observers[index].uid) {
                                    targetIndex = index
                                    break
                                }
                            }
                        }
                        if (targetIndex >= 0) {
                            roomState.observers[targetIndex].position = RoomIdentity.ROOM_MEMBER
                        }
                        LiveEventBus.get<Any>("room32").post(false)
                    }
                    -1 -> {
                        // -1 clears the app-wide enabled flag and posts step 4; a successful room
                        // login later sets the flag back to true and posts step 3.
                        YLApp.enabled = false
                        RoomStateService.instance.stepCount.postValue(4)
                    }
                    // 0 only resets the step to 0.
                    0 -> {
                        RoomStateService.instance.stepCount.postValue(0)
                    }
                }
            }
        }
    }

    /**
     * Acts on successful JSON messages by command. Each branch parses with JsonUtil and does
     * nothing when the result is null, except 100212, 10022 and 100222, which pass a possible null
     * on to userListHandler. It runs on the same thread as onData, which is why shared state is
     * changed through postValue.
     */
    fun handleJsonMessage(cmd: Int, json: String) {
        Logger.tagged(appConfig.tag).log("JsonRoomMessage type = $cmd msg = $json")
        when (cmd) {
            // Room login. The ten seats are rebuilt from micone to micten first, then room fields
            // are posted, and then the follow-up requests and loaders are started.
            10001 -> {
                val roomInfo = JsonUtil.fromJson(json, RoomLoginInformation::class.java)
                if (roomInfo != null) {
                    val mics = arrayOf(
                        roomInfo.micone, roomInfo.mictwo, roomInfo.micthree, roomInfo.micfour,
                        roomInfo.micfive, roomInfo.micsix, roomInfo.micseven, roomInfo.miceight,
                        roomInfo.micnine, roomInfo.micten
                    )
                    val micState = micHandler.roomService
                    val room = roomInfo.room
                    // A null room is treated as five-seat mode.
                    micState.tenMicMode.postValue(room != null && room.mictype == 1)
                    for (index in 0 until 10) {
                        val mic = mics[index]
                        val liveStates = micState.liveStates
                        if (mic != null) {
                            Logger.tagged("MicView").log("initMic mic not null ,index = $index,mic = $mic")
                            val oldUid = liveStates[index].value?.user?.uid
                            val newUid = mic.user?.uid
                            // keepSpeaking is carried over only when the seat already showed
                            // micMuted and the same non-null user is still on it. For example, the
                            // same uid on an already flagged seat keeps true, while a new user
                            // gets false.
                            val keepSpeaking = (liveStates[index].value?.micMuted ?: false) &&
                                mic.user != null && newUid == oldUid
                            val selfId = micHandler.userId
                            // The current user has lost this seat to someone else or to an empty
                            // seat, so their mic is locked.
                            if (newUid != selfId && oldUid == selfId) {
                                micState.locked.postValue(true)
                            }
                            // When the current user held this seat, enabled follows whether they
                            // still hold it. locked becomes true if they lost it; otherwise it
                            // keeps its present value, which is read back after the post above.
                            if (oldUid == selfId) {
                                micState.enabled.postValue(newUid == selfId)
                                micState.locked.postValue(newUid != selfId || micState.locked.value == true)
                            }
                            // Seat state 1 wins over an occupant; otherwise it is 2 when occupied
                            // and 3 when empty. These are the same values posted by 10031, 10016
                            // and 10032.
                            val seatState = if (mic.micState == 1) 1 else if (mic.user != null) 2 else 3
                            liveStates[index].postValue(MicUserInfo(mic.user, seatState, keepSpeaking))
                        } else {
                            // A missing seat in the login message clears that seat.
                            liveStates[index].postValue(MicUserInfo())
                            Logger.tagged("MicView").log("initMic mic is null")
                        }
                    }
                    // Posted after every seat has been handled; "room12" is posted in order only
                    // after all the room fields below.
                    LiveEventBus.get<Any>("room63").post(Unit)

                    Logger.tagged("RoomMessage").log("RoomLogin Success-->roomLogin()")
                    // Each room field is posted even when the room is null, which posts nulls into
                    // shared state.
                    val roomState = RoomStateService.instance
                    roomState.roomId.postValue(roomInfo.room?.id)
                    roomState.roomIdx.postValue(roomInfo.room?.idx)
                    roomState.roomName.postValue(roomInfo.room?.name)
                    roomState.roomImage.postValue(roomInfo.room?.image)
                    roomState.roomLevel.postValue(roomInfo.room?.level)
                    roomState.roomRegion.postValue(roomInfo.room?.region)
                    roomState.statusText.postValue(roomInfo.room?.notice)
                    Logger.tagged("RoomMemberCost").log("roomLoginInformation:${roomInfo.room?.dues}")
                    roomState.roomDues.postValue(roomInfo.room?.dues)
                    roomState.audioType.postValue(roomInfo.room?.audioType)
                    roomState.channelKey.postValue(roomInfo.channelkey)
                    roomState.retryCount.postValue(roomInfo.position)
                    roomState.isHost.postValue(roomInfo.position == RoomIdentity.ROOM_HOST)
                    // Step 3 with enabled true marks the login as complete; compare -1 and 0 in
                    // onData.
                    roomState.stepCount.postValue(3)
                    YLApp.enabled = true
                    LiveEventBus.get<Any>("room12").postOrderly(null)
                    val loginRoomId = roomInfo.room?.id
                    // Loads room details for the room just logged into; the result goes through
                    // RoomInfoUpdater with statusHandler, and errors go to NoOpCoroutine.
                    launchWhenStarted(
                        RoomInfoUpdater(statusHandler, null) as suspend (Any?) -> Unit, NoOpCoroutine(null) as suspend (ApiError) -> Unit,
                        block = { RoomDetailLoader(loginRoomId).load() }
                    )
                    // Requests the full user list under the same code that its reply is matched
                    // on, plus 10044, whose reply sets statusCode from the balance.
                    RoomSocketHolder.service?.roomSocketHelper?.send(codec.packMessage(CMD_GetRoomUserListResp, ""))
                    RoomSocketHolder.service?.roomSocketHelper?.send(codec.packMessage(10044, ""))
                    // The join check runs on the main scope with the parsed login information.
                    MainScope().launch { roomJoinCheckCoroutine(roomInfo) }
                    val activityService = lazy(RoomStubFactory)
                    val activityHolder = ObjectHolder<RoomActivityModel>()
                    // The loaded activity model is kept in the holder, and a sync runs only when
                    // it is non-null.
                    launchWhenStarted(
                        { model: Any? -> activityHolder.element = model as RoomActivityModel?; activityHolder.element?.let { RoomActivityDataSync(it).sync() } },
                        NoOpCoroutine(null) as suspend (ApiError) -> Unit,
                        block = { RoomLoginLoader(roomInfo, activityService).load() }
                    )
                    roomInfo.position
                    RoomIdentity.ROOM_HOST

                    // A room without an id counts as 0, so it matches the initial
                    // chatHandler.roomId and gets no welcome message.
                    val enteredRoomId = roomInfo.room?.id ?: 0L
                    val lastRoomId = chatHandler.roomId
                    // The welcome message appears on entering a room other than the last one
                    // (the first room too: chatHandler.roomId starts 0).
                    if (lastRoomId != enteredRoomId) {
                        chatHandler.roomId = enteredRoomId
                        val welcome = RoomChatModel()
                        welcome.type = RoomChatModel.TYPE_SYSTEM
                        welcome.systemMessage =
                            RoomChatModel.SystemMessage(ResUtils.getString(R.string.room_enter_welcome))
                        RoomMessagePoster.sendChatMessage(welcome)
                    }

                    // Lucky-number settings come only from the room object, so with no room the
                    // current values stay in place.
                    val luckyRoom = roomInfo.room
                    if (luckyRoom != null) {
                        val luckyState = broadcastHandler.roomService
                        luckyState.luckNumSettable.postValue(luckyRoom.luckyNumberSettable)
                        luckyState.luckNumCost.postValue(luckyRoom.luckyNumberCost)
                        luckyState.luckNumMode.postValue(luckyRoom.luckyNumberRange)
                    }
                }
            }
            // Posts on "room14" only when the message parses. The welcome message and
            // onJoinRoomAll still run with a null nickname or model if parsing fails.
            100212 -> {
                val joinAllResult = JsonUtil.fromJson(json, JoinRoomResultALL::class.java)
                joinAllResult?.let {
                    LiveEventBus.get<Any>("room14").post(it)
                }
                val nickname = joinAllResult?.nickname
                RoomMessagePoster.postWelcomeMessage(nickname)
                userListHandler.onJoinRoomAll(joinAllResult)
            }
            // The current user's own join: the result goes to memberHandler, a welcome is posted
            // under the current user's login nickname, and the user list marks them as a member.
            10042 -> {
                val joinResult = JsonUtil.fromJson(json, JoinRoomResult::class.java)
                joinResult?.let {
                    memberHandler.onJoinRoomResult(it)
                    val welcomeName = AppServices.accountService.getLoginLiveData().value?.nickname ?: ""
                    RoomMessagePoster.postWelcomeMessage(welcomeName)
                    userListHandler.updateSelfAsMember()
                }
            }
            // The coin balance is updated only when dues above 0 were paid; a free entry leaves it
            // unchanged.
            10021 -> {
                val enterPressedModel = JsonUtil.fromJson(json, JoinRoomResultHost::class.java)
                if (enterPressedModel != null && enterPressedModel.dues > 0) {
                    val leftCoin = enterPressedModel.leftcoin
                    AppServices.accountService.getCoin().postValue(leftCoin)
                }
            }
            100031 -> {
                val model = JsonUtil.fromJson(json, RoomPhotoMessage::class.java)
                model?.let {
                    RoomMessagePoster.postPhoto(it)
                }
            }
            // Builds a chat row from a text message. The message types 10 and 38 choose special
            // row types, and any other value is a plain text row.
            10003 -> {
                val model = JsonUtil.fromJson(json, RoomMessage::class.java)
                model?.let {
                    val roomChatModel = RoomChatModel()
                    when (it.type) {
                        10 -> roomChatModel.type = RoomChatModel.TYPE_TEXT_NONSENSE
                        38 -> roomChatModel.type = RoomChatModel.TYPE_TEXT_LOVE_LINES
                        else -> roomChatModel.type = RoomChatModel.TYPE_TEXT
                    }
                    roomChatModel.from = it.from
                    roomChatModel.textMessage = RoomChatModel.TextMessage(it.message)
                    RoomMessagePoster.sendChatMessage(roomChatModel)
                }
            }
            10051 -> {
                val model = JsonUtil.fromJson(json, RoomLuckyNumberMessage::class.java)
                model?.let {
                    RoomMessagePoster.postLuckyNumber(it)
                }
            }
            10010 -> {
                val model = JsonUtil.fromJson(json, RoomRedPacketMessage::class.java)
                model?.let {
                    RoomMessagePoster.postRedPacket(it)
                }
            }
            // Silence change for one user. If `to` is null, the uid becomes the text "null", and
            // the search then normally finds nothing.
            10006 -> {
                val model = JsonUtil.fromJson(json, SilenceModel::class.java)
                model?.let {
                    LiveEventBus.get<Any>("room17").post(it)
                    val uid = it.to?.uid.toString()
                    var targetIndex = -1
                    val observers = RoomStateService.instance.observers
                    if (observers.size > 0) {
                        for (index in observers.indices) {
                            if (uid == observers[index].uid) {
                                targetIndex = index
                                break
                            }
                        }
                    }
                    val users54 = userListHandler.roomService.observers
                    // The index from RoomStateService.instance.observers is used on
                    // userListHandler's list only after checking that it is in range. Any silence
                    // value other than 0 is stored as 1, and the index is posted on "room24" so
                    // that one row can refresh.
                    if (targetIndex >= 0 && users54 != null && users54.isNotEmpty() && users54.size > targetIndex) {
                        users54[targetIndex].silenced = if (it.silence == 0) 0 else 1
                        LiveEventBus.get<Any>("room24").post(targetIndex)
                    }
                }
            }
            // A user entered (kind 0) or left (any other kind) the room. The shown member list
            // holds at most 20 users, ordered by priority.
            10007 -> {
                val model = JsonUtil.fromJson(json, InOutRoomModel::class.java)
                model?.let {
                    val onlineUser = it.user ?: RoomUserModel()
                    val roomState = broadcastHandler.roomService
                    val roomMembers = roomState.observers
                    val users = roomState.observers
                    if (it.kind == 0) {
                        // The current user's own entry is only announced. If the member list is
                        // still empty, a full list request fills it.
                        if (onlineUser.uid == AppServices.accountService.getLoginLiveData().value?.id) {
                            LiveEventBus.get<Any>("room25").postOrderly(it)
                            if (roomMembers.size <= 0) {
                                RoomSocketHolder.service?.roomSocketHelper
                                    ?.send(codec.packMessage(CMD_GetRoomUserListResp, ""))
                            }
                        } else {
                            // The entry branch asserts that user is non-null.
                            val targetUserUid = it.user!!.uid ?: ""
                            var existsIndex = -1
                            val observers = RoomStateService.instance.observers
                            if (observers.size > 0) {
                                for (index in observers.indices) {
                                    if (targetUserUid == observers[index].uid) {
                                        existsIndex = index
                                        break
                                    }
                                }
                            }
                            // A user already listed changes nothing, not even the online count
                            if (existsIndex >= 0) {
                                return
                            }
                            // The priority of the last shown user decides whether someone entering
                            // can take a place in a full list.
                            val nearestPriority = if (users.isNotEmpty()) users[users.size - 1].priority else Long.MIN_VALUE
                            var insertIndex = -1
                            if (users.isNotEmpty()) {
                                val incomingUser = it.user
                                val incomingPriority = incomingUser?.priority ?: Long.MIN_VALUE
                                // The scan runs when the list is not full, or when the new user
                                // outranks the last one. For example, with priorities [9, 5, 3]
                                // and 4 entering, the first lower priority is at index 2, which
                                // gives [9, 5, 4, 3]. In a full list with last priority 3, an
                                // entrant with 2 is neither scanned nor appended.
                                if (incomingUser == null || incomingPriority > nearestPriority || users.size != 20) {
                                    for (index in users.indices) {
                                        if (users[index].priority < incomingPriority &&
                                            !users.contains(incomingUser)
                                        ) {
                                            insertIndex = index
                                            break
                                        }
                                    }
                                }
                                // A user ranked below everyone is appended only while fewer than
                                // 20 are shown. An empty list takes no insert here; it is filled
                                // only by a full list reply.
                                if (insertIndex == -1 && users.size < 20 &&
                                    !users.contains(incomingUser)
                                ) {
                                    insertIndex = users.size
                                }
                            }
                            // Making room in a full list drops the lowest-ranked user, the last
                            // one, so the list stays at 20.
                            if (insertIndex >= 0 && roomMembers.size >= 20) {
                                roomMembers.removeAt(roomMembers.size - 1)
                            }
                            if (insertIndex >= 0) {
                                roomMembers.add(insertIndex, it.user!!)
                                LiveEventBus.get<Any>("room25").postOrderly(it)
                            }
                        }
                    } else {
                        // For a user who leaves, the index found in
                        // RoomStateService.instance.observers is removed from broadcastHandler's
                        // list, so both must be the same list or in the same order.
                        val leavingUserUid = it.user?.uid ?: ""
                        var targetIndex = -1
                        val observers = RoomStateService.instance.observers
                        if (observers.size > 0) {
                            for (index in observers.indices) {
                                if (leavingUserUid == observers[index].uid) {
                                    targetIndex = index
                                    break
                                }
                            }
                        }
                        if (targetIndex >= 0) {
                            users.removeAt(targetIndex)
                            LiveEventBus.get<Any>("room25").postOrderly(it)
                            // When fewer than 20 are shown and the online total is larger, a full
                            // list request refills the gap. For example, with 20 shown, one
                            // leaving and 35 online, 19 < 20 and 19 < 35, so a request is sent.
                            if (roomMembers.size < 20 && roomMembers.size < it.online) {
                                RoomSocketHolder.service?.roomSocketHelper
                                    ?.send(codec.packMessage(CMD_GetRoomUserListResp, ""))
                            }
                        }
                    }
                    // Reached after every entry or exit except the early return for an entrant who
                    // is already listed.
                    roomState.countValue.postValue(it.online)
                }
            }
            // The type 10008 has already set session.connected to false in onData; here listeners
            // only get false.
            10008 -> {
                LiveEventBus.get<Any>("room20").post(false)
            }
            // Someone took a mic. micorder is one-based, so seat 1 is liveStates[0]; a value
            // outside the seat range would index past the list.
            10016 -> {
                val mic = JsonUtil.fromJson(json, MIC::class.java)
                if (mic != null && mic.user != null) {
                    mic.user?.hasMic = 1
                    val roomState = micHandler.roomService
                    roomState.liveStates[mic.micorder - 1].postValue(MicUserInfo(mic.user, 2))
                    Logger.tagged("MicView").log("takeMicResult")
                    val user = mic.user!!
                    val userUid = user.uid
                    // The current user taking a seat unlocks and enables their mic. For others
                    // with a non-empty uid, the parsed uid is posted with false.
                    if (userUid == AppServices.accountService.getUserId()) {
                        roomState.enabled.postValue(true)
                        roomState.locked.postValue(false)
                    } else if (userUid != null && userUid.length != 0) {
                        roomState.resultPair.postValue(Pair(NumberUtils.toIntOrDefault(userUid), false))
                    }
                    LiveEventBus.get<Any>("room27").post(mic)
                }
                // The list flag is updated for any parsed MIC, including one without a user, whose
                // uid is then "null".
                mic?.let {
                    val targetUserUid = it.user?.uid.toString()
                    var targetIndex = -1
                    val observers = RoomStateService.instance.observers
                    if (observers.size > 0) {
                        for (index in observers.indices) {
                            if (targetUserUid == observers[index].uid) {
                                targetIndex = index
                                break
                            }
                        }
                    }
                    if (targetIndex >= 0) {
                        userListHandler.roomService.observers[targetIndex].hasMic = 1
                    }
                }
            }
            // Someone left a mic. The one-based micorder seat is cleared first, before anything is
            // posted.
            10017 -> {
                val mic = JsonUtil.fromJson(json, MIC::class.java)
                mic?.let {
                    val roomState = micHandler.roomService
                    roomState.liveStates[it.micorder - 1].postValue(MicUserInfo())
                    Logger.tagged("MicView").log("downMicResult")
                    LiveEventBus.get<Any>("room28").post(it)
                    // The comparison turns the current user's id into a Long and compares it to
                    // userid. If it is the current user, their mic is disabled and locked, and
                    // "room29" is told only when reason is 1.
                    if (NumberUtils.toLongOrDefault(AppServices.accountService.getUserId()) == it.userid) {
                        roomState.enabled.postValue(false)
                        roomState.locked.postValue(true)
                        if (it.reason == 1) {
                            LiveEventBus.get<Any>("room29").post(it)
                        }
                    } else {
                        roomState.resultPair.postValue(Pair(it.userid.toInt(), false))
                    }
                }
                // Clears hasMic for the user who left, using userid converted to a string to
                // search the shared list.
                mic?.let {
                    val targetUserUid = it.userid.toString()
                    var targetIndex = -1
                    val observers = RoomStateService.instance.observers
                    if (observers.size > 0) {
                        for (index in observers.indices) {
                            if (targetUserUid == observers[index].uid) {
                                targetIndex = index
                                break
                            }
                        }
                    }
                    if (targetIndex >= 0) {
                        userListHandler.roomService.observers[targetIndex].hasMic = 0
                    }
                }
            }
            10018 -> {
                val invitedTakeMicModel = JsonUtil.fromJson(json, InvitedTakeMicModel::class.java)
                invitedTakeMicModel?.let {
                    LiveEventBus.get<Any>("room26").post(it)
                }
            }
            // Room broadcasts go through RoomEventPublisher without touching state here.
            10019 -> {
                val model = JsonUtil.fromJson(json, RoomBroadcastModel::class.java)
                model?.let {
                    RoomEventPublisher.postBroadcast(it)
                }
            }
            // A single gift: posted on "room33", then applied to the balance with true before the
            // gift room update.
            10009 -> {
                val singleGiftModel = JsonUtil.fromJson(json, GiftRoomModel::class.java)
                singleGiftModel?.let {
                    LiveEventBus.get<Any>("room33").post(it)
                    broadcastHandler.updateBalance(it, true)
                    broadcastHandler.postGiftRoomUpdate(it)
                }
            }
            // Unlike 10009, this gift is added to chat and does not change the balance.
            10056 -> {
                val giftModel = JsonUtil.fromJson(json, GiftRoomModel::class.java)
                giftModel?.let {
                    RoomMessagePoster.postGiftMessage(it)
                    broadcastHandler.postGiftRoomUpdate(it)
                }
            }
            // A dues change is applied only when the field is present, so a message without dues
            // keeps the old value.
            10041 -> {
                val roomInfoModel = JsonUtil.fromJson(json, DuesModel::class.java)
                roomInfoModel?.let {
                    Logger.tagged("RoomMemberCost").log("CMD_ROOM_INFO_CHANGED:${it.dues}")
                    if (it.dues != null) {
                        RoomStateService.instance.roomDues.postValue(it.dues)
                    }
                }
            }
            10011 -> {
                LiveEventBus.get<Any>("room59").post(Unit)
            }
            // If the kicked user is the current user, their role drops to guest, and with
            // followtype 1 visible is turned off. Other users' kicks go to "room2" and "room1".
            10022 -> {
                val kickOutRoomMember = JsonUtil.fromJson(json, KickOutRoomMember::class.java)
                kickOutRoomMember?.let {
                    if (NumberUtils.toLongOrDefault(AppServices.accountService.getUserId()) == it.userid) {
                        val roomState = memberHandler.roomService
                        roomState.retryCount.postValue(RoomIdentity.ROOM_GUEST)
                        if (it.followtype == 1) {
                            roomState.visible.postValue(false)
                        }
                    } else {
                        LiveEventBus.get<Any>("room2").post(it)
                        LiveEventBus.get<Any>("room1").post(it)
                    }
                }
                // onKickOut receives the parsed model even when it is null.
                userListHandler.onKickOut(kickOutRoomMember)
            }
            // Posts only on "room1"; the current user's role is not checked in this branch.
            100222 -> {
                val kickOutRoomMember = JsonUtil.fromJson(json, KickOutRoomMember::class.java)
                kickOutRoomMember?.let {
                    LiveEventBus.get<Any>("room1").post(it)
                }
                userListHandler.onKickOut(kickOutRoomMember)
            }
            // Another user's upgrade to admin: posted on "room8", applied to the list, and
            // announced in chat.
            10023 -> {
                val adminUpgradeModel = JsonUtil.fromJson(json, AdminUpgradeModel::class.java)
                adminUpgradeModel?.let {
                    LiveEventBus.get<Any>("room8").post(it)
                    userListHandler.onAdminUpgradeMember(it)
                    RoomMessagePoster.postAdminMessage(it.username)
                }
            }
            // The account-level upgrade uses RoomEventPublisher2 and onAdminUpgrade, and also adds
            // the admin chat message.
            100232 -> {
                val accountUpgradeModel = JsonUtil.fromJson(json, AdminUpgradeModel::class.java)
                accountUpgradeModel?.let {
                    RoomEventPublisher2.postAdminUpgrade(it)
                    userListHandler.onAdminUpgrade(it)
                    RoomMessagePoster.postAdminMessage(it.username)
                }
            }
            // Member demotion and admin demotion (100242) each pair an event post with the
            // matching list update; neither adds a chat row.
            10024 -> {
                val adminDemotionModel = JsonUtil.fromJson(json, AdminDemotionModel::class.java)
                adminDemotionModel?.let {
                    RoomEventPublisher2.postMemberDemotion(it)
                    userListHandler.onMemberDemotion(it)
                }
            }
            100242 -> {
                val demotionModel = JsonUtil.fromJson(json, AdminDemotionModel::class.java)
                demotionModel?.let {
                    RoomEventPublisher2.postAdminDemotion(it)
                    userListHandler.onAdminDemotion(it)
                }
            }
            // Free mic taking is allowed only when allow is exactly 1.
            10029 -> {
                val mic = JsonUtil.fromJson(json, FreeTakeMic::class.java)
                mic?.let {
                    RoomStateService.instance.expanded.postValue(it.allow == 1)
                }
            }
            10030 -> {
                val channelKeyModel = JsonUtil.fromJson(json, ChannelKeyModel::class.java)
                channelKeyModel?.let {
                    RoomEventPublisher.postChannelKey(it)
                }
            }
            // Both seat-state messages use the one-based order field, not micorder. 10031 posts
            // state 1 and 10032 posts state 3, each with no user.
            10031 -> {
                val mic = JsonUtil.fromJson(json, MIC::class.java)
                mic?.let {
                    micHandler.roomService.liveStates[it.order - 1].postValue(MicUserInfo(null, 1))
                }
            }
            10032 -> {
                val mic = JsonUtil.fromJson(json, MIC::class.java)
                mic?.let {
                    micHandler.roomService.liveStates[it.order - 1].postValue(MicUserInfo(null, 3))
                }
            }
            // Applies only to the current user, and only while login information is present. The
            // vip level is written into the login object in place, then the pair of vip and the
            // new level is posted.
            10043 -> {
                val purchaseAristocracyModel = JsonUtil.fromJson(json, PurchaseAristocracyModel::class.java)
                purchaseAristocracyModel?.let {
                    val service = AppServices.accountService
                    if (service.getUserId() == it.data.userid) {
                        val userInfo = service.getLoginLiveData().value
                        if (userInfo != null) {
                            userInfo.vipLevel = it.data.viplevel
                            service.getVip().value
                            // Posted: the link's reader thread runs this.
                            service.getVip().postValue(Pair(userInfo.vip, it.data.viplevel))
                            // Asks for 10044 again, so the next balance reply refreshes
                            // statusCode.
                            RoomSocketHolder.service?.roomSocketHelper?.send(codec.packMessage(10044, ""))
                        }
                    }
                }
            }
            10044 -> {
                val broadcast = JsonUtil.fromJson(json, BroadcastNumModel::class.java)
                broadcast?.let {
                    RoomStateService.instance.statusCode.postValue(it.balance)
                }
            }
            // A room-wide gift. 10048 takes the special path, uses 1 for buildGiftModel and true
            // for updateBalance; 10057 uses the normal path, 0 and false. Both add the same chat
            // row.
            10048 -> {
                val giftRoomAllResultModel = JsonUtil.fromJson(json, GiftRoomAllResultModel::class.java)
                giftRoomAllResultModel?.let {
                    RoomEventPublisher.postGiftSpecial(it)
                    RoomMessagePoster.postGiftAll(it)
                    broadcastHandler.updateBalance(RoomEventPublisher.buildGiftModel(it, 1), true)
                }
            }
            10057 -> {
                val giftAllResultModel = JsonUtil.fromJson(json, GiftRoomAllResultModel::class.java)
                giftAllResultModel?.let {
                    RoomEventPublisher.postGiftNormal(it)
                    RoomMessagePoster.postGiftAll(it)
                    broadcastHandler.updateBalance(RoomEventPublisher.buildGiftModel(it, 0), false)
                }
            }
        }
    }

    /**
     * Named commands used as types in onData. 10054 is also sent as a request code whose reply
     * carries the same type.
     */
    companion object {
        const val CMD_GetRoomUserListResp = 10054
        const val CMD_GetRoomStaticListResp = 10055
        const val CMD_ChangeMicNumResp = 10058
        const val CMD_ChangeRoomNoticeResp = 10059
        const val CMD_GetRoomUserInfoResp = 10060
        const val CMD_TurnMagicVoiceResp = 10066
        const val CMD_GetMagicVoiceExpireResp = 100661
        const val CMD_ChangeLuckNumSetResp = 10071
        const val CMD_ChangeLuckNumSetOtherResp = 100711
        const val CMD_InviteBarMemberRequestResp = 100611
        const val CMD_InviteBarMemberToRequestResp = 100612
    }
}
