/*
 * Fetches the companions in the room from the chat module service, throwing if that service is
 * null.
 */
package app.chat.requests

import com.norrira.lite.chat.ChatModule

suspend fun requestCompanionsInRoomList() = ChatModule.serviceLazy.value!!.getCompanionsInRoomList()
