/*
 * Click handler that asks the search activity to add its selected music.
 */
package app.room.setting

import com.norrira.lite.room.ui.MusicSearchActivity

class MusicSearchActionClick(private val activity: MusicSearchActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        activity.addSelectedMusic()
    }
}
