/*
 * Bottom dialog for choosing a gift, a count, and either one room user or every recipient, then
 * sending the gift over the room socket. The init block wires the views and click listeners,
 * applies RTL or LTR backgrounds, and observes region gifts for `position`; changePosition moves
 * that observation to another position. onClick dispatches on the view id. The send branch either
 * packs a single SendGiftMessageModel or goes through checkAndSendGift, which checks the balance
 * before calling sendAllGifts. refreshSelectAll keeps the select-all toggle, the name label, the
 * count and selectedUser consistent, restoring RoomEventPublisher.lastSendGift when its recipient
 * is still present.
 */
package app.room.dialog

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.common.dialog.BaseDialog
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.ui3.ResourceUtils as ToastResources
import app.common.toast.ToastUtils
import app.common.util.JsonUtil.toJson2
import app.gift.GiftConfigCache
import app.observer.LiveDataObserver3
import app.protocol.YlPacketCodec as PacketCodec
import app.res.StringIds
import app.res4.ChatGiftDrawables
import res.DrawableIds
import app.res4.RoomAnims
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.events.RoomEventPublisher
import app.ui3.ResourceUtils
import app.ui3.ScreenSize
import app.ui3.ViewUtils
import app.ui3.SpanTextUtils.replaceFirstMatch
import app.ui3.toIntOrDefault as toIntOrDefaultValue
import app.ui3.toLongOrDefault as toLongOrDefaultValue
import util.DimenUtils
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.view.GiftViewPage
import com.norrira.lite.app_base.view.web_page.RoomWeekGiftWebPage
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.data_model.SendAllGiftMessageModel
import com.norrira.lite.room.model.data_model.SendGiftMessageModel
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity

