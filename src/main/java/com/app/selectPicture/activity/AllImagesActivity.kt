/*
 * Image picker screen: a grid of images, filtered by a folder list that drops down from the title
 * bar. onCreate reads the picker options from intent extras, wires the adapters to listener
 * objects that receive this activity, and posts the SelectionLoader's helper to run on the
 * loader's handler. selectFolder reads folderManager without an initialization check, so
 * folderManager must be assigned before any folder is chosen. Back press hands selectData out as
 * the activity result and to ImagePicker's stored callback. finish then detaches the loader and
 * clears that callback.
 */
package com.app.selectPicture.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.ImagePicker
import app.gallery.util.ImageFolderFilter
import app.gallery.util.ListUtils
import app.gift.track.AllImagesItemClickListener
import app.gift.track.ImagePickerActionListener
import app.gift.track.ImageSelector
import app.gift.track.ImagesFollowListener
import app.gift.track.ImagesRefreshListener
import app.resource.LayoutRes2
import app.resource.ResourceIds
import app.selectpicture.adapter.FileListAdapter
import grid.ImageGridAdapter
import app.selectpicture.model.MediaSelection
import app.titlebar.TitleBar
import app.titlebar.FullTitleBar
import app.callback.PairCallback
import app.callback.ValueCallback2
import async.SelectionLoader
import com.app.selectPicture.model.FileModel
import com.app.selectPicture.model.ImageModel
import com.app.selectPicture.model.SelectImageData

