/*
 * Click handler that closes the music search screen by finishing its activity.
 */
package app.room.setting

import com.norrira.lite.room.ui.MusicSearchActivity

class MusicSearchCloseAction(private val activity: MusicSearchActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        activity.finish()
    }
}
