/*
 * Opens the room list for a country when a cell in the header's country grid is tapped. The model
 * is read from the holder's country adapter by position, and nothing happens without a host
 * activity.
 */
package app.main.explore

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norrira.lite.main.model.CountryModel
import com.norrira.lite.main.view.act.GeneralRoomActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class CountryClickListener(
    private val holder: ExploreHeaderHolder,
    private val activity: FragmentActivity?
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // The item is read from the holder's own adapter rather than the adapter passed in. Every
        // item in that grid is expected to be a CountryModel, so the cast throws otherwise.
        val item = holder.countryAdapter.getItem(position) as CountryModel
        if (activity != null) {
            GeneralRoomActivity.Launcher.start(activity, cid = item.cid, countryName = item.name)
        }
    }
}
