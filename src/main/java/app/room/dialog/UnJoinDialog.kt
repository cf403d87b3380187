/*
 * Bottom sheet with two choices; each tap only calls its listener, and the sheet stays open until
 * unJoin is called. Both lateinit listeners must be assigned before a tap, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.room.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.common.dialog.BaseDialog
import app.gallery.util.DensityUtils
import roomres.LayoutIds
import app.res4.ViewIds

class UnJoinDialog(
    context: Context,
) : BaseDialog(context) {
    lateinit var mUnJoinListener: () -> Unit
    lateinit var mUnJoinFollowListener: () -> Unit

    init {
        setContentView(LayoutIds.room_dialog_unjoin_room_tip)
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // offset from the bottom edge of the screen
        val bottomMargin = DensityUtils.dpToPx(53f)
        val attributes = dialog.window?.attributes
        // With bottom gravity, y is measured up from the bottom edge, so this lifts the sheet. The
        // attributes only take effect once they are written back through setAttributes.
        attributes?.y = bottomMargin
        dialog.window?.setAttributes(attributes)

        val tvUnJoin = findViewById<TextView>(ViewIds.tvUnJoin)
        val tvUnJoinFollow = findViewById<TextView>(ViewIds.tvUnJoinFollow)
        tvUnJoin.setOnClickListener(this)
        tvUnJoinFollow.setOnClickListener(this)
    }

    /** Closes the choice sheet once a choice has opened its confirm dialog. */
    fun unJoin() {
        dismiss()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.tvUnJoin -> {
                mUnJoinListener()
            }
            ViewIds.tvUnJoinFollow -> {
                mUnJoinFollowListener()
            }
        }
    }
}
