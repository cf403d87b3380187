/*
 * Passes the key and a fixed second argument of 15 to the home-rooms request.
 */
package app.background.tasks

import com.norrira.lite.main.MainModule

suspend fun FetchList(key: String) =
    MainModule.serviceLazy.getHomeRooms(key, 15)