open class AllImagesActivity : BaseFixOrientationActivity() {
    lateinit var titleBar: TitleBar
    lateinit var recyclerView: RecyclerView
    lateinit var listView: ListView
    lateinit var listViewLayout: LinearLayout
    lateinit var folderAdapter: FileListAdapter
    lateinit var imageGridAdapter: ImageGridAdapter
    lateinit var delayedLoader: SelectionLoader
    /**
     * lateinit with no assignment in onCreate; selectFolder throws if it runs before this is set.
     */
    lateinit var folderManager:MediaSelection
    lateinit var currentFolder: FileModel
    lateinit var currentImages: ArrayList<ImageModel>
    lateinit var imageSelector: ImageFolderFilter
    lateinit var selectData:SelectImageData
    /**
     * Values above 1 make the title bar's confirm text visible.
     */
    var maxCount = 1
    var takePhoto = false
    var clipPhoto = false
    var clipWidthRatio = 1f
    var clipHeightRatio = 1f
    var selectedImages:ArrayList<ImageModel> = ArrayList()
    /**
     * Index into folderManager.files; it starts at defaultPosition, 0, which is the first folder.
     */
    var currentPosition = defaultPosition
    val cameraEnabled = true
    var supportGif = false
    var supportGifClip = false
    /**
     * The same value feeds both the GridLayoutManager and the adapter, so they agree on the number
     * of columns.
     */
    val spanCount = 3
    var clipType = true
    /**
     * final, so subclasses of this open class cannot change the setup order.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_all_images)
        // The title bar must exist before updateConfirmButton and setListViewVisible run below,
        // since both write to it.
        titleBar = FullTitleBar(this)

        recyclerView = findViewById(ResourceIds.activity_all_images_recyclerView)
        listView = findViewById(ResourceIds.activity_all_images_listView)
        listViewLayout = findViewById(ResourceIds.activity_all_images_listView_layout)

        listViewLayout.visibility = View.GONE

        titleBar.clickCallback = ImagePickerActionListener(this) as PairCallback<View, Int>

        // imageGridAdapter is not created yet, so this always takes the disabled branch: confirm
        // text unclickable and in disabledColor.
        updateConfirmButton()

        setListViewVisible(false)

        // Missing extras fall back to single selection with no camera, no cropping and no GIFs.
        maxCount = intent.getIntExtra("MaxCount", 1)
        takePhoto = intent.getBooleanExtra("IsTakePhoto", false)
        clipPhoto = intent.getBooleanExtra("IsClipPhoto", false)

        clipWidthRatio = intent.getFloatExtra("ClipWidthRatio", 1f)
        clipHeightRatio = intent.getFloatExtra("ClipHeightRatio", 1f)
        supportGif = intent.getBooleanExtra("IsSupportGif", false)
        supportGifClip = intent.getBooleanExtra("IsSupportGifClip", false)
        //裁剪类型
        clipType = intent.getBooleanExtra("clipType",false)
        // Without a selectData extra an empty SelectImageData is used; its URIs are then
        // deduplicated through ListUtils.distinctUris.
        selectData = intent.getParcelableExtra<SelectImageData>("selectData")?:SelectImageData()
        selectData.uris  = ListUtils.distinctUris(selectData.getImageUris())

        titleBar.rightText.visibility = View.GONE
        if (maxCount > 1) {
            titleBar.rightText.visibility = View.VISIBLE
        }

        folderAdapter = FileListAdapter(this,titleBar)

        listView.adapter = folderAdapter
        listView.onItemClickListener = AllImagesItemClickListener(this)

        recyclerView.layoutManager = GridLayoutManager(this, spanCount)

        imageGridAdapter = ImageGridAdapter(this, maxCount, takePhoto, clipPhoto)

        imageGridAdapter.setSpanCount(spanCount)

        imageGridAdapter.setImageSelector(ImageSelector(this))

        imageGridAdapter.setCameraEnabled(cameraEnabled)

        // Multi-select is switched off here whatever maxCount is.
        imageGridAdapter.setMultiSelect(false)

        imageGridAdapter.setRefreshListener(ImagesRefreshListener(this))

        recyclerView.adapter = imageGridAdapter

        delayedLoader = SelectionLoader(this, cameraEnabled, supportGif)

        delayedLoader.callback = ImagesFollowListener(this) as ValueCallback2<MediaSelection>

        // A zero delay still queues the helper, so it runs only after the current message, which
        // is this onCreate, has finished.
        delayedLoader.resultHandler.postDelayed(delayedLoader.helper, 0L)

        imageSelector = ImageFolderFilter()
    }

    /**
     * Shows the folder at pos: it updates the title, refreshes the folder list and reloads the
     * grid with that folder's images and the current selection. An out-of-range pos or a null file
     * list leaves everything as it was.
     */
    fun selectFolder(pos: Int) {
        if (folderManager.files == null || pos >= folderManager.files.size) {
            return
        }
        currentPosition = pos
        currentFolder = folderManager.files[currentPosition]

        // Keeps only the images that ImageFolderFilter assigns to this folder out of all loaded
        // images.
        currentImages = ImageFolderFilter.filterByFolder(currentFolder, folderManager.images) as ArrayList<ImageModel>

        // For example, bucketName "Camera" with size 12 gives "Camera(12)".
        val folderStr = currentFolder.bucketName + "(" + currentFolder.size + ")"

        // A visible nameText just gets new text; otherwise the title switches to the middle
        // wrapper and shows the folder in middleTopText.
        if (titleBar.nameText.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(folderStr)) {
                titleBar.nameText.text = folderStr
            }
        } else {
            if (TextUtils.isEmpty(folderStr)) {
                titleBar.middleTopText.visibility = View.GONE
            } else {
                titleBar.nameText.visibility = View.GONE
                titleBar.middleWrapper.visibility = View.VISIBLE
                titleBar.middleTopText.visibility = View.VISIBLE
                titleBar.middleTopText.text = folderStr
            }
        }

        // The folder list shares folderManager's file list, and a null list is replaced by an
        // empty one for the adapter.
        folderAdapter.files = folderManager.files

        if (folderAdapter.files == null) {
            folderAdapter.files = ArrayList()
        }

        folderAdapter.notifyDataSetChanged()

        imageGridAdapter.loadFolder(currentFolder, currentImages)

        val selectedImages =  this.selectedImages

