package app.background.tasks

import com.norrira.lite.main.MainModule

/**
 * Passes data straight to getUserInRoom and returns its result; must run inside a coroutine.
 */
suspend fun mainSendString(data: String) = MainModule.serviceLazy.getUserInRoom(data)
