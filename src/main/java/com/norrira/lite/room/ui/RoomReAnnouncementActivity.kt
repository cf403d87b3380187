/*
 * Builds a page for editing the room announcement: onCreate inflates the binding, gets a
 * RoomMicSender view model scoped to this activity, and adds a Save text to the page header whose
 * clicks go to NoticeSubmitListener. The text field accepts at most 100 characters and is watched
 * by RoomAnnouncementTextWatcher, which is also handed the Save view. Two observers tied to this
 * activity's lifecycle listen to a LiveEventBus channel and to RoomStateService's statusText.
 */
package com.norrira.lite.room.ui

import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.service.RoomStateService

import app.common.util.LazyBinding

import app.main.handlers.UserInfoEditBinding as ActivityUpdateObserver
import app.observer.DispatchObserver

import app.res4.RoomRes

import app.room.binding.RoomReannoBinding

import app.room.setting.NoticeSubmitListener
import app.room.setting.RoomAnnouncementTextWatcher

import app.room.request.RoomMicSender

import app.ui3.ResourceUtils

class RoomReAnnouncementActivity : YLBaseActivity() {

    companion object{
        const val DEFAULT_STATE =0
    }
    val binding:RoomReannoBinding by LazyBinding(RoomReannoBinding::class, this)
    lateinit var viewModel: RoomMicSender

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[RoomMicSender::class.java]
        pageHeader?.setTitle(RoomRes.StringResources.room_Announcement)
        pageHeader?.applyDefaultStyle()
        // If pageHeader is null, right is null too, so no save listener is attached and the
        // watcher receives null.
        val right = pageHeader?.showRightText(ResourceUtils.getString(RoomRes.StringResources.Save))
        right?.setOnClickListener(NoticeSubmitListener(this))
        binding.clearIcon.setOnClickListener(this)
        // The length filter cuts typed or pasted text past 100 characters before the watcher sees
        // the change.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(100))
        binding.editText.addTextChangedListener(RoomAnnouncementTextWatcher(this, right))
        LiveEventBus.get<Any>("room" + "1").observe(this, DispatchObserver(this, 2))
        RoomStateService.getInstance().statusText.observe(this, ActivityUpdateObserver(2, this))
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when (view.id) {
            // Super runs first so the base handling still happens; only the ivRoomClear id empties
            // the field, and other ids do nothing.
            RoomRes.ViewIds.ivRoomClear -> binding.editText.setText("")
        }
    }
}