class GiftSendDialog(
  activity: RoomActivity,
  var selectedUser: RoomUserModel?,
  var position: Int
) : BaseDialog(activity) {
  /**
   * Besides being displayed, this text marks "no recipient": the send branch compares the name
   * label to it to decide whether a user was picked.
   */
  val placeholderText: String
  val giftPage: GiftViewPage
  val userNameView: TextView
  val giftNumView: TextView
  val selectAllView: ImageView
  val selectionObserver: LiveDataObserver3
  /**
   * The recipient and count popups are built lazily, the first time their label is clicked.
   */
  val userListPopup by lazy(GiftBoardFactory(activity, this))
  val giftCountPopup by lazy(GiftPanelFactory(activity, this))

  init {
    setContentView(RoomLayoutRes.room_dialog_gift)
    dialog.window?.setWindowAnimations(RoomAnims.room_anim_user_info)
    dialog.window?.setGravity(Gravity.BOTTOM)
    placeholderText = "--"
    val flWeeklyGift = findViewById<FrameLayout>(ViewIds.flWeeklyGift)
    giftPage = findViewById(ViewIds.vpGift)
    userNameView = findViewById(ViewIds.tvUserName)
    giftNumView = findViewById(ViewIds.tvGiftNum)
    selectAllView = findViewById(ViewIds.ivGiftAll)
    val tvSend = findViewById<TextView>(ViewIds.tvSend)
    userNameView.setOnClickListener(this)
    giftNumView.setOnClickListener(this)
    selectAllView.setOnClickListener(this)
    tvSend.setOnClickListener(this)
    // The weekly-gift frame is hidden when there is no banner. The click handler reads the banner
    // again, so it does nothing if the banner has gone since.
    if (AppServices.mainService.getBanner() == null) ViewUtils.setGone(flWeeklyGift) else flWeeklyGift.setOnClickListener(this)
    selectAllView.isSelected = false
    giftPage.onSelectedChangeListener = GiftSelectListener(this)
    // selectionObserver is kept in a field so that changePosition can detach it from the old
    // position's LiveData.
    selectionObserver = LiveDataObserver3(this, 2)
    GiftConfigCache.observeRegionGifts(dialog, position, selectionObserver)
    setOnDismissListener(GiftSendConfirmAction(this))
    if (LayoutDirectionUtils.isRtl()) {
      val userRightBg = ChatGiftDrawables.shape_bg_dialog_gift_user_right
      userNameView.background = ResourceUtils.getDrawable(userRightBg)
      selectAllView.background = ResourceUtils.getDrawable(ChatGiftDrawables.room_shape_bg_dialog_gift_all_right)
      giftNumView.background = ResourceUtils.getDrawable(userRightBg)
      tvSend.background = ResourceUtils.getDrawable(ChatGiftDrawables.shape_bg_dialog_gift_user_all_seleted_right)
    } else {
      val userBg = ChatGiftDrawables.shape_bg_dialog_gift_user
      userNameView.background = ResourceUtils.getDrawable(userBg)
      selectAllView.background = ResourceUtils.getDrawable(ChatGiftDrawables.room_shape_bg_dialog_gift_all)
      giftNumView.background = ResourceUtils.getDrawable(userBg)
      tvSend.background = ResourceUtils.getDrawable(ChatGiftDrawables.shape_bg_dialog_gift_user_all_seleted)
    }
  }

  override fun onShow() {
    super.onShow()
    // Showing the dialog resets select-all to off, which also re-picks the recipient and may
    // restore the last sent gift.
    giftPage.showSelectedBalance()
    refreshSelectAll(false)
  }

  override fun onClick(view: View) {
    val user = selectedUser
    when (view.id) {
      ViewIds.flWeeklyGift -> {
        AppServices.mainService.getBanner()
          ?.let { WebActivity.Launcher.start(context, RoomWeekGiftWebPage(it.title, it.url ?: "", it.barid)) }
      }
      ViewIds.tvUserName -> {
        // With no other users in the room, the label falls back to the placeholder and no popup
        // opens.
        if (getRecipients().isEmpty()) {
          userNameView.text = placeholderText
          return
        }
        val popupWindow = userListPopup.popupWindow
        val recipients = getRecipients()
        userListPopup.adapter.setList(recipients)
        val size = recipients.size
        // More than five recipients caps the popup at 235dp; otherwise -2 lets it wrap its
        // content.
        if (size > 5) popupWindow.height = DimenUtils.dp2px(235) else popupWindow.height = -2
        // With BOTTOM|END gravity, x is an offset from the screen's end edge. For example, in RTL
        // with screenWidth 1080, right 500 and 4dp = 12px, the offset is 1080 - 500 - 12 = 568.
        popupWindow.showAtLocation(
          userNameView, Gravity.BOTTOM or Gravity.END,
          if (LayoutDirectionUtils.isRtl()) ScreenSize.screenWidth - userNameView.right - DimenUtils.dp2px(4) else ScreenSize.screenWidth - DimenUtils.dp2px(51) - userNameView.right,
          userNameView.bottom - userNameView.height
        )
      }
      ViewIds.tvGiftNum -> {
        val giftModel = giftPage.selectedModel ?: return
        val list = ArrayList<Int>()
        // Select-all offers only a count of 1. Otherwise the choices are 1, 7 and 17, plus 77 and
        // 777 unless the gift type is 2.
        if (selectAllView.isSelected) list.add(1) else {
          list.add(1)
          list.add(7)
          list.add(17)
          if (giftModel.type != 2) {
            list.add(77)
            list.add(777)
          }
        }
        val popupWindow2 = giftCountPopup.popupWindow
        giftCountPopup.adapter.setList(list)
        if (list.size > 5) popupWindow2.height = DimenUtils.dp2px(225) else popupWindow2.height = -2
        popupWindow2.showAtLocation(
          giftNumView, Gravity.BOTTOM or Gravity.END, ScreenSize.screenWidth - giftNumView.right - DimenUtils.dp2px(4),
          giftNumView.bottom - giftNumView.height
        )
      }
      ViewIds.ivGiftAll -> {
        refreshSelectAll(!selectAllView.isSelected)
      }
      ViewIds.tvSend -> {
        // The placeholder label means no recipient has been chosen, so the user gets a toast
        // instead of a send.
        if (userNameView.text.toString() == placeholderText) {
          ToastUtils.show(context.getString(StringResources.select_user_to_send_gifts))
          return
        }
        val currentUid = AppServices.accountService.getUserId()
        // A null selectedUser returns silently, without any toast.
        if (user == null) return
        if (user.uid == currentUid) {
          ToastUtils.showShort(ToastResources.getString(StringResources.send_gift_self_error))
          return
        }
        val giftModel = giftPage.selectedModel ?: return
        // The count is read back from the label text, which either the count popup or
        // refreshSelectAll sets.
        val giftCount = giftNumView.text.toString().toIntOrDefaultValue()
        val uid = user.uid ?: return
        val sendGiftMessageModel =
          SendGiftMessageModel(uid.toLongOrDefaultValue(), giftModel.id, giftCount)
        // The dialog is dismissed before anything is sent, including before checkAndSendGift shows
        // its own dialogs.
        dismiss()
        // Coin-type props use 10009 for a single send and checkAndSendGift(true) for all
        // recipients. Every other prop type uses 10056 and checkAndSendGift(false).
        if (giftModel.propType == GiftConfigModel.PROP_TYPE_COIN) {
          if (selectAllView.isSelected) checkAndSendGift(true, giftModel) else RoomServiceHolder.service?.roomSocketHelper?.send(
            PacketCodec.packMessage(
              10009,
              toJson2(SendGiftMessageModel::class.java, sendGiftMessageModel)
            )
          )
        } else if (selectAllView.isSelected) checkAndSendGift(false, giftModel) else RoomServiceHolder.service?.roomSocketHelper?.send(
          PacketCodec.packMessage(
            10056,
            toJson2(SendGiftMessageModel::class.java, sendGiftMessageModel)
          )
        )
      }
    }
  }

  fun refreshSelectAll(isSelected: Boolean) {
    // Select-all cannot stay on when there are no recipients, whatever value is requested.
    if (getRecipients().isEmpty()) selectAllView.isSelected = false else selectAllView.isSelected =
      isSelected
    if (selectAllView.isSelected) {
      selectAllView.setImageResource(DrawableIds.room_ic_dialog_gift_all_selected)
      userNameView.isEnabled = false
      userNameView.setText(StringResources.Select_All)
      userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      userNameView.setCompoundDrawables(null, null, null, null)
      // Select-all limits the count to 1, the only value the count popup offers in that mode.
      if (giftNumView.text.toString().toIntOrDefaultValue() > 1) giftNumView.text = "1"
    } else {
      selectAllView.setImageResource(DrawableIds.room_ic_dialog_gift_all_unselect)
      userNameView.isEnabled = true
      val more = ResourceUtils.getDrawable(DrawableIds.room_ic_dialog_gift_more)
      if (LayoutDirectionUtils.isRtl()) userNameView.setCompoundDrawablesWithIntrinsicBounds(
        more,
        null,
        null,
        null
      )
      else userNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, more, null)
      val recipients = getRecipients()
      if (recipients.isEmpty()) {
        userNameView.isEnabled = true
        userNameView.text = placeholderText
        selectedUser = null
      } else {
        // Restore the last sent gift when its recipient is still in the room
        val lastSendGift = RoomEventPublisher.lastSendGift
        // This case applies only when the last gift's recipient is still among the current
        // recipients.
        if (lastSendGift != null && recipients.contains(lastSendGift.to)) {
          val currentSelectedUser = selectedUser
          // If the current selection is that recipient, the last gift and count are restored. If a
          // different user is selected, nothing is restored.
          if (currentSelectedUser?.uid == lastSendGift.to?.uid) {
            giftPage.setSelectedGift(lastSendGift.giftid)
            giftNumView.text = lastSendGift.number.toString()
          } else if (selectedUser == null && recipients.contains(lastSendGift.to)) {
            selectedUser = lastSendGift.to
            giftPage.setSelectedGift(lastSendGift.giftid)
            giftNumView.text = lastSendGift.number.toString()
          }
        }
        // The recipient list is non-empty in this branch, so index 0 exists. The first recipient
        // becomes the default, with a count of 1.
        if (selectedUser == null) {
          selectedUser = getRecipients()[0]
          giftNumView.text = "1"
        }
        selectedUser?.let {
          AppServices.userService.bindUserText(userNameView, it.uid.toString(), it.name)
        } ?: let {
          userNameView.text = placeholderText
        }
      }
    }
    // The currently selected gift id is written into lastSendGift, but only when a last-sent
    // record exists and a gift is selected.
    val selectedModel = giftPage.selectedModel ?: return
    val giftId = selectedModel.id
    RoomEventPublisher.lastSendGift?.giftid = giftId
  }

  /**
   * count is the number of recipients. The amount each recipient gets is parsed from the count
   * label. Coin gifts pack under 10048 and all others under 10057, with an identical payload.
   */
  fun sendAllGifts(coin: Boolean, count: Int, gift: GiftConfigModel) {
    if (coin) {
      val sendAllGiftMessageModel = SendAllGiftMessageModel(
        count,
        gift.id,
        giftNumView.text.toString().toIntOrDefaultValue()
      )
      RoomServiceHolder.service?.roomSocketHelper?.send(
        PacketCodec.packMessage(
          10048,
          toJson2(SendAllGiftMessageModel::class.java, sendAllGiftMessageModel)
        )
      )
    } else {
      val sendAllGiftMessageModel2 =
        SendAllGiftMessageModel(count, gift.id, giftNumView.text.toString().toIntOrDefaultValue())
      RoomServiceHolder.service?.roomSocketHelper?.send(
        PacketCodec.packMessage(
          10057,
          toJson2(SendAllGiftMessageModel::class.java, sendAllGiftMessageModel2)
        )
      )
    }
  }

  fun changePosition(position: Int) {
    // The observer must be removed before position changes; otherwise the old position's LiveData
    // would keep feeding selectionObserver.
    GiftConfigCache.regionGiftLiveData[this.position]?.removeObserver(selectionObserver)
    this.position = position
    GiftConfigCache.observeRegionGifts(dialog, position, selectionObserver)
  }

  fun checkAndSendGift(coin: Boolean, gift: GiftConfigModel) {
    // A null countValue defaults to 1, which gives 0 here and triggers the "select a user" toast
    // instead of a send.
    val count = (RoomStateService.getInstance().countValue.value ?: 1) - 1
    if (count <= 0) {
      ToastUtils.show(context.getString(StringResources.select_user_to_send_gifts))
      return
    }
    // The balance is read from coins or crystals depending on the gift, and a missing value counts
    // as 0.
    val userBalance = if (coin) AppServices.accountService.getCoin()
      .value ?: 0L else AppServices.accountService.getCrystal()
      .value ?: 0L
    // If the gift config or its price is missing, the price becomes 0. Neither balance check then
    // fires, so the gift goes straight to sendAllGifts.
    val giftPrice =
      GiftConfigCache.getGiftConfig(gift.id)?.price?.toLongOrDefaultValue() ?: 0L
    // When even one gift is unaffordable, a dialog offers to dismiss or to go to recharge.
    if (userBalance < giftPrice) {
      val content = ResourceUtils.getString(StringIds.room_Insufficient_golds)
      val textDialog = TextDialog(context)
      textDialog.setContentText(content)
      textDialog.setRefuseButton(callback = DialogDismissAltAction(textDialog))
      textDialog.setConfirmButton(callback = RechargeNavigator(context, true)); textDialog.show()
    } else {
      // Balance only covers part of the recipients: offer to send as many as affordable
      if (count * giftPrice > userBalance) {
        val availableCount = (userBalance / giftPrice).toInt()
        val msgTemplate =
          if (coin) ResourceUtils.getString(StringResources.room_gift_dialog_send_all_coin_not_enough) else ResourceUtils.getString(
            StringResources.room_gift_dialog_send_all_crystal_not_enough
          )
        TextDialog(context).apply { setContentText(
          replaceFirstMatch(
            replaceFirstMatch(
              msgTemplate,
              count.toString()
            ), availableCount.toString()
          )
        ); setConfirmButton { sendAllGifts(coin, availableCount, gift) }
          setRefuseButton() }.show()
      } else {
        sendAllGifts(coin, count, gift)
      }
    }
  }

  companion object {
    /**
     * The observers are copied into a new list, so removing the current user leaves the service's
     * list untouched. Only the first entry matching the current uid is removed. Every call
     * rebuilds the list.
     */
    fun getRecipients(): ArrayList<RoomUserModel> {
      val users = ArrayList(RoomStateService.getInstance().observers)
      val currentUid = AppServices.accountService.getUserId()
      for (user in users) if (user.uid == currentUid) {
        users.remove(user)
        break
      }
      return users
    }
  }
}
