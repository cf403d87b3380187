/*
 * LiveData observer that dispatches on the id given at construction. With id 0 it rebuilds a
 * MainSearchActivity's search-history tags from the emitted list. With any other id it treats the
 * emission as a completion signal: it dismisses a loading dialog, posts to two event-bus channels
 * and closes a MusicSearchActivity. The listener and data constructor arguments are cast to
 * different concrete types in each branch, so the caller must pass the pair that matches its id.
 */
package app.main.handlers

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.dialog.LoadingDialog
import app.res3.LayoutRes2
import app.res3.ViewIds
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.HistorySearch
import com.norrira.lite.main.view.act.MainSearchActivity
import com.norrira.lite.room.ui.MusicSearchActivity
import app.log.Logger

class MultiSourceObserver(private val id: Int, private val listener: View.OnClickListener, private val data: Any?) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (id) {
            0 -> {
                val activity = listener as  MainSearchActivity
                val tvMainList = data as MutableList<HistorySearch>?
                val uniqueRoomId = this.data as UserInfoModel
                // The emitted list, possibly null, is stored on the activity and then read back;
                // both null and empty hide the history section.
                activity.searchHistory = tvMainList
                if (activity.searchHistory != null) {
                    if (activity.searchHistory!!.size > 0) {
                        // Old tags are cleared only when the container is visible; if it is
                        // hidden, new tags are added after any children it already holds.
                        if (activity.binding.value.fblHistorySearch.visibility == View.VISIBLE) {
                            activity.binding.value.fblHistorySearch.removeAllViews()
                        }
                        Logger.log("搜索Tag集合: "+ activity.searchHistory!!.size)
                        for (info in activity.searchHistory!!) {
                            val view =
                                activity.inflater
                                    .inflate(LayoutRes2.main_tv_search_history, null)
                            val relativeLayout =
                                view.findViewById<RelativeLayout>(ViewIds.tag_item_relative)
                            // The inflated item's relative layout must have a TextView as its
                            // first child, which gets the tag text.
                            val tag = relativeLayout.getChildAt(0) as TextView
                            tag.text = info.tag
                            relativeLayout.setOnClickListener(SearchHistoryClickListener(activity))
                            activity.binding.value.fblHistorySearch.addView(relativeLayout)
                            // The section is made visible inside the loop, so it shows once at
                            // least one tag has been added.
                            activity.binding.value.llSearchHistory.visibility = View.VISIBLE
                        }
                    } else {
                        activity.binding.value.llSearchHistory.visibility = View.GONE
                    }
                } else {
                    activity.binding.value.llSearchHistory.visibility = View.GONE
                }
            }
            else -> {
                val dialog = listener as LoadingDialog
                val ylBaseActivity = this.data as MusicSearchActivity
                val success = data as Boolean?
                dialog.dismiss()
                // Every emission, whether true, false or null, dismisses the dialog, posts Unit to
                // the "room44" and "room65" channels and finishes the activity.
                LiveEventBus.get<Any>("room" + "44").post(Unit)
                LiveEventBus.get<Any>("room" + "65").post(Unit)
                ylBaseActivity.finish()
            }
        }
    }
}
