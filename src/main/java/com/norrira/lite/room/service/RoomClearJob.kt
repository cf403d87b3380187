package com.norrira.lite.room.service

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that releases the service's audio controller. */
class RoomClearJob(private val service: RoomService) : suspend (CoroutineScope) -> Unit {
    /**
     * This can be passed as a launch block; the release runs on whichever dispatcher runs the
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.audioController.release()
    }
}
