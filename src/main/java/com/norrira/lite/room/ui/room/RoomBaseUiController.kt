/*
 * Base class for the room screen's UI controllers. On construction it adds itself to the
 * activity's lifecycle, and its observer overloads bind LiveData values or event-bus channels to
 * the activity so that they are observed only while the activity's lifecycle allows. Subclasses
 * override the empty lifecycle and click hooks as needed and must implement onChangeRoomResetUi.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.events.RoomEventBus
import app.ui.gift.NoDoubleClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.service.RoomStateService

abstract class RoomBaseUiController(private val activity: RoomActivity) : ILifeCycleObserver,
    NoDoubleClickListener() {

    /**
     * Shared room state from a single instance; every subclass reads and writes this same object.
     */
    val dataSource: RoomStateService = RoomStateService.getInstance()

    abstract fun onChangeRoomResetUi()

    init {
        // Runs during base construction, before any subclass property initializer, so registration
        // happens before the subclass has built its views.
        initLifecycle()
    }

    fun observer(bus: RoomEventBus, key: Int, observer: Observer<*>) {
        // The channel name is the key with a "room" prefix, e.g. key 47 gives "room47"; the
        // observer is cast because the channel is untyped.
        LiveEventBus.get<Any>("room$key")
            .observe(activity, observer as Observer<Any>)
    }

    fun <T> observer(bus: RoomEventBus, key: String, type: Class<T>, observer: Observer<T>) {
        LiveEventBus.get("room$key", type)
            .observe(activity, observer)
    }

    fun <T> observer(data: LiveData<T>, observer: Observer<in T>) {
        data.observe(activity, observer)
    }

    /**
     * Unlike the other bus overloads, this one gets its channel from the bus's roomEvent.
     */
    fun observer(bus: RoomEventBus, key: String, observer: Observer<*>) {
        bus.roomEvent(key)
            .observe(activity, observer as Observer<Any>)
    }

    private fun initLifecycle() {
        activity.lifecycle.addObserver(this)
    }

    override fun onActCreate() {
    }

    override fun onActStart() {
    }

    override fun onActResume() {
    }

    override fun onNoDoubleClick(view: View) {
    }

    override fun onActPause() {

    }

    override fun onActStop() {
    }

    override fun onActDestroy() {
    }

}
