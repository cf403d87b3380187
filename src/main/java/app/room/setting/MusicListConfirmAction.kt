/*
 * On click, shows a loading dialog, collects the rows of the activity's list adapter whose
 * isSelect is set, and passes them to the activity's view model.
 */
package app.room.setting

import app.common.dialog.LoadingDialog
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.room.ui.MusicListActivity

class MusicListConfirmAction(private val activity: MusicListActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val dialog = LoadingDialog(activity)
        dialog.show()
        val selectedMuisc = ArrayList<MusicInfo>()
        for (item in activity.baseAdapter.data) {
            if (item.isSelect) selectedMuisc.add(item)
        }
        val liveData = activity.vm.loadSelectedMusic(selectedMuisc)
        // The result goes to ListResultObserver, which also receives the open dialog.
        liveData.observe(activity, ListResultObserver(activity, dialog, 0))
    }
}
