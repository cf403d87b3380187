package com.norrira.lite.room.service

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.room.model.RoomTag
import app.room.link.MicUserInfo
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.data_model.RoomActivityModel

class RoomStateService {

    /**
     * Each holder is built on first access, so one that is never read costs nothing. Ones without
     * a start value read null until set.
     */
    val elapsedMillis: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }

    val totalBytes: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }

    val titleText: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    val subtitleText: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    val pageCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val pageIndex: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val statusText: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    val pendingCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val selectedIndex: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val selectedTag: MutableLiveData<RoomTag?> by lazy { MutableLiveData<RoomTag?>() }

    val lastUpdated: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    val syncState: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    val itemCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val messageText: MutableLiveData<String?> by lazy { MutableLiveData<String?>() }

    val refreshing: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    val counterValue: MutableLiveData<Int?> by lazy {
        // postValue only queues the value for the main thread, so value reads null until that task
        // runs. The other holders set their start value at once through the constructor.
        MutableLiveData<Int?>().apply { postValue(0) }
    }

    val pinnedCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val roomRegion: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val tabIndex: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val sortMode: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val filterMode: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    val enabled: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    val editing: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    val retryCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val checked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    val locked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    val hidden: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    val loading: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(false) }

    val visible: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(false) }

    val dismissed: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(false) }

    /**
     * Unlike the other flags, this one starts true.
     */
    val expanded: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(true) }

    val liveStates: ArrayList<MutableLiveData<MicUserInfo>> =
        ArrayList<MutableLiveData<MicUserInfo>>().apply {
            // Ten slots are built as soon as the service is created, each with its own holder and
            // its own fresh MicUserInfo. Index 0 to 9 always exists.
            repeat(10) {
                add(MutableLiveData(MicUserInfo()))
            }
        }
    /**
     * Keeps insertion order and drops repeats; null is a valid entry.
     */
    val selectedTags = LinkedHashSet<Any?>()

    val resultPair: MutableLiveData<Pair<Int?, Boolean?>> by lazy { MutableLiveData<Pair<Int?, Boolean?>>() }

    val dirty: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(false) }

    val countValue: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }

    /** Room chat events; callers read the holder through value, which builds it on first use. */
    val chatEvent: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() }

    val chatListEvent: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() }

    val observers = ArrayList<RoomUserModel>()

    var firstLoad = true

    /**
     * True while RoomActivity is resumed or paused, false once it is destroyed.
     */
    var isRoomPageActive = false

    val callbacks = ArrayList<Any>()

    val statusCode: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    val stepCount: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }

    val order: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }

    /** The room's top activity (RoomActivityDataSync posts dataTop's first entry). */
    val searchQuery: MutableLiveData<RoomActivityModel.RoomActivityInfo?> by lazy { MutableLiveData<RoomActivityModel.RoomActivityInfo?>() }

    /** The room's right-side activity (RoomActivityDataSync posts dataRight's first entry). */
    val draft: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    /**
     * The names callers use for the holders above: the room's id, idx, name, image and dues (as
     * the room login and RoomService.postRoomInfo fill them) and the user's own role in the room.
     */
    val roomId get() = elapsedMillis

    val roomIdx get() = totalBytes

    val roomName get() = subtitleText

    val roomImage get() = titleText

    val roomDues get() = counterValue

    val userRole get() = retryCount

    /**
     * More names callers use: the lucky-number cost and range mode (the settings screen reads
     * them from tabIndex and sortMode), the seat holders, the 10-seat flag (the seat grid shows 10
     * seats when it is true, else 5), the follow state, and the room's id, image and name.
     */
    val luckNumCost get() = tabIndex

    val luckNumMode get() = sortMode

    val micList get() = liveStates

    val roomMicList get() = liveStates

    val micSeats get() = liveStates

    val guestIdentities get() = liveStates

    val isLargeMode get() = dismissed

    val tenMicMode get() = dismissed

    fun currentRoomId() = elapsedMillis

    fun likeJoinLiveData() = editing

    fun roomIdLiveData() = elapsedMillis

    fun roomInfoLiveData() = titleText

    fun roomProfileLiveData() = subtitleText

    /** The top bar's id text (the room's idx) and lock icon, as RoomTopUiController names them. */
    fun roomLockLiveData() = totalBytes

    val roomFollowLiveData get() = editing

    /** Whether the room has a password, as RoomLockView posts it; the seat taps read it as isLocked. */
    val isLocked get() = hidden

    /** The voice channel key, as RoomEventPublisher posts it into messageText. */
    val channelKey get() = messageText

    /**
     * The seat controllers' names: the bar id (the room id the login sends), a guest's paid take-
     * mic cost (the member dues), the free take-mic switch (the settings' Everyone / Members Only
     * row), the user's own role and the seat list.
     */
    val barId get() = elapsedMillis

    val memberCost get() = counterValue

    val isFreeMic get() = expanded

    val identity get() = retryCount

    val items get() = liveStates

    /** The sofa strip shows the online users. */
    val sofaUsers get() = observers

    /** The room chat list (RoomMessagePoster keeps the latest 150 messages in callbacks). */
    val chatMessages get() = callbacks

    /** The online count the 10054 reply posts (the list itself is capped at 20). */
    fun onlineCountLiveData() = countValue

    fun onlineCount() = countValue

    /** The dues, as the membership-fee row reads them after an edit. */
    fun getCounterValueExposed() = counterValue

    /**
     * The names RoomActivity.resetRoomState uses, matched to the holders above by the order and
     * start values it resets them with (the same order the holders are declared in).
     */
    val hostSofa get() = titleText
    val hostBonus get() = subtitleText
    val hostMicCountMax get() = pageCount
    val hostMicCountCurrent get() = pageIndex
    val prevRoomId get() = statusText
    val hostSeatCountAnim get() = pendingCount
    val seatItemPos get() = selectedIndex
    val guestIdentity get() = selectedTag
    val guestUnLockSeat get() = lastUpdated
    val userRobSofa get() = pinnedCount
    val userLimit get() = tabIndex
    val userLockSeat get() = sortMode
    val hostCommission get() = filterMode
    val hostHiredCount get() = enabled
    val hostExclusive get() = editing
    val btnExclusive get() = loading
    val isBLocked get() = visible
    val isSeatLocked get() = dismissed
    val myIdentities get() = selectedTags
    val tabLoading get() = dirty
    val deleteLen get() = statusCode
    val fullLen get() = stepCount
    val savedListIp get() = order
    val avoidLateNotify get() = searchQuery
    val firstIconLoad get() = draft

    /** Reset with the ones above, but no holder above matches them. */
    val rank: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }
    val entryAnim: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(true) }
    val firstTxtLoad: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(false) }
    val tapPreview: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }
    val audioMode: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>(0) }

    /** The room's level, audio type, the user's host flag and the lucky-number switch, as the room login posts them. */
    val roomLevel get() = pageCount
    val audioType: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }
    val isHost: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }
    val luckNumSettable: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    companion object {
        private var current: RoomStateService? = null

        /**
         * The same single service as getInstance(), read as a property.
         */
        val instance: RoomStateService
            @JvmName("instance") get() = getInstance()

        fun gotRoomInstance(): RoomStateService = getInstance()

        /**
         * Null drops the room's state; the next read builds a fresh service.
         */
        @Synchronized
        fun setInstance(service: RoomStateService?) {
            current = service
        }

        /**
         * Check and create run under one lock, so callers on different threads all get the same
         * single service.
         */
        @Synchronized
        fun getInstance(): RoomStateService {
            if (current == null) {
                current = RoomStateService()
            }
            return current!!
        }

    }

}
