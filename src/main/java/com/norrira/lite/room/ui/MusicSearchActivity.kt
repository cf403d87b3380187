/*
 * Lets the user find music folders on the device and pick songs from them. Opening the screen, or
 * tapping the header's Scan text, asks for storage or media permissions through
 * PermissionRequester. Its legacyCallback shows MusicScanDialog while ScanAudioFoldersJob runs on
 * the IO dispatcher and posts folders into a LiveData. The found folders fill FolderListAdapter,
 * and tapping one hands it to MusicAddActivity. The confirm button collects the selected songs
 * from every folder and passes them to ConvertSelectedMusicJob, with a loading dialog shown until
 * its LiveData reports back.
 */
package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.model.MusicSelectModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.room.binding.MusicSearchBinding
import app.common.dialog.DialogHelper
import app.common.dialog.LoadingDialog
import app.common.dialog.TextDialog
import app.main.handlers.MultiSourceObserver
import app.observer.ActivityEventObserver2 as ActivityEventObserver
import app.observer.ActivityObserver
import app.permission.PermissionRequester
import app.room.request.MusicRepositoryHolder
import app.room.request.ConvertSelectedMusicJob
import app.room.request.ScanAudioFoldersJob
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.dialog.MusicScanDialog
import app.room.setting.FolderListAdapter
import app.room.setting.MusicFolder
import app.room.setting.MusicSearchActionClick
import app.room.setting.MusicSearchCloseAction
import app.ui3.ResourceUtils
import app.common.util.LazyBinding

class MusicSearchActivity : YLBaseActivity() {
	val binding by LazyBinding(MusicSearchBinding::class, this)

	/**
	 * addSelectedMusic and onBackPressed cast its data to List<MusicFolder>, and
	 * CancelDialogListener calls showEmpty on it, so it must be assigned in onCreate before any of
	 * these run.
	 */
	lateinit var baseAdapter: FolderListAdapter
	/**
	 * Scoped to this activity through ViewModelProvider; its viewModelScope hosts both the scan
	 * and the add job, so those coroutines are cancelled when the ViewModel is cleared.
	 */
	lateinit var viewModel: MusicRepositoryHolder
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Fetched before requestStoragePermission at the end of onCreate, because a scan launched
		// from there uses this ViewModel's scope.
		viewModel = ViewModelProvider(this)[MusicRepositoryHolder::class.java]
		setContentView(binding.rootView)
		pageHeader?.setTitle(StringResources.Add_Music)
		pageHeader?.let {
			// This activity is the click listener, and onNoDoubleClick reruns the permission
			// request, and with it a new scan, for ViewIds.tvRight.
			it.showRightText(ResourceUtils.getString(StringResources.Scan)).setOnClickListener(this)
		}
		pageHeader?.applyDefaultStyle()

		binding.btMusicConfirmAdd.setOnClickListener(this)
		binding.rvSearch.layoutManager = FixLinearLayoutManager(this)
		baseAdapter = FolderListAdapter(this, RoomLayoutRes.room_item_music_search)
		binding.rvSearch.adapter = baseAdapter

