/*
 * Serves as one listener object for several screens, choosing its action from which callback fires
 * and, for load-more, from kind. Each callback casts target to the screen type it expects, so the
 * handler works only where target matches that callback; otherwise the cast throws.
 */
package app.room.region

import android.view.View
import app.callback.PairCallback
import app.protocol.YlPacketCodec
import app.room.dialog.OnlineListDialog
import app.rank.ui.RoomRecommendActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.users.view.act.ChangeRegionActivity

class ViewEventHandler(val target: Any, val kind: Int) : PairCallback<Any, Int>, ClickCallback, ItemClickListener {
	override fun onLoadMore() {
		// kind 1 continues a search on the recommend screen when it has search text; any other
		// kind pages the online-user list.
		when (kind) {
			1->{
				val target = target as RoomRecommendActivity
				val text = target.searchText
				if(text!=null) target.searchUsers(text, false)
			}
			else->{
				val target = target as OnlineListDialog
				val roomService = target.roomService
				val listOnlineSize = roomService.onlineCount()
				
				// A null count is treated as 0; with 20 or fewer users nothing is requested and an
				// empty list goes to the adapter.
				if (listOnlineSize.value ?: 0 > 20) {
					val adapter = target.mAdapter
					val lastModel =
						adapter.data[adapter.data.size - 1] as RoomUserModel
					val priority = lastModel.priority
					val uid = lastModel.uid
					val i = if (uid != null) SpanTextUtils.toLongOrDefault(uid) else 0L
					val service = RoomServiceHolder.service
					if (service != null) {
						// Requests users after the last loaded one, e.g. priority 5 and uid "123"
						// give {"prioritid":5,"kind":1,"userid":123}; nothing is sent when no room
						// service is held.
						val messageBody =
							"{\"prioritid\":" + priority + ",\"kind\":1,\"userid\":" + i + "}"
						val body =
							YlPacketCodec.packMessage(10055, messageBody)
						service.roomSocketHelper.send(body)
					}
				} else target.mAdapter.appendData(ArrayList())
			}
		}
	}
	
	override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
		val target = target as ChangeRegionActivity
		// Entries are numeric strings; a non-numeric entry makes toInt throw.
		val region: Int = (target.baseAdapter.data[position] as String).toInt()
		target.pendingRegion = region
		val ivRegionCurrent = target.ivRegionCurrent
		ViewUtils.setGone(ivRegionCurrent)
		target.updateSubmitButton()
		target.baseAdapter.notifyDataSetChanged()
	}
	
	override fun onActionResult(key: Any?, requestCode: Int) {
		val target = target as UCropActivity
		// 1010 goes back, 1011 crops and saves, and any other code, or a missing crop view or
		// format, does nothing.
		if (requestCode != 1010) {
			val gestureCropImageView: GestureCropImageView? = target.mGestureCropImageView
			val compressFormat = target.mCompressFormat
			if (requestCode != 1011) return
			if (gestureCropImageView == null || compressFormat == null) return
			
			// crop the visible image area and save it off the main thread
			target.mBlockingView.setClickable(true)
			
			val compressQuality = target.mCompressQuality
			
			val cropCallback = CropCallback(target)
			// Animations are stopped and the image is snapped inside the crop bounds before the
			// rect, scale and angle are read, and the crop runs on the shared thread pool (uCrop's
			// own cropAndSaveImage). CropCallback receives the outcome.
			gestureCropImageView.cropAndSaveImage(compressFormat, compressQuality, cropCallback)
		} else {
			target.onBackPressed()
		}
	}
	
}
