/*
 * onValue receives a loaded MediaSelection for AllImagesActivity and rebuilds the folder adapter
 * and the selected images, then selects folder 0 and refreshes the confirm button. Previously
 * selected uris are matched against the loaded images by uri, so loaded models are reused where
 * they exist. onItemChildClick handles the follow icon in FollowActivity rows. Unfollowing a
 * checked icon first asks for confirmation in a TextDialog, while following an unchecked icon
 * toggles at once through toggleFollow.
 */
package app.gift.track

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callback.ValueCallback2
import app.common.dialog.TextDialog
import app.resources.ResourceIds
import app.res4.StringResources
import app.selectpicture.adapter.FileListAdapter
import app.selectpicture.model.MediaSelection
import app.users.ui.FollowToggleAction
import com.app.selectPicture.activity.AllImagesActivity
import com.app.selectPicture.model.ImageModel
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.FollowActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener

public class ImagesFollowListener(@JvmField val activity: AppCompatActivity) : ValueCallback2<Any>,
    OnChildClickListener {
    override fun onValue(obj: Any?) {
        val imagesActivity = activity as AllImagesActivity
        // A null obj is replaced with an empty MediaSelection, so the code below never reads a
        // null folderManager.
        imagesActivity.folderManager = obj as MediaSelection? ?: MediaSelection()
        if (imagesActivity.folderManager == null) {
            imagesActivity.folderManager = MediaSelection()
        }

        val adapter: FileListAdapter = imagesActivity.folderAdapter
        adapter.files = imagesActivity.folderManager.files
        // Null files become an empty list before the adapter is notified.
        if (adapter.files == null) {
            adapter.files = ArrayList()
        }
        adapter.notifyDataSetChanged()

        if (imagesActivity.selectedImages == null) {
            imagesActivity.selectedImages = ArrayList()
        }
        val selectedImageSet: MutableList<ImageModel> = imagesActivity.selectedImages!!
        // The selection is rebuilt from scratch on every load, so earlier entries are cleared.
        selectedImageSet.clear()

        // Maps each loaded uri to its model, sized to the image count; if a uri appears twice, the
        // later model wins.
        val imageModelMap = HashMap<Uri, ImageModel>(
            imagesActivity.folderManager.getImages().size
        )

        for (imageModel in imagesActivity.folderManager.getImages()) {
            val uri = imageModel.uri
            imageModelMap[uri] = imageModel
        }

        // Reuse already loaded models for the previously selected uris
        val list = imagesActivity.selectData.getImageUris()
        for (uri in list) {
            if (imageModelMap.containsKey(uri)) {
                val imageModel = imageModelMap[uri]
                selectedImageSet.add(imageModel!!)
            } else {
                val imageModel = ImageModel()
                imageModel.uri = uri
                selectedImageSet.add(imageModel)
            }
        }

        imageModelMap.clear()

        // selectFolder runs only after the selection is rebuilt, so the first folder sees the
        // restored selection.
        imagesActivity.selectFolder(0)
        imagesActivity.updateConfirmButton()
    }

    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val followActivity = activity as FollowActivity
        val item = adapter.getItem(position)
        if (item is FollowerModel.Follower) {
            val vId = view.id
            // Only clicks on the follow icon are handled; other child views do nothing.
            if (vId == ResourceIds.cIvFollow) {
                val iv = view as CheckedImageView
                val isChecked = iv.isChecked
                val follower = item
                if (isChecked) {
                    val textDialog = TextDialog(followActivity)
                    textDialog.setTitleRes(StringResources.users_unfollow_dialog_title)
                    textDialog.setContentRes(StringResources.users_unfollow_dialog_content)
                    val btnText: String =
                        followActivity.getResources().getString(StringResources.users_unfollow_dialog_button)
                    val action = FollowToggleAction(followActivity, follower, iv)
                    // Confirming runs FollowToggleAction on the follower and icon, while the
                    // cancel button is given no callback.
                    textDialog.setConfirmButton(btnText, true, callback = action)
                    val btnText2: String =
                        followActivity.getResources().getString(StringResources.Cancel)
                    textDialog.setRefuseButton(btnText2, true, null)
                    textDialog.applyLayoutStyle()
                    textDialog.show()
                } else {
                    followActivity.toggleFollow(follower, iv)
                }
            }
        }
    }
}