		// A tapped folder opens MusicAddActivity, which takes the folder (with the songs the scan
		// put in its musicList) from the sticky "room42" event, as SearchResultClickListener does.
		baseAdapter.setOnItemClickListener { adapter, view, position ->
			val folder = baseAdapter.getItem(position) as MusicFolder
			startActivity(android.content.Intent(this, MusicAddActivity::class.java))
			LiveEventBus.get<Any>("room" + "42").post(folder)
		}
		baseAdapter.setEmptyLayoutMatchParent(true)
		baseAdapter.setEmptyStatus(StringResources.scan_music_empty_tips, DrawableIds.room_ic_music_scan_empty)
		// Starting with no data makes the empty status set above show until a scan result fills
		// the list.
		baseAdapter.setNewData(null)
		requestStoragePermission()
		// Events on this key are handled by ActivityObserver for as long as this activity's
		// lifecycle is active.
		LiveEventBus.get<Any>("room" + "43")
			.observe(this, ActivityObserver(this, 1))

	}

	/**
	 * Flattens the selected songs of all folders into one list. For example, folders with 3 and 2
	 * selected songs give 5 entries, and with none selected an empty list is still passed to the
	 * job. Because LiveData gives a new observer its latest value, observing after the launch does
	 * not miss the job's result.
	 */
	fun addSelectedMusic() {
		val loadingDialog = LoadingDialog(this)
		loadingDialog.loadingText.setText(StringResources.Adding)
		loadingDialog.show()
		val list = ArrayList<MusicSelectModel>()
		(baseAdapter.data as List<MusicFolder>).forEach { folder ->
			folder.musicList.forEach {
				if (it.isSelect) {
					list.add(it)
				}
			}
		}
		val liveData = MutableLiveData<Boolean>()
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			ConvertSelectedMusicJob(liveData, viewModel, list)()
		}
		liveData.observe(
			this,
			MultiSourceObserver(1, loadingDialog, this@MusicSearchActivity)
		)
	}

	fun requestStoragePermission() {
		PermissionRequester(this).apply {
			// From API 33 the single READ_EXTERNAL_STORAGE permission is replaced by separate
			// per-media-type permissions, so the requested set depends on the SDK level.
			val permissionArr = if (Build.VERSION.SDK_INT < 33) {
				arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
			} else {
				arrayOf(
					Manifest.permission.READ_MEDIA_IMAGES,
					Manifest.permission.READ_MEDIA_AUDIO,
					Manifest.permission.READ_MEDIA_VIDEO
				)
			}

			setPermissions(permissionArr)

			// Shows the scan dialog, starts a scan and wires the dialog's cancel to
			// CancelDialogListener, in the numbered order below.
			legacyCallback = {
				MusicScanDialog(this@MusicSearchActivity)
					.run {
						//// 1. 执行耗时操作.
						val liveData = MutableLiveData<ArrayList<MusicFolder>?>()
						// Each scan gets its own LiveData, so a cancel removes only this scan's
						// observer and leaves earlier runs alone.
						viewModel.viewModelScope.launch(Dispatchers.IO) {
							ScanAudioFoldersJob(viewModel, liveData)()
						}
						///// 2. 收集结果.
						val observer = ActivityEventObserver(
							this@MusicSearchActivity, this, 1
						)
						//// 3. 设置取消对话框事件.
						dialog.setOnCancelListener(
							CancelDialogListener(liveData, observer, this@MusicSearchActivity)::invoke
						)
						//// 4. 显示对话框.
						show()
						//// 5 .监听结果事件.
						liveData.observe(this@MusicSearchActivity, observer)
					}
			}

			// Shows a dialog whose text points the user to settings to grant the permissions.
			rationaleCallback = {
				val title = ResourceUtils.getString(StringResources.Camera_And_Storage_Permission)
				val content = ResourceUtils.getString(StringResources.photo_and_storage_permission_go_settings)
				val rightBtnTxt = ResourceUtils.getString(StringResources.nav_title_setting)
				DialogHelper.showDialog(
					this@MusicSearchActivity, title, content, rightBtnTxt
				)
			}

		}.requestPermissions()
	}

	/**
	 * Both the confirm button and the header text route here. Any other view id only gets the base
	 * handling.
	 */
	override fun onNoDoubleClick(view: View) {
		super.onNoDoubleClick(view)
		if (view.id == ViewIds.btMusicConfirmAdd) {
			addSelectedMusic()
		} else if (view.id == ViewIds.tvRight) {
			requestStoragePermission()
		}
	}


	/**
	 * Adds up selectNum over all folders, so folders with 2, 0 and 1 selected give 3 and bring up
	 * the confirm dialog. With 0 selected the activity finishes at once, without calling
	 * super.onBackPressed.
	 */
	override fun onBackPressed() {
		var selectNum = 0
		(baseAdapter.data as List<MusicFolder>).forEach {
			if (it.selectNum > 0) {
				selectNum += it.selectNum
			}
		}
		if (selectNum > 0) {
			TextDialog(this).run {
				setContentRes(StringResources.music_add_back_confirm)
				setRefuseButton(callback = MusicSearchCloseAction(this@MusicSearchActivity))
				setConfirmButton(callback = MusicSearchActionClick(this@MusicSearchActivity))
				show()
			}
		} else {
			finish()
		}

	}

	companion object {
		const val defaultSelectionIndex = 0
	}
}
