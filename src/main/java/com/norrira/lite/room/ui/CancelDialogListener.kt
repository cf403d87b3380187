/*
 * Handles the scan dialog being cancelled by detaching the result observer from the scan's
 * LiveData, so the observer gets no later result. It then returns the folder list to its empty
 * state and hides viewLine and the add-music button.
 */
package com.norrira.lite.room.ui

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.room.setting.MusicFolder
import app.ui3.ViewUtils

class CancelDialogListener(
	private val liveData: MutableLiveData<ArrayList<MusicFolder>?>,
	private val observer: Observer<in ArrayList<MusicFolder>?>,
	private val activity: MusicSearchActivity
) : (DialogInterface) -> Unit {
	override fun invoke(dialog: DialogInterface) {
		liveData.removeObserver(observer)
		activity.baseAdapter.showEmpty()
		ViewUtils.setGone(activity.binding.viewLine)
		ViewUtils.setGone(activity.binding.btMusicConfirmAdd)
	}
}