        if (imageGridAdapter.selectedItems == null) {
            imageGridAdapter.selectedItems = ArrayList()
        }

        // Re-applies the activity's selectedImages after loadFolder, so picks made earlier are
        // marked in the new folder's grid.
        imageGridAdapter.imageSelectAdapter.setSelectedItems(selectedImages ?: ArrayList())

        imageGridAdapter.refresh()
    }

    /**
     * Enables the confirm text only when the grid adapter exists and reports at least one selected
     * image. The colors come from titleBar.style.
     */
    fun updateConfirmButton() {
        // The grid adapter is created later in onCreate, so it may not exist yet here
        val selectedImages = if (::imageGridAdapter.isInitialized &&
                imageGridAdapter.getSelectedImages() != null &&
                !imageGridAdapter.getSelectedImages().isEmpty()) imageGridAdapter.getSelectedImages() else null

        if (selectedImages != null && !selectedImages.isEmpty()) {
            titleBar.rightText.isClickable = true
            titleBar.rightText.setTextColor(titleBar.style.actionConfirmTextColor)
        } else {
            titleBar.rightText.isClickable = false
            titleBar.rightText.setTextColor(titleBar.style.disabledColor)
        }
    }

    /**
     * Keeps the title bar's middle area and the folder list layout in step, both shown or both
     * hidden.
     */
    fun setListViewVisible(visible: Boolean) {
        titleBar.setMiddleVisible(visible)
        if (visible) {
            listViewLayout.visibility = View.VISIBLE
        } else {
            listViewLayout.visibility = View.GONE
        }
    }

    /**
     * Hides only the folder list layout and leaves the title bar's middle area as it is.
     */
    open fun onGoneListView(view: View) {
        listViewLayout.visibility = View.GONE
    }

    /**
     * The isInitialized guard covers a finish that comes before onCreate has created the loader.
     */
    final override fun finish() {
        super.finish()

        if (::delayedLoader.isInitialized) {
            try {
                val handler = delayedLoader.resultHandler
                // Removing the queued helper stops a pending load from running after the screen
                // has closed.
                handler?.removeCallbacks(delayedLoader.helper)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Both references are cleared even if removeCallbacks throws.
                delayedLoader.helper = null
                delayedLoader.resultHandler = null
            }
        }

        ImagePicker.clearImageSelectCallback()
    }

    /**
     * Back counts as completing the pick: selectData is returned as RESULT_OK under the
     * "selectData" key and passed to the callback, if one is set. The callback is cleared before
     * finish, which clears it once more.
     */
    final override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("selectData",selectData)
        setResult(Activity.RESULT_OK,intent)
        val data = selectData
        val callback = ImagePicker.getImageSelectCallback()

        callback?.let{
            callback.invoke(data)
        }

        ImagePicker.clearImageSelectCallback()

        finish()
    }

    companion object {
        const val defaultPosition = 0

        /** Opens the picker as ImagePicker's starters do; the flags fill IsTakePhoto and IsClipPhoto. */
        @JvmStatic
        fun start(activity: Activity, takePhoto: Boolean, clipPhoto: Boolean, callback: (SelectImageData?) -> Unit) {
            // The activity is launched with startActivity and no request code, so the caller
            // receives no onActivityResult; the stored callback is the way back.
            ImagePicker.resultCallback = callback
            val intent = Intent(activity, AllImagesActivity::class.java)
            intent.putExtra("IsTakePhoto", takePhoto)
            intent.putExtra("IsClipPhoto", clipPhoto)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun toUriList(images: ArrayList<ImageModel>?, takePhoto: Uri?): ArrayList<Uri> {
            val uris = ArrayList<Uri>()
            if (images != null) {
                for (imageModel in images) {
                    uris.add(imageModel.uri)
                }
            }
            if (takePhoto != null) {
                uris.add(takePhoto)
            }
            return ListUtils.distinctUris(uris)
        }
    }

    /**
     * Only delegates to super; no request codes are handled here, and final stops subclasses from
     * adding any.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
