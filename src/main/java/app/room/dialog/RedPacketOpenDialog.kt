/*
 * Dialog for opening a red packet sent in room chat. The constructor fills in the sender's avatar
 * and name, and flag chooses the layout. Clicks on the open button or the view button go to
 * onViewClick, which reports to mListener and then closes the dialog.
 */
package app.room.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.dialog.BaseDialog
import app.holder2.ImageLoader
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.request.ApiHolder as RedPacketViewModel
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.ui.room.RoomActivity

class RedPacketOpenDialog : BaseDialog {

    val chatModel: RoomChatModel
    lateinit var headView: RoundImageView
    lateinit var nameView: TextView
    lateinit var tryLuckView: TextView
    lateinit var openView: TextView
    lateinit var viewButton: TextView
    /**
     * This must be set before any click, because onViewClick uses it without checking and a
     * lateinit property throws when read unset.
     */
    lateinit var mListener: OnRedPacketOpenListener

    constructor(activity: RoomActivity, flag: Int, chatModel: RoomChatModel) : super(activity) {
        this.chatModel = chatModel
        setContentView(RoomLayoutRes.room_dialog_red_packet)
        val viewModel = ViewModelProvider(activity).get(RedPacketViewModel::class.java)
        headView = findViewById<RoundImageView>(ViewIds.rpOpenHead)
        ImageLoader.load(chatModel.from?.headPhoto, headView, DrawableIds.base_room_default_head)
        nameView = findViewById<TextView>(ViewIds.rpOpenName)
        tryLuckView = findViewById<TextView>(ViewIds.rpTryLuck)
        openView = findViewById<TextView>(ViewIds.rpOpen)
        viewButton = findViewById<TextView>(ViewIds.rpView)
        ViewUtils.setGone(viewButton)
        nameView.text = chatModel.from?.name
        when (flag) {
            0 -> {
                // Flag 0 shows the packet's own message, or a default prompt when that message is
                // null or empty.
                tryLuckView.text = if (chatModel.redPacketMessage?.content.isNullOrEmpty()) {
                    ResourceUtils.getString(StringResources.room_try_your_luck)
                } else {
                    chatModel.redPacketMessage?.content
                }
            }
            // Flag 1 swaps the open button for the view button. For any other flag, the view
            // button stays hidden and the text keeps the layout's value.
            1 -> {
                tryLuckView.text = ResourceUtils.getString(StringResources.room_better_luck)
                ViewUtils.setGone(openView)
                ViewUtils.setVisible(viewButton)
                viewButton.setOnClickListener(this)
            }
        }
        // The open button's listener is set for every flag, even when flag 1 has hidden that
        // button.
        openView.setOnClickListener(this)
    }


    override fun onViewClick(view: View) {

        // The clicked view's id tells the listener which button was pressed. If redPacketMessage
        // is null, toString on the null id yields the text "null".
        mListener.onRedPacketOpen(view.id, (chatModel.redPacketMessage?.id).toString())
        dismiss()
    }

    interface OnRedPacketOpenListener {
        fun onRedPacketOpen(viewId: Int, redPacketId: String)
    }
}
