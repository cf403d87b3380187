/*
 * Stores each user's music volume under a user-suffixed key, defaulting to 50.
 */
package room.settings

import app.callback2.PrefsStore

object RoomSettings : PrefsStore("Room") {

    fun musicVolumeKey(userId: String): Preference<Int> {
        return Preference("MusicVolume$userId", 50)
    }
}
