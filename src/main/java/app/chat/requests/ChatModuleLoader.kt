/*
 * Fetches the activity list from the chat module service, throwing if that service is null.
 */
package app.chat.requests

import com.norrira.lite.chat.ChatModule

suspend fun loadActivityList() = ChatModule.serviceLazy.value!!.getActivityList()
