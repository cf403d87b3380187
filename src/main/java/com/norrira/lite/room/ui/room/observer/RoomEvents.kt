package com.norrira.lite.room.ui.room.observer

import androidx.lifecycle.Observer

// Room-bus observers that capture nothing (shared singletons). Their first-commit bodies are not
// in the tree and nothing in callers says what they did, so each one ignores its event.
object RoomEvents {
    val onRoomNotice = Observer<Any?> { }
    val onRoomBroadcast = Observer<Any?> { }
    val onAnnouncementChanged = Observer<Any?> { }
    val onRoomInfoUpdated = Observer<Any?> { }
    val onRoomClosed = Observer<Any?> { }
    val onRoomLocked = Observer<Any?> { }
    val onGiftBanner = Observer<Any?> { }
    val onMicApply = Observer<Any?> { }
    val onMicInvite = Observer<Any?> { }
    val onMicMuted = Observer<Any?> { }
    val onMicLocked = Observer<Any?> { }
    val onUserEntered = Observer<Any?> { }
    val onUserLeft = Observer<Any?> { }
    val onFollowChanged = Observer<Any?> { }
    val onRankUpdated = Observer<Any?> { }
}
