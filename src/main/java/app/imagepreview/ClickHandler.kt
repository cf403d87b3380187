/*
 * One listener object serves several screens by casting its host to the screen type each callback
 * expects, so a handler only works when wired to that kind of host. A result callback builds an
 * image URL from the preview screen's current image and hands it to a background save task
 * targeting the first mounted external pictures folder. Item clicks branch on type: 2 opens a user
 * info dialog for a sofa seat, and every other value shows a badge details dialog. Refresh reloads
 * the sticky card screen, and child clicks on member rows toggle a menu selection, send socket
 * commands or open a profile.
 */
package app.imagepreview

import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import app.ui.callback.ResultCallback
import com.qiniu.android.utils.UrlSafeBase64
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import com.norrira.lite.room.model.RoomMemberModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.view.act.BadgeActivity
import com.norrira.lite.users.view.act.StickyCardActivity
import app.common.util.AppState
import app.common.dialog.TextDialog
import download.DownloadTask as FileSaveTask
import app.gallery.model.ImageInfoModel
import app.holder2.ImageLoader
import java.io.Serializable
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener
import app.base.util.MedalImageUtils
import app.room.ui.MediaSaveListener
import app.protocol.YlPacketCodec as PacketCodec
import app.room.dialog.RoomUserInfoDialog
import app.res4.ViewIds as RoomViewIds
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import androidx.core.os.EnvironmentCompat as StorageUtils
import app.remote.ImageUrlBuilder
import app.resources.DrawableIds
import usersres.LayoutIds
import app.res4.ViewIds
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils

/**
 * Shared listener that forwards callbacks to its host; [type] selects the item click behaviour.
 */
