/*
 * Publishes room events on the event bus and mirrors parts of them into shared room and account
 * state. The companion functions need no instance: they turn broadcast, channel-key and
 * everyone-gift results into bus posts, and buildGiftModel builds the everyone-gift models. The
 * instance methods forward single-gift updates to the bus and then refresh the current user's
 * balance through updateBalance. updateBalance reads the current channel id from the shared room
 * state.
 */
package app.room.events

import app.account.AppServices
import app.rank.ui.LiveEventBusHelper
import app.res4.RoomRes
import app.ui3.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.data_model.ChannelKeyModel
import com.norrira.lite.room.model.data_model.GiftRoomAllResultModel
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.LastSendGiftMessageModel
import com.norrira.lite.room.model.data_model.RoomBroadcastModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.service.RoomStateService

/**
 * 房间事件发布 / 全局状态发布。
 */
class RoomEventPublisher {
    /**
     * Shared room state; updateBalance compares its elapsedMillis value with a gift's room id.
     */
    val roomService = RoomStateService.instance

    companion object {
        /** 最后送出的一条礼物记录 */
        var lastSendGift: LastSendGiftMessageModel? = null;

        /**
         * Copies sender, success count, gift id, lucky fields and the sender's coin and crystal left
         * (-1 for the others) into a model aimed at "everyone".
         * Type is always 7. giftType comes from the caller: 0 from postGiftNormal, 1 from
         * postGiftSpecial.
         */
        fun buildGiftModel(giftInfo: GiftRoomAllResultModel, giftType: Int): GiftRoomModel {
            val giftModel = GiftRoomModel()
            giftModel.from = giftInfo.from;
            giftModel.number = giftInfo.successnum;
            giftModel.giftid = giftInfo.giftid;
            giftModel.luckyinstances = giftInfo.luckyinstances;
            giftModel.luckymoney = giftInfo.luckymoney;
            giftModel.luckyflag = giftInfo.luckyflag;
            giftModel.luckymultiple = giftInfo.luckymultiple;
            giftModel.coin = giftInfo.coin;
            giftModel.crystal = giftInfo.crystal;

            val toModel = RoomUserModel();
            // The recipient is a placeholder user whose only field set here is the localized
            // "everyone" name.
            toModel.name = ResourceUtils.getString(RoomRes.StringResources.room_Everyone);
            giftModel.to = toModel;

            giftModel.type = 7;
            giftModel.giftType = giftType;
            return giftModel
        }

        /** 系统广播 */
        fun postBroadcast(broadcastMessage: RoomBroadcastModel) {
            val broadcastData = broadcastMessage.data

            // Only type-91 broadcasts sent by the current user put the broadcast balance into
            // statusCode; every broadcast, including one with null data, is still posted on the
            // room40 channel.
            if (broadcastData != null && broadcastData.type == 91) {
                if (broadcastData.from != null && broadcastData.from?.uid == AppServices.accountService.getUserId()) {
                    RoomStateService.instance.statusCode.postValue(broadcastData.balance);
                }
            }

            LiveEventBus.get<Any>("room" + "40").post(broadcastMessage);
        }

        /** 频道密钥更新 */
        fun postChannelKey(channelKey: ChannelKeyModel) {
            // With any non-zero code, neither the shared state nor the bus is updated.
            if (channelKey.code == 0) {
                RoomStateService.instance.messageText.postValue(channelKey.channelKey)
                LiveEventBus.get<Any>("room" + "45").post(channelKey.channelKey)
            }
        }

        /** 全员礼物事件，giftType 为 0 */
        fun postGiftNormal(giftInfo: GiftRoomAllResultModel) {
            LiveEventBusHelper.getEvent("room", "35", "get(\"room\$key\")").post(buildGiftModel(giftInfo, 0))
        }

        /** 全员礼物事件，giftType 为 1 */
        fun postGiftSpecial(giftInfo: GiftRoomAllResultModel) {
            LiveEventBusHelper.getEvent("room", "35", "get(\"room\$key\")").post(buildGiftModel(giftInfo, 1))
        }
    }

    /**
     * Posts the gift on room34 first, then refreshes only the crystal balance, because isRecord is
     * false.
     */
    fun postGiftRoomUpdate(giftInfo: GiftRoomModel) {
        LiveEventBus.get<Any>("room" + "34").post(giftInfo)
        updateBalance(giftInfo, false)
    }

    /**
     * @param isRecord true，金币刷新 false, 钻石刷新
     */
    fun updateBalance(giftInfo: GiftRoomModel, isRecord: Boolean) {
        // The elapsedMillis value serves as the current channel id for the room check below.
        val channelId = roomService.elapsedMillis.value

        // Gift ids 109 to 112 count only when the gift belongs to the current channel, and other
        // ids skip this check. For example, gift 110 whose roominfo is null returns here unless
        // the channel id is also null.
        if (giftInfo.giftid == 109 || giftInfo.giftid == 110 || giftInfo.giftid == 112 || giftInfo.giftid == 111) {
            if (channelId != giftInfo.roominfo?.id) return
        }

        // Only types 6, 7, 61 and 71 touch balances. A negative amount leaves the balance as it
        // is, so a crystal of -1 posts nothing.
        if (giftInfo.type == 6 || giftInfo.type == 7 || giftInfo.type == 61 || giftInfo.type == 71) {
            if (isRecord) {
                if (giftInfo.coin >= 0) {
                    AppServices.accountService.getCoin().postValue(giftInfo.coin)
                }
            } else {
                if (giftInfo.crystal >= 0) {
                    AppServices.accountService.getCrystal().postValue(giftInfo.crystal)
                }
            }
        }
    }
}
