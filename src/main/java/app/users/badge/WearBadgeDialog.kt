/*
 * Shows the passed badges in a two-column grid inside a dialog pinned to the bottom of the window.
 * The init block inflates the layout and routes the close icon's clicks to this dialog. It then
 * hands the badge list to WornBadgeAdapter, passing the dialog itself so that item clicks handled
 * by WearBadgeItemClickListener can reach it.
 */
package app.users.badge

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.BaseDialog
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import com.app.base.materialdesign.FixGridLayoutManager
import com.norrira.lite.users.model.WornBadgeModel
import com.norrira.lite.users.view.act.WearBadgeActivity

class WearBadgeDialog(
    activity: WearBadgeActivity, val mode: Int, val badges: List<WornBadgeModel>, val tags: Array<String>
) : BaseDialog(activity) {
    val activity: FragmentActivity = activity

    val adapter: WornBadgeAdapter

    init {
        setContentView(LayoutIds.users_dialog_wear_badge)
        val rootView = this.rootView
        val ivClose = rootView.findViewById<ImageView>(ResourceIds.ivClose)
        val rvDialogWearBadge = rootView.findViewById<RecyclerView>(ResourceIds.rvDialogWearBadge)

        ivClose.setOnClickListener(this)
        adapter = WornBadgeAdapter(this, context, LayoutIds.users_item_wear_badge, badges)
        rvDialogWearBadge.layoutManager = FixGridLayoutManager(activity, 2)
        rvDialogWearBadge.adapter = adapter
        // The no-data text is set before the empty check below, which switches the adapter to its
        // empty state when no badges were passed in.
        adapter.showNoData(StringResources.no_badge)
        adapter.setOnItemClickListener(WearBadgeItemClickListener(this))
        if (badges.isEmpty()) {
            adapter.showEmpty()
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * In the shown code only the close icon is registered with this handler, so any click that
     * reaches it dismisses the dialog.
     */
    override fun onViewClick(view: View) {
        dismiss()
    }
}
