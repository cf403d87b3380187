/*
 * Handles row clicks on FollowActivity's follower list and toolbar actions in AllImagesActivity,
 * and casts the same held activity to whichever class each callback needs. A row click opens
 * UserInfoActivity with the tapped follower's user id. Action 1010 backs out. Action 1011 packs
 * the selected uris into SelectImageData, sets it as the OK result and passes it to
 * ImagePicker.callback. Actions 1012 and 1013 toggle the folder list. For 1010 and 1011, a
 * maxCount of exactly 9 first fires ComponentProvider.completionCallback.
 */
package app.gift.track

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callback.PairCallback
import app.picker.ComponentProvider
import app.picker.EmptyCallback
import app.picker.ImagePicker
import com.app.selectPicture.activity.AllImagesActivity
import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.FollowActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

public class ImagePickerActionListener(@JvmField val activity: AppCompatActivity) : PairCallback<Any, Int>,
    ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val context: Context = activity  as FollowActivity
        val item = adapter.getItem(position)
        // Any item that is not a Follower is ignored.
        if (item is FollowerModel.Follower) {
            val userId = item.userId
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun onActionResult(sender: Any?, action: Int?) {
        val imagesActivity = activity  as AllImagesActivity
        val view = sender as View
        val vId = action
        when (vId) {
            1010 -> {
                if (imagesActivity.maxCount == 9) {
                    // An EmptyCallback is installed when none is set, so the non-null assertion
                    // below always has a value.
                    if (ComponentProvider.completionCallback == null) {
                        ComponentProvider.completionCallback = EmptyCallback()
                    }
                    ComponentProvider.completionCallback!!.onAction()
                }
                imagesActivity.onBackPressed()
            }

            1011 -> {
                if (imagesActivity.maxCount == 9) {
                    if (ComponentProvider.completionCallback == null) {
                        ComponentProvider.completionCallback = EmptyCallback()
                    }
                    ComponentProvider.completionCallback!!.onAction()
                }
                val onCallback: SelectImageData?
                val data = Intent()

                onCallback = SelectImageData()
                val selectedItems = imagesActivity.imageGridAdapter.selectedItems
                // Converts the grid adapter's selected items to uris; the result is also attached
                // to the Intent as "selectData".
                onCallback.uriList = AllImagesActivity.toUriList(selectedItems, null)
                data.putExtra("selectData", onCallback)

                imagesActivity.setResult(Activity.RESULT_OK, data)
                val callback2 = ImagePicker.callback
                if (callback2 != null) {
                    val select = onCallback
                    callback2.invoke(select)
                }
                // The static callback is cleared after its single use, so a later picker does not
                // invoke a stale one.
                ImagePicker.callback = null
                imagesActivity.finish()
            }

            1012, 1013 -> {
                // Hides the folder list when it is shown and shows it otherwise; both action ids
                // do the same thing.
                imagesActivity.setListViewVisible(!imagesActivity.listViewLayout.isShown())
            }
        }
    }
}
