/*
 * Each call returns a preference handle rather than a value, and reads and writes go through that
 * handle. Counter keys are built from a name plus the user id, so each user keeps separate
 * counters in the same preference store.
 */
package settings

import app.keys.AppPrefs
import app.callback2.PrefsStore
import keys.PrefKeys

/**
 * Per-user counters and switches MessageNotifier keeps in the app preferences: unread notices
 * (system message type 5), unread system messages (type 6) and the chat notification switch.
 */
object SettingsStore {
    /**
     * An unset key reads as the default 0, so a new user starts with no unread notices.
     */
    @JvmStatic
    fun noticeCount(userId: String?): PrefsStore.Preference<Int> =
        AppPrefs.instance.Preference(PrefKeys.key("notice", userId), 0)

    @JvmStatic
    fun systemCount(userId: String?): PrefsStore.Preference<Int> =
        AppPrefs.instance.Preference(PrefKeys.key("system", userId), 0)

    /**
     * Delegates to AppPrefs.chatNotifySetting, which owns the key and default of this switch.
     */
    @JvmStatic
    fun notifySetting(userId: String): PrefsStore.Preference<Boolean> =
        AppPrefs.instance.chatNotifySetting(userId)
}
