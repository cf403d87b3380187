/*
 * Shows the room tags in a list. onCreate sets up the page header and gives the RecyclerView a
 * FixLinearLayoutManager and a RoomTagAdapter whose item clicks go to ItemClickHandler. It then
 * starts a request through launchRequest on the activity-scoped RoomMicSender. The request's
 * outcome is delivered into a local StateLiveData, which ActivityEventObserver watches for as long
 * as this activity's lifecycle allows.
 */
package com.norrira.lite.room.ui

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

import app.base2.StateLiveData

import app.coroutine.ItemClickHandler

import app.observer.ActivityEventObserver

import app.res4.RoomRes

import app.room.binding.RetagBinding

import app.room.setting.RoomTagAdapter

import app.room.request.RoomInfoCoroutine
import app.room.request.RoomMicSender
import app.room.request.RoomTagsFailure
import app.room.request.RoomTagsLambda
import app.common.livedata.launchRequest
import com.norrira.lite.room.model.RoomTag

import app.common.util.LazyBinding

class RoomReTagActivity : YLBaseActivity() {

    companion object {
        const val DEFAULT_STATE =0
    }
    private val binding: RetagBinding by LazyBinding(RetagBinding::class, this)
    lateinit var viewModel: RoomMicSender
    /**
     * This is assigned in onCreate before the list uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAdapter: RoomTagAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        viewModel = ViewModelProvider(this)[RoomMicSender::class.java]
        pageHeader?.setTitle(RoomRes.StringResources.Tag)
        pageHeader?.applyDefaultStyle()

        binding.rvRoomTag.layoutManager= FixLinearLayoutManager(this)
        baseAdapter=RoomTagAdapter(this, RoomRes.RoomLayoutRes.room_item_tag)
        baseAdapter.setOnItemClickListener(ItemClickHandler(this, 1))
        binding.rvRoomTag.adapter=baseAdapter

        val onTagsSuccess = StateLiveData<List<RoomTag>>()
        // The success and failure wrappers share onTagsSuccess, so either outcome arrives through
        // one live data. The last argument is the work itself: a RoomInfoCoroutine built for this
        // view model and then invoked.
        viewModel.launchRequest(RoomTagsLambda(onTagsSuccess, null), RoomTagsFailure(onTagsSuccess, null), { RoomInfoCoroutine(viewModel)() })
        // The observer is attached only after the request has been started.
        onTagsSuccess.observe(this, ActivityEventObserver(3, this))

    }

}//end RoomReTagActivity
