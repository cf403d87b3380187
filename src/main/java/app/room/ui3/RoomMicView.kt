/*
 * Shows one mic seat in a room page as a LinearLayout. The init block inflates the item layout,
 * binds its child views, attaches MicClickListener and subscribes many observers to RoomEventBus
 * events and to the view model's visible LiveData. Every subscription uses the activity as
 * lifecycle owner, so they stop when the activity is destroyed. Seat data arrives through
 * setMicInformation, and resetMic restores the look of a free seat.
 */
package app.room.ui3

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.observer.ActivityObserver
import app.observer.ChangeDispatcher
import app.observer.ChangeHandler
import app.observer.DispatchObserver
import app.observer.LiveDataObserver3
import app.observer.ObserverDispatcher
import app.observer.PageEventObserver
import app.observer.RoomEventObserver
import app.observer.SwitchObserver
import app.rank.ui.LiveDataObserver
import app.rank.ui.MultiEventObserver
import app.res4.ColorRes
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.ViewIds
import app.room.link.MicUserInfo
import app.room.setting.RoomEventObserver2
import app.events.RoomEventBus
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.view.WaveMicView
import app.log.Logger

@SuppressLint("ViewConstructor")
class RoomMicView(val activity: RoomActivity) : LinearLayout(activity) {
    lateinit var muteIcon: RoundImageView
    lateinit var headImage: RoundImageView
    lateinit var levelImage: VipImageView
    lateinit var nameText: TextView
    /**
     * A seat counts as taken only while this is non-null.
     */
    var micUser: RoomUserModel? = null
    /**
     * -1 means no seat index is assigned yet; MicClickListener ignores clicks in that state.
     * MicMuteRunnable and MicUserCheckRunnable index micViewModel.liveStates with this value.
     */
    var micIndex = -1
    var micLevel = 0
    /**
     * The object returned by RoomStateService.getInstance(), fixed when the view is built; its
     * visible LiveData is observed in init.
     */
    val micViewModel = RoomStateService.getInstance()

    var micClickCallback: MicClickCallback? = null

    fun hasUser(): Boolean {
        return micUser != null
    }

    @SuppressLint("SetTextI18n")
    fun resetMic() {
        levelImage.setVipIcon(0, 0)
        nameText.setTextColor(ResourceUtils.getColor(ColorRes.color_white))
        // The label is the 1-based seat number, so micIndex 0 shows "1".
        nameText.text = (micIndex + 1).toString()
        nameText.isSelected = false
        headImage.setImageResource(DrawableIds.room_ic_room_mic_free)
        Logger.forTag("MicView").log("mic user = $micIndex")

        // resetMic leaves micLevel at 3, and a later click passes that value to the callback.
        micLevel = 3
    }

    @SuppressLint("SetTextI18n")
    fun setMicInformation(micInfo: MutableLiveData<MicUserInfo>) {
        // A destroyed or finishing activity makes this call a no-op, so the animation and the
        // existing observers are left as they are.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        waveView.stopAnimation()
        // Removing every observer this activity holds on micInfo first keeps repeated calls from
        // stacking ChangeHandlers on the same LiveData.
        micInfo.removeObservers(activity)
        micInfo.observe(activity, ChangeHandler(this, 6))
    }

    /**
     * Declared after the methods that use it but assigned in init, which runs inside the
     * constructor, so it is set before any method can be called.
     */
    lateinit var waveView: WaveMicView

    init {
        val view = activity
        // The layout is inflated into this view itself, so the findViewById lookups below search
        // its children.
        View.inflate(activity, RoomLayoutRes.room_nclude_room_mic_item, this)

        // bind sub layer views
        waveView = findViewById(ViewIds.room_mic_item_wave)
        muteIcon = findViewById(ViewIds.room_mic_item_mute)
        headImage = findViewById(ViewIds.room_mic_item_head)
        levelImage = findViewById(ViewIds.room_mic_item_level)
        nameText = findViewById(ViewIds.room_mic_item_name)

        // bind events
        setOnClickListener(MicClickListener(this))

        // hardware layer for the head image on API 27 and below
        if (Build.VERSION.SDK_INT <= 27) {
            headImage.setLayerType(LAYER_TYPE_HARDWARE, null)
        }

        // The event keys and the numbers passed to each observer are used as given; the observers
        // receive this view to update.
        RoomEventBus.roomEvent("8")
            .observe(view, RoomEventObserver(this, 5))

        RoomEventBus.roomEvent("9")
            .observe(view, ActivityObserver(this, 4))

        RoomEventBus.roomEvent("1")
            .observe(view, RoomEventObserver2(this, 4))

        RoomEventBus.roomEvent("14")
            .observe(view, LiveDataObserver(this, 4))

        RoomEventBus.roomEvent("15")
            .observe(view, MultiEventObserver(this, 4))

        RoomEventBus.roomEvent("16")
            .observe(view, app.room.setting.LiveDataObserver(this, 3))

        RoomEventBus.roomEvent("17")
            .observe(view, SwitchObserver(this, 4))

        RoomEventBus.roomEvent("46")
            .observe(view, ObserverDispatcher(this, 6))

        RoomEventBus.roomEvent("29")
            .observe(view, ChangeDispatcher(this, 6))

        RoomEventBus.roomEvent("28")
            .observe(view, DispatchObserver(this, 5))

        micViewModel.visible
            .observe(view, PageEventObserver(this, 5))

        RoomEventBus.roomEvent("66")
            .observe(view, LiveDataObserver3(this, 3))
    }

    interface MicClickCallback {
        fun onMicClick(mic: Int, level: Int)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
