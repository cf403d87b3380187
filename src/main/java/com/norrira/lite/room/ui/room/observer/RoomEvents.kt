package com.norrira.lite.room.ui.room.observer

import androidx.lifecycle.Observer
import app.room.ui2.AdminChangeObserver
import app.room.ui2.ErrorCode1022Observer
import app.room.ui2.GoldFrozenObserver
import app.room.ui2.MemberLimitObserver
import app.room.ui2.RoomErrorCodeObserver
import app.room.ui2.RoomErrorDialogObserver
import app.room.ui2.RoomErrorObserver
import app.room.ui2.RoomMicTakenObserver
import app.room.ui2.RoomRemovedFromMicObserver
import app.room.ui2.SilenceChangeObserver
import app.room.ui2.SuccessNoticeObserver
import app.room.ui2.SuccessObserver
import app.room.ui2.SuccessToastObserver
import app.room.ui2.WelcomeToastObserver

// Room-bus observers that capture nothing (shared singletons), registered by RoomFrameUiController
// on its hidden keys. Each one is the capture-free room observer of app/room/ui2 that handles the
// event its name describes.
object RoomEvents {
    @JvmField val onRoomNotice: Observer<Any> = SuccessNoticeObserver()
    @JvmField val onRoomBroadcast: Observer<Any> = SuccessToastObserver()
    @JvmField val onAnnouncementChanged: Observer<Any> = onRoomNotice
    @JvmField val onRoomInfoUpdated: Observer<Any> = SuccessObserver()
    @JvmField val onRoomClosed: Observer<Any> = RoomErrorObserver()
    @JvmField val onRoomLocked: Observer<Any> = RoomErrorDialogObserver()
    @JvmField val onGiftBanner: Observer<Any> = GoldFrozenObserver()
    @JvmField val onMicApply: Observer<Any> = RoomMicTakenObserver()
    @JvmField val onMicInvite: Observer<Any> = ErrorCode1022Observer()
    @JvmField val onMicMuted: Observer<Any> = SilenceChangeObserver()
    @JvmField val onMicLocked: Observer<Any> = RoomErrorCodeObserver()
    @JvmField val onUserEntered: Observer<Any> = WelcomeToastObserver()
    @JvmField val onUserLeft: Observer<Any> = RoomRemovedFromMicObserver()
    @JvmField val onFollowChanged: Observer<Any> = MemberLimitObserver()
    @JvmField val onRankUpdated: Observer<Any> = AdminChangeObserver()
}
