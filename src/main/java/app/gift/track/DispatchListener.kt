/*
 * Sends unrelated list and picker callbacks to whichever screen is held in target, and casts
 * target to the class that each callback expects. Load-more goes to ExploreFragment when type is 1
 * and to RechargeDetailsActivity otherwise. Item clicks assume a ContributionFragment, and action
 * results assume a ShowImagesSelectActivity. The held target must match the callback that fires,
 * because each cast throws a ClassCastException otherwise. Action results close the image viewer
 * and return the selection manager's images under "selectData".
 */
package app.gift.track

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callback.PairCallback
import app.picker.ComponentProvider
import picker.ImageFiles
import app.rank.ui.ExploreFragment
import app.resource.StringIds
import com.app.selectPicture.activity.ShowImagesSelectActivity
import com.app.selectPicture.model.ImageModel
import com.norrira.lite.room.model.ContributionUserModel
import com.norrira.lite.users.view.act.RechargeDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.room.contribution.ContributionFragment

/**
 * Only onLoadMore reads type: 1 selects the explore fragment, and any other value selects the
 * recharge screen.
 */
public class DispatchListener(@JvmField val target: Any?, @JvmField val type: Int) :
    PairCallback<Any, Int>, ClickCallback, ItemClickListener {
    override fun onLoadMore() {
        if (type == 1) {
            val exploreFragment = target  as ExploreFragment
            exploreFragment.loadData(false)
        } else {
            val rechargeActivity = target  as RechargeDetailsActivity
            // Reloads the coin records from the activity's current coinPageIndex, so paging
            // advances only as far as the activity has moved that index.
            rechargeActivity.loadRecords(rechargeActivity.coinPageIndex, 1, false)
        }
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val fragment = target  as ContributionFragment
        val fragmentActivity: FragmentActivity? = fragment.getActivity()
        // getActivity returns null when the fragment is not attached, and the click is then
        // ignored.
        if (fragmentActivity != null) {
            val listAdapter = fragment.baseAdapter
            // The position indexes the fragment's own baseAdapter rather than the adapter
            // parameter, and the cast fails for any item that is not a ContributionUserModel.
            val item = listAdapter.data[position] as ContributionUserModel
            val userId = item.userId.toString()

            // Opens the user info route for the tapped contributor, with addFriend passed as
            // false.
            RouteNavigator.getInstance()
                .build("/users/user_info_act")
                .withString("userId", userId)
                .withBoolean("addFriend", false)
                .navigation(fragmentActivity)
        }
    }

    override fun onActionResult(sender: Any?, action: Int?) {
        val showImagesSelectActivity = target  as ShowImagesSelectActivity
        val view = sender as View
        when (action) {
            // Action 1010 hands back whatever is currently selected but reports RESULT_CANCELED.
            1010 -> {
                showImagesSelectActivity.selectionManager.ensureInitialized()
                val jumpModels = showImagesSelectActivity.selectionManager.images
                val data = Intent()
                data.putParcelableArrayListExtra("selectData", jumpModels)
                showImagesSelectActivity.setResult(Activity.RESULT_CANCELED, data)
                showImagesSelectActivity.finish()
            }
            // Action 1011 confirms the selection with RESULT_OK when an adapter exists.
            1011 -> {
                val manager = showImagesSelectActivity.selectionManager
                val adapter = showImagesSelectActivity.imageAdapter
                val jumpModels: ArrayList<ImageModel?>
                if (adapter != null) {
                    manager.ensureInitialized()
                    // Nothing picked yet: take the image currently shown
                    if (manager.images.isEmpty()) {
                        val position = showImagesSelectActivity.currentPosition
                        // An out-of-range position adds nothing, so an empty selection is still
                        // returned with RESULT_OK; for example, position 5 with 5 items skips the
                        // add.
                        if (adapter.items.size > position) {
                            val model = adapter.items[position]
                            // A GIF over 2 MB, or a uri that is not an image, shows a message and
                            // returns early, which leaves the activity open with nothing selected.
                            if (model!!.isGif && model.isSizeGreater2MB
                            ) {
                                val message = showImagesSelectActivity.getString(StringIds.select_picture_string_GIF_too_large)
                                ComponentProvider.getLogger().onText(message)
                                return
                            } else if (!ImageFiles
                                    .isImage(
                                        showImagesSelectActivity,
                                        model.uri
                                    )
                            ) {
                                val hint =
                                    showImagesSelectActivity.getString(StringIds.select_picture_string_is_not_image_file_format)
                                ComponentProvider.getLogger().onText(hint)
                                return
                            }
                            manager.ensureInitialized()
                            val images = manager.images
                            images!!.add(model)
                        }
                    }
                    manager.ensureInitialized()
                    jumpModels = manager.images
                    val data = Intent()
                    data.putParcelableArrayListExtra("selectData", jumpModels)
                    showImagesSelectActivity.setResult(Activity.RESULT_OK, data)
                    showImagesSelectActivity.finish()
                } else {
                    manager.ensureInitialized()
                    jumpModels = manager.images
                    val data = Intent()
                    data.putParcelableArrayListExtra("selectData", jumpModels)
                    showImagesSelectActivity.setResult(Activity.RESULT_CANCELED, data)
                    showImagesSelectActivity.finish()
                }
            }
            else -> {}
        }
    }
}
