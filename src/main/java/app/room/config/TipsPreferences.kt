/*
 * Backs the per-user mic tips flag with the "Room" preference store.
 */
package app.room.config

import app.callback2.PrefsStore

object TipsPreferences : PrefsStore("Room") {

    /**
     * Whether the "pick up the mic" tips bubble is still to be shown, one flag per user; on until
     * the user dismisses the bubble. The key joins the bubble's view tag with the user id.
     */
    fun tipsFlag(userId: String?): Preference<Boolean> {
        // The id is appended as text, so user 42 gets key microphone_tips42 and a null id gets
        // microphone_tipsnull.
        return Preference("microphone_tips$userId", true)
    }
}
