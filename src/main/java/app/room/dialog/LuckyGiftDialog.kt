/*
 * Shows a notice that cannot be cancelled; tapping the button runs the optional onGotItClick
 * callback first and then dismisses.
 */
package app.room.dialog

import android.view.View
import android.widget.TextView
import app.common.dialog.BaseDialog
import com.norrira.lite.room.ui.room.RoomActivity
import roomres.LayoutIds
import app.res4.ViewIds

class LuckyGiftDialog(context: RoomActivity) : BaseDialog(context) {
    var onGotItClick: (() -> Unit)? = null
    /**
     * Public so that the owner can set the coin amount text after construction.
     */
    var coinNumberView: TextView

    init {
        setContentView(LayoutIds.room_lucky_gift_dialog_layout)
        setCancelable(false)
        coinNumberView = findViewById(ViewIds.coinNumber)
        findViewById<TextView>(ViewIds.iGotIt).setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        onGotItClick?.invoke()
        dismiss()
    }
}
