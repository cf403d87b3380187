/*
 * A scanning prompt over the music search screen that the back key and outside taps can't cancel:
 * it shows the close button, inflates a custom layout and spins that layout's scan icon.
 */
package app.room.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.common.dialog.TextDialog
import app.res4.RoomLayoutRes
import app.res4.ViewIds
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.MusicSearchActivity

class MusicScanDialog(context: MusicSearchActivity) : TextDialog(context) {
    init {
        ViewUtils.setVisible(closeButton)
        val customView = View.inflate(context, RoomLayoutRes.room_dialog_music_scan, null)
        setCustomView(customView)
        val view = findViewById<ImageView>(ViewIds.ivScan)

        // Rotates from 0 to -360 degrees about the icon's center, so it turns counterclockwise at
        // constant speed, one turn every 6000 ms.
        val rotateAnimation = RotateAnimation(
            0f, -360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.setDuration(6000)
        val linearInterpolator = LinearInterpolator()
        rotateAnimation.setInterpolator(linearInterpolator)
        // Int.MAX_VALUE repeats keep the icon spinning as long as the dialog is up.
        rotateAnimation.setRepeatCount(2147483647)
        view.startAnimation(rotateAnimation)
        setCancelable(false)
        setConfirmButton(closeOnClick = false, callback = null)
    }
}
