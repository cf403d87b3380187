/*
 * Handles a tap in the badge picker: it builds the worn-badge list with the tapped badge in the
 * dialog's slot, sends that list and observes the result.
 */
package app.users.badge

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.user.viewmodel.EmptyBeanLoader
import app.user.viewmodel.EmptyBeanUserLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.WornBadgeModel
import com.norrira.lite.users.view.act.WearBadgeActivity
import com.norrira.lite.users.view.act.launchAsync

/**
 * Written from WearBadgeDialog and BadgeMedalObserver: a tapped badge goes into the slot the
 * dialog was opened for (its mode), as the entry "type_medalId_level" MedalImageUtils reads; the
 * new list is sent with editUserMedal and BadgeMedalObserver stores it on success.
 */
class WearBadgeItemClickListener(private val dialog: WearBadgeDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = adapter.getItem(position) as WornBadgeModel
        // A copy is edited, so dialog.tags itself is not changed here.
        val entries = dialog.tags.toMutableList()
        val entry = "${model.type}_${model.medalid}_${model.level}"
        // A mode inside the list replaces that entry, and any other mode appends. With two entries
        // and mode 3, the badge becomes the third entry, not the fourth.
        if (dialog.mode < entries.size) entries[dialog.mode] = entry else entries.add(entry)
        val badgesStr = entries.joinToString(",")
        val activity = dialog.activity as WearBadgeActivity
        val liveData = MutableLiveData<ApiResult<EmptyBean>>()
        activity.vm.launchAsync(EmptyBeanLoader(liveData, null), EmptyBeanUserLoader(liveData, null), {
            UserInfoModule.UserInfoServices.getAccountService().editUserMedal(badgesStr)
        })
        // Observing after the launch still catches a result that arrived first, because LiveData
        // hands its latest value to a new active observer.
        liveData.observe(activity, BadgeMedalObserver(badgesStr, dialog, position))
    }
}
