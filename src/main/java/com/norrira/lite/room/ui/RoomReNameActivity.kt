/*
 * Builds a page for renaming the room in the same way as the announcement page. The Save header
 * text goes to RenameClickListener, the name field is capped at 24 characters and watched by
 * RoomNameWatcher, and RoomStateService's subtitleText is observed through PageObserver. The view
 * model is scoped to this activity, so it survives configuration changes, and it must be assigned
 * in onCreate before anything reads the lateinit field.
 */
package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.service.RoomStateService

import app.common.util.LazyBinding

import app.observer.PageObserver

import app.ui.gift.RenameClickListener

import app.res4.RoomRes

import app.room.binding.RenameBinding

import app.room.setting.RoomNameWatcher

import app.room.request.RoomMicSender

import app.ui3.ResourceUtils

class RoomReNameActivity : YLBaseActivity(){

    companion object{
        const val DEFAULT_STATE=0
    }
    val binding:RenameBinding by LazyBinding(RenameBinding::class, this)

    lateinit var viewModel: RoomMicSender

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        viewModel = ViewModelProvider(this)[RoomMicSender::class.java]
        pageHeader?.setTitle(RoomRes.StringResources.room_Room_Name)
        pageHeader?.applyDefaultStyle()
        val right = pageHeader?.showRightText(ResourceUtils.getString(RoomRes.StringResources.Save))
        // A null pageHeader leaves right null, so there is no save listener and RoomNameWatcher
        // gets null.
        right?.setOnClickListener(RenameClickListener(this, 1))
        binding.ivRoomClear.setOnClickListener(this)
        // For example, pasting 30 characters keeps only the first 24.
        binding.etRoomReName.filters = arrayOf(InputFilter.LengthFilter(24))
        binding.etRoomReName.addTextChangedListener(RoomNameWatcher(this, right))
        // Binding to this activity's lifecycle stops updates from reaching PageObserver once the
        // activity is destroyed.
        RoomStateService.getInstance().subtitleText.observe(this, PageObserver(this, 3))
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when (view.id) {
            RoomRes.ViewIds.ivRoomClear -> binding.etRoomReName.setText("")
        }
    }

}//end RoomReNameActivity
