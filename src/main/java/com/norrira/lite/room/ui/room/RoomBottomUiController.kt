/*
 * Runs the room's bottom input bar: sound, mic, broadcast, gift, emoji and send buttons plus the
 * message field. Clicks arrive through onNoDoubleClick and are routed by view id, either flipping
 * shared flags in dataSource, opening the gift dialog, switching broadcast mode or sending a
 * message over the room socket. The init block wires the keyboard and emoji panel together and
 * registers observers on dataSource values and one bus event. broadcastOn, which only
 * updateBroadcastUi sets, decides which packet type a sent message uses, and lastMessage with
 * lastSendTime gate repeated or too-frequent sends.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import android.widget.ImageView
import app.account.AppServices
import app.base.util.FormatUtils
import app.base.util.LayoutDirectionUtils
import app.chat.listener.LiveDataObserver
import app.chat.listener.ObserverRouter
import app.common.toast.ToastUtils
import app.common.util.JsonUtil
import app.events.RoomEventBus
import app.keyboard.KeyboardToggleListener
import app.keyboard.PanelState
import app.observer.ClickDispatcher
import app.observer.EventObserver
import app.observer.EventObserver2
import app.observer.ScreenObserver
import app.observer.SwitchObserver3
import app.observer.RoomUiObserver
import app.protocol.YlPacketCodec
import app.res4.RoomRes
import app.room.dialog.GiftSendDialog
import app.room.ui2.RedPacketImageClickListener
import app.room.ui2.RoomBottomInputWatcher
import app.room.ui2.RoomBottomLayoutUpdater
import app.room.ui2.ToggleCheckedLambda
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.app_base.view.view.EmojiFaceView
import com.norrira.support.emojifaceutil.EmojiFaces
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.support.emojifaceutil.EmojiEditText
import com.norrira.support.keyboardpanel.KeyBoardStateHelper
import com.norrira.support.keyboardpanel.panel.PanelLayout

class RoomBottomUiController(val activity: RoomActivity) :
    RoomBaseUiController(activity) {
    /**
     * Read once when the controller is built, so later login changes are not seen here; may be
     * null.
     */
    val userInfo: UserInfoModel? = AppServices.accountService.getLoginLiveData().value
    val ivMic: ImageView = activity.findViewById(RoomRes.ViewIds.ivMic)
    val ivSound: ImageView = activity.findViewById(RoomRes.ViewIds.ivSound)
    val ivBroadCast: ImageView = activity.findViewById(RoomRes.ViewIds.ivBroadCast)
    val etMessage: EmojiEditText = activity.findViewById(RoomRes.ViewIds.etMessage)
    private val ivSendPhoto: ImageView = activity.findViewById(RoomRes.ViewIds.ivSendPhoto)
    val ivEmoji: CheckedImageView = activity.findViewById(RoomRes.ViewIds.ivEmoji)
    private val ivGift: ImageView = activity.findViewById(RoomRes.ViewIds.ivGift)
    val ivSend: ImageView = activity.findViewById(RoomRes.ViewIds.ivSend)
    private val plEmoji: PanelLayout = activity.findViewById(RoomRes.ViewIds.plFace)
    private val ivEmojiDelete: View = activity.findViewById(RoomRes.ViewIds.ivEmojiDelete)
    val vInputMask: View = activity.findViewById(RoomRes.ViewIds.vInputMask)
    private val emojiFaceView: EmojiFaceView = activity.findViewById(RoomRes.ViewIds.emojiFaceView)
    /**
     * The dialog is built on the first gift tap, using the page index at that moment or 0 if
     * unset.
     */
    val giftPanel = lazy {
        GiftSendDialog(activity, null, dataSource.pageIndex.value ?: 0)
    }

    /**
     * Assigned in init; onActPause and the input-mask click both call hideAll on it.
     */
    lateinit var panelSwitchHelper: PanelState

    init {
        ivSound.setOnClickListener(this)
        ivMic.setOnClickListener(this)
        ivGift.setOnClickListener(this)
        ivSend.setOnClickListener(this)
        ivBroadCast.setOnClickListener(this)
        vInputMask.setOnClickListener(this)
        // The photo button uses its own listener instead of this controller's click handler.
        ivSendPhoto.setOnClickListener(RedPacketImageClickListener(this))

//键盘和表情面板联动设置start
        //键盘管理类
        val kbsHelper = KeyBoardStateHelper(activity)
        //面板切换管理类
        panelSwitchHelper = PanelState(plEmoji, etMessage)
        // Links keyboard state to the panel so that showing one can hide the other.
        kbsHelper.panel = panelSwitchHelper
        //表情图标绑定动作
        ivEmoji.setOnClickListener(KeyboardToggleListener(panelSwitchHelper))
        //绑定面板状态变化切换工具图标选中状态
        panelSwitchHelper.panelListener =
            RoomBottomLayoutUpdater(this)
        //绑定键盘呼出状态变化切换工具图标选中状态
        panelSwitchHelper.keyboardListener = ToggleCheckedLambda(this)
        //键盘和表情面板联动设置end
        emojiFaceView.editText = etMessage
        observer(EmojiFaces.load(activity), RoomUiObserver(emojiFaceView, RoomUiObserver.TYPE_EMOJI_CLICKED))

        etMessage.addTextChangedListener(RoomBottomInputWatcher(this))


        // Sets the message field's content limit to 200.
        etMessage.setMaxContentLength(200)
        // loading is observed by two handlers (here and below), each told apart by the number
        // passed with it.
        observer(
            dataSource.loading,
            ObserverRouter(3, this)
        )
        ivEmojiDelete.setOnClickListener(ClickDispatcher(1, this))
        observer(
            dataSource.checked,
            EventObserver(this, 3)
        )
        observer(
            dataSource.loading,
            EventObserver2(this, 4)
        )
        observer(
            dataSource.visible,
            LiveDataObserver(this, 5)
        )
        // A String key with no type uses the overload that asks the bus's roomEvent for channel
        // "47".
        observer(RoomEventBus,
            "47",
            ScreenObserver(this, 6)
        )
        observer(
            dataSource.statusCode,
            SwitchObserver3(5, this)
        )
    }



    /**
     * Chooses the packet type when sending; changed only through updateBroadcastUi.
     */
    var broadcastOn = false

    private var lastMessage: String = ""
    /**
     * Starts at -1 so the first send always passes the interval check, as the difference is then
     * the whole current time.
     */
    private var lastSendTime = -1L
    private val sendIntervalMs = 1000

    /**
     * Updates the hint and icon for broadcast mode; e.g. sendChance 3 with isOn true fills the
     * times_available text with "3" plus a trailing space, while isOn false shows the
     * Say_something hint and ignores sendChance.
     */
    fun updateBroadcastUi(
        sendChance: Int,
        isOn: Boolean
    ) {
        this.broadcastOn = isOn

        val sendIcon: Int
        val sendTips: String

        if (isOn) {
            sendIcon = RoomRes.DrawableIds.room_ic_input_broad_cast_on
            sendTips =
                FormatUtils.replaceMask(
                    ResourceUtils.getString2(RoomRes.StringResources.times_available),
                    sendChance.toString()
                ) + " "
        } else {
            sendIcon = RoomRes.DrawableIds.room_ic_input_broad_cast
            sendTips = ResourceUtils.getString2(RoomRes.StringResources.Say_something)
        }
        etMessage.apply {
            hint = sendTips
            // Keeps the cursor at the end of any typed text after the hint changes; empty text
            // puts it at 0.
            setSelection(text?.length ?: 0)
        }
        ivBroadCast.setImageResource(sendIcon)

    }

    override fun onActPause() {
        super.onActPause()
        // Closes the keyboard and emoji panel whenever the activity pauses.
        panelSwitchHelper.hideAll()
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        val id =
            view.id
        if (id == RoomRes.ViewIds.ivSound) {
            // Flips the shared flag; it must already hold a Boolean, since the cast fails on null.
            dataSource.checked.value =
                !(dataSource.checked.value as Boolean)
            val on =
                dataSource.checked.value == true
        } else if (id == RoomRes.ViewIds.ivMic) {
            dataSource.visible.value =
                !(dataSource.visible.value as Boolean)
            val on =
                dataSource.visible.value == true
        } else if (id == RoomRes.ViewIds.ivSend) {
            val text =
                etMessage.transformedText.toString()
            var hasSend = false
            // Blank text is dropped silently. The duplicate check ignores case, so "Hello" after
            // "hello" is rejected. The interval check rejects a send at 10,600 ms after one at
            // 10,000 ms because 600 < 1000. Rejected text does not update lastMessage or
            // lastSendTime.
            if (!text.isBlank()) {
                if (text.equals(
                        lastMessage,
                        true
                    )
                ) {
                    ToastUtils.showRes(RoomRes.StringResources.Repeated_message)
                } else if (System.currentTimeMillis() - lastSendTime < sendIntervalMs) {
                    ToastUtils.showRes(RoomRes.StringResources.message_too_often)
                } else {
                    lastMessage = text
                    lastSendTime = System.currentTimeMillis()
                    hasSend = true
                }
            }
            if (hasSend) {
                // Both branches send the same message and lang JSON map and differ only in packet
                // type. With no service, nothing is sent, yet the message still counts as sent and
                // the field is cleared.
                if (broadcastOn) {
                    val msgMap =
                        HashMap<String, String>()
                    msgMap["message"] = text
                    msgMap["lang"] = LayoutDirectionUtils.getLanguage()
                    val client = RoomServiceHolder.service
                    if (client != null) {
                        val bytes = YlPacketCodec.packMessage(
                            10019,
                            JsonUtil.toJson(Map::class.java, msgMap)
                        )
                        client.roomSocketHelper.send(bytes)
                    }
                } else {
                    val msgMap =
                        HashMap<String, String>()
                    msgMap["message"] = text
                    msgMap["lang"] = LayoutDirectionUtils.getLanguage()
                    val client = RoomServiceHolder.service
                    if (client != null) {
                        val bytes = YlPacketCodec.packMessage(
                            10003,
                            JsonUtil.toJson(Map::class.java, msgMap)
                        )
                        client.roomSocketHelper.send(bytes)
                    }
                }
                // Cleared only after an accepted send, so rejected text stays in the field for
                // editing.
                etMessage.setText("")
            }
        } else if (id == RoomRes.ViewIds.vInputMask) {
            panelSwitchHelper.hideAll()
        } else if (id == RoomRes.ViewIds.ivGift) {
            // The dialog is moved to the current page before each show, because it was built with
            // the page index from its first use.
            giftPanel.value.changePosition(dataSource.pageIndex.value ?: 0)
            giftPanel.value.onShow()
        } else if (id == RoomRes.ViewIds.ivBroadCast) {
            // Turning broadcast off needs no check. Turning it on uses statusCode as the remaining
            // count, which must already be set: e.g. 2 switches on with "2" in the hint, while 0
            // or less keeps it off and shows a toast.
            if (broadcastOn) {
                updateBroadcastUi(
                    0,
                    false
                )
            } else {
                val statusCode =
                    dataSource.statusCode.value!!
                if (statusCode > 0) {
                    updateBroadcastUi(sendChance = statusCode, isOn = true)
                } else {
                    updateBroadcastUi(0, false)
                    ToastUtils.showText(ResourceUtils.getString2(RoomRes.StringResources.Out_of_broadcast_chances))
                }
            }
        }
    }

    /**
     * Nothing in the bottom bar is reset when the room changes.
     */
    override fun onChangeRoomResetUi() {
    }


}
