/*
 * Builds a dimmed, animated dialog and routes clicks on the keep image, the quit image and the
 * container to onViewClick. Each image runs its own optional callback with the clicked view. Every
 * one of the three clicks dismisses the dialog.
 */
package app.room.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.dialog.BaseDialog
import com.norrira.lite.room.ui.room.RoomActivity
import roomres.LayoutIds
import roomres.StyleIds
import app.res4.ViewIds

class RoomQuitDialog(context: RoomActivity) : BaseDialog(context) {
    var onKeepClick: ((View) -> Unit)? = null
    var onQuitClick: ((View) -> Unit)? = null

    init {
        setContentView(LayoutIds.room_dialog_room_quit)
        dialog.window?.setDimAmount(0.8f)
        dialog.window?.setWindowAnimations(StyleIds.room_anim_room_quit)
        val ivKeep = findViewById<ImageView>(ViewIds.ivKeep)
        val ivQuit = findViewById<ImageView>(ViewIds.ivQuit)
        val llRoomQuit = findViewById<LinearLayout>(ViewIds.llRoomQuit)
        ivKeep.setOnClickListener(this)
        ivQuit.setOnClickListener(this)
        llRoomQuit.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        // A click on llRoomQuit matches neither branch, so it only dismisses.
        when (v.id) {
            ViewIds.ivKeep -> {
                onKeepClick?.invoke(v)
            }
            ViewIds.ivQuit -> {
                onQuitClick?.invoke(v)
            }
        }
        dismiss()
    }
}
