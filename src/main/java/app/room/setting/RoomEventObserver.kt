/*
 * One Observer class serves four screens: kind picks a branch, and listener is cast to the type
 * that branch needs, so a mismatched kind and listener throws ClassCastException. Kind 0 shows the
 * value as the room level proportion text. Kind 1 ignores the value and starts a login flow with a
 * text dialog and an error message. Kind 2 shows a room entry on the runway or queues it. Any
 * other kind treats the value as a head image URL and reloads the avatar.
 */
package app.room.setting

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Observer
import app.res4.StringResources
import app.res4.ViewIds
import app.holder2.ImageLoader
import app.remote.ImageUrlBuilder
import res.DrawableIds as UserImageIds
import app.room.ui2.DelegatingClickListener
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.common.dialog.TextDialog
import app.observer.AccountSwitchHelper
import com.norrira.lite.room.model.ui_model.InOutRoomModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * LiveData observer shared by several screens; [kind] selects the handler.
 */
class RoomEventObserver(
    private val kind: Int,
    private val listener: View.OnClickListener
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a RoomInfoActivity and its value as text.
                val activity = listener as RoomInfoActivity
                // A null value gives null text.
                val proportion = value?.toString()
                val tv = activity.tvRoomLevelProportion
                tv.text = proportion
            }
            1 -> {
                val controller = listener as RoomFrameUiController
                val message = ResourceUtils.getString2(StringResources.room_error_code_1018)
                val dialog = TextDialog(controller.activity)
                AccountSwitchHelper.performLogin(
                    dialog,
                    dialog,
                    null,
                    false,
                    7,
                    message
                )
            }
            2 -> {
                val controller = listener as RoomRunwayUiController
                // The value must be an InOutRoomModel; entries are handled only when the
                // controller is enabled and model.kind is 0.
                val model = value as InOutRoomModel
                if (!controller.enabled) return
                if (model.kind != 0) return
                // Inflating a ViewStub removes it from the hierarchy, so this lookup finds it only
                // once and this block sets up the runway views on the first entry.
                if (controller.activity.findViewById<View?>(ViewIds.vsEnterRunaway) != null) {
                    val stub = controller.activity.findViewById<ViewStub>(ViewIds.vsEnterRunaway)
                    val inflated = stub.inflate()
                    controller.enterRunawayLayout = inflated.findViewById(ViewIds.llEnterRunaway)
                    controller.vipMark = inflated.findViewById(ViewIds.ivEntryVipMark)
                    controller.vipCar = inflated.findViewById(ViewIds.ivEntryVipCar)
                    controller.prompt = inflated.findViewById(ViewIds.tvEntryPrompt)
                    // The runway starts hidden, so the visibility check below sends this first
                    // entry straight to showEnterRunway.
                    ViewUtils.setGone(controller.enterRunawayLayout)
                    controller.enterRunawayLayout.setOnClickListener(
                        DelegatingClickListener(type = 0, listener = controller)
                    )
                }
                // a visible runway is still showing, so queue the entry
                if (controller.enterRunawayLayout.visibility != View.GONE) {
                    controller.pendingMessages.add(model)
                } else {
                    controller.showEnterRunway(model)
                }
            }
            else -> {
                val activity = listener as UserInfoActivity
                // The value must be a String; it updates the cached userInfo, if any, before the
                // avatar loads.
                val headUrl = value as String
                activity.userInfo?.headUrl = headUrl
                val imageLoader = ImageLoader.instance
                val url = ImageUrlBuilder.buildUrl(0, 0, headUrl)
                val ivAvatar = activity.binding.userInfoHeader.avatar
                // The default avatar is shown as the placeholder while the image loads.
                imageLoader.load(
                    url = url,
                    view = ivAvatar,
                    placeHolderRes = UserImageIds.users_default_avatar,
                )
            }
        }
    }
}