class ClickHandler(
  val type: Int,
  val host: View.OnClickListener
) : ResultCallback<Any>, ItemClickListener, OnChildClickListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Neither result nor success affects the outcome; the URL always comes from the preview
   * activity's current imageUrl.
   */
  override fun onResult(result: Serializable?, success: Boolean) {
    val activity = host as PreViewActivity
    result as ImageInfoModel?
    var mImageUrl = activity.imageUrl
    val baseUrl = ImageUrlBuilder.baseUrl(mImageUrl)
    val gifKey = ".gif"
    // Images whose base URL is empty or contains ".gif" in any letter case keep their URL
    // unchanged, so "x/a.GIF" is saved as is; other images go through buildWatermarkUrl.
    val watermarkUrl = if (TextUtils.isEmpty(baseUrl) || ImageUrlBuilder.baseUrl(mImageUrl).lowercase().contains(gifKey)) {
      mImageUrl
    } else {
      val watermarkText = if (!TextUtils.isEmpty("")) "?watermark/2/text/" + UrlSafeBase64.encodeToString("") else null
      val fillParam = if (!TextUtils.isEmpty(watermarkText) && !TextUtils.isEmpty("#FFFFFF")) "/fill/" + UrlSafeBase64.encodeToString("#FFFFFF") else null
      ImageUrlBuilder.buildWatermarkUrl(baseUrl, watermarkText, fillParam, if (!TextUtils.isEmpty(watermarkText)) "/fontsize/1000" else null, if (!TextUtils.isEmpty(watermarkText)) "/dx/10" else null,
        if (!TextUtils.isEmpty(watermarkText)) "/dy/10" else null)
    }
    // The URL is built before this check, but no folder lookup or download starts once the
    // activity is finishing or destroyed.
    if (activity.isFinishing || activity.isDestroyed) return
    val context = AppState.getAppContext()
    val folderType = Environment.DIRECTORY_PICTURES
    // First external pictures directory whose storage is mounted
    val folder = ContextCompat.getExternalFilesDirs(context, folderType).firstNotNullOfOrNull { dir ->
      try {
        if (StorageUtils.getStorageState(dir) == Environment.MEDIA_MOUNTED) dir else null
      } catch (e: Exception) {
        null
      }
    }
    // mkdirs creates missing parent folders too; its boolean result is not checked, so the task
    // runs even if creation failed.
    folder?.let {
      if (!it.exists()) {
        it.mkdirs()
      }
    }
    folder?.let {
      // The save listener holds the activity, and the URL is set before execute starts the task.
      val task = FileSaveTask(it, true).apply {
        listener = MediaSaveListener(activity)
        url = watermarkUrl
      }
      task.execute()
    }
  }

  override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
    when (type) {
      2 -> {
        val controller = host as RoomSofaUiController
        // Positions past the end of the adapter data are ignored rather than passed to getItem.
        if (position < adapter.data.size) {
          val item = adapter.getItem(position)
          if (item is RoomUserModel) {
            // A null uid becomes "", so it can only match a live state whose user uid is also "".
            val uid = item.uid ?: ""
            val liveStates = RoomStateService.getInstance().liveStates
            // index stays -1 when no live state belongs to this user; otherwise it is the first
            // matching slot, e.g. a match in the third entry gives 2.
            var index = -1
            for (i in 0..<liveStates.size) {
              val liveState = liveStates[i].value
              if (uid == liveState?.user?.uid) {
                index = i
                break
              }
            }
            // Any exception while reading the current picker is swallowed, so a picker that can't
            // be read is skipped instead of dismissed, and at most one sofa dialog stays open.
            runCatching { controller.sofaPicker }.getOrNull()?.dismiss()
            controller.sofaPicker = RoomUserInfoDialog(controller.activity, item, index)
            controller.sofaPicker.show()
          }
        }
      }
      else -> {
        val activity = host as BadgeActivity
        val item = adapter.getItem(position)
        if (item is BadgeItemModel.BadgeItem) {
          val dialog = TextDialog(activity)
          // The inflated view is kept on the activity together with the dialog, so each click
          // replaces both the previous content view and the dialog.
          activity.honorDlgContent = LayoutInflater.from(activity).inflate(LayoutIds.users_dialog_badge_honor_details, null)
          dialog.applyLayoutStyle()
          dialog.setCustomView(activity.honorDlgContent)
          activity.honorDialog = dialog
          val badgeIcon = activity.honorDlgContent.findViewById<ImageView>(ViewIds.ivHonorBadge)
          val badgeName = activity.honorDlgContent.findViewById<TextView>(ViewIds.tvHonorBadgeName)
          val badgeDesc = activity.honorDlgContent.findViewById<TextView>(ViewIds.tvHonorBadgeInfo)
          val badgeUri = MedalImageUtils.getMedalUri(item.medalId, item.state)
          val badgeRank = activity.honorDlgContent.findViewById<TextView>(ViewIds.tvHonorRanking)
          // State 1 shows the ranking row and later selects remark1 as the description; any other
          // state hides the ranking row and uses remark.
          if (item.state == 1) {
            badgeRank.setText(item.ranking.toString())
            ViewUtils.setVisible(badgeRank)
          } else {
            ViewUtils.setGone(badgeRank)
          }
          ImageLoader.load(badgeUri.toString(), badgeIcon, DrawableIds.icon_honor_badge_nopic)
          badgeName.setText(item.name)
          // The ranking number replaces the first match that replaceFirstMatch finds in the chosen
          // remark text.
          badgeDesc.setText(SpanTextUtils.replaceFirstMatch(if (item.state == 1) item.remark1 else item.remark, item.ranking.toString()))
          activity.honorDialog?.show()
        }
      }
    }
  }

  override fun onRefresh() {
    val activity = host as StickyCardActivity
    activity.loadData()
  }

  override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, index: Int) {
    val activity = host as RoomMemberActivity
    val viewId = view.id
    if (viewId == RoomViewIds.ivMenu) {
      // Selection is stored one above the child index, so a tap at index 0 compares against and
      // stores selectedPosition 1.
      val position = index + 1
      val memberAdapter = activity.memberAdapter
      val selectedPosition = memberAdapter.selectedPosition
      // Tapping the already selected row clears the selection to -1 and redraws only that row.
      if (selectedPosition == position) {
        memberAdapter.selectedPosition = -1
        memberAdapter.notifyItemChanged(position)
      } else {
        memberAdapter.selectedPosition = position
        // A previous selection of -1 means no row was selected, so there is no old row to redraw.
        if (selectedPosition >= 0) {
          memberAdapter.notifyItemChanged(selectedPosition)
        }
        val currentAdapter = activity.memberAdapter
        // The new selection is read back from the adapter, so the redrawn row is the position just
        // stored.
        currentAdapter.notifyItemChanged(currentAdapter.selectedPosition)
      }
    } else if (viewId == RoomViewIds.ivKickOut) {
      // Kick, admin and member taps differ only in the command number packed with the same
      // {"userid":...} JSON body.
      val item = activity.memberAdapter.data[index] as RoomMemberModel
      val viewModel = activity.roomMemberViewModel
      val userId = item.userid
      viewModel.getRepository()
      val uidStr = userId.toString()
      val connection = RoomServiceHolder.service
      // With no room service connected, the command is dropped without any message to the user.
      if (connection != null) {
        connection.roomSocketHelper.send(PacketCodec.packMessage(10022, "{\"userid\":$uidStr}"))
      }
    } else if (viewId == RoomViewIds.ivAdmin) {
      val item = activity.memberAdapter.data[index] as RoomMemberModel
      val viewModel = activity.roomMemberViewModel
      val userId = item.userid
      viewModel.getRepository()
      val uidStr = userId.toString()
      val connection = RoomServiceHolder.service
      if (connection != null) {
        connection.roomSocketHelper.send(PacketCodec.packMessage(10023, "{\"userid\":$uidStr}"))
      }
    } else if (viewId == RoomViewIds.ivMember) {
      val item = activity.memberAdapter.data[index] as RoomMemberModel
      val viewModel = activity.roomMemberViewModel
      val userId = item.userid
      viewModel.getRepository()
      val uidStr = userId.toString()
      val connection = RoomServiceHolder.service
      if (connection != null) {
        connection.roomSocketHelper.send(PacketCodec.packMessage(10024, "{\"userid\":$uidStr}"))
      }
    } else if (viewId == RoomViewIds.clRoomMember) {
      val item = activity.memberAdapter.data[index] as RoomMemberModel
      val uidStr = item.userid.toString()
      RouteNavigator.getInstance()
      // The profile route gets the user id as a string and addFriend set to false, using the
      // activity as the navigation context.
      RouteNavigator.getInstance().build("/users/user_info_act").withString("userId", uidStr).withBoolean("addFriend", false).navigation(activity)
    }
  }
}
