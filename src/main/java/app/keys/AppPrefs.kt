/*
 * Keeps named settings in the "app" preference store. The companion holds one shared instance and
 * the global settings, while the methods build per-account settings keyed by an id. Each call
 * makes a new Preference object for that key.
 */
package app.keys

import keys.PrefKeys
import app.callback2.PrefsStore

class AppPrefs : PrefsStore("app") {
    companion object {
        val instance: AppPrefs = AppPrefs()
        //设备id
        val deviceId = instance.Preference("DeviceId", "")
        val shuMeiUrlPref=instance.Preference("shuMeiUrl", "")
        val showPhoneLogin=instance.Preference("showPhoneLogin", false)
        val showPhoneRegister=instance.Preference("showPhoneRegister", false)
        val showFacebookLogin=instance.Preference("showFacebookLogin", true)
    }

    /**
     * Most per-account keys come from PrefKeys.key(name, id), so the same name stays separate for
     * each account.
     */
    fun newTaskSetting(id: String?): Preference<Boolean> {
        return Preference(PrefKeys.key("newTask", id), false)
    }

    /** Whether adding this account as a friend needs its approval (the privacy switch). */
    fun friendVerify(id: String?): Preference<Boolean> {
        return Preference(PrefKeys.key("friendVerify", id), false)
    }

    fun visitorsCountSetting(id: String?): Preference<Int> {
        return Preference(PrefKeys.key("visitors", id), 0)
    }

    fun chatNotifySetting(userId: String): Preference<Boolean> {
        // Builds the key directly, e.g. user "42" gives "chat_notify_42", not through PrefKeys.key
        // like the others.
        return Preference("chat_notify_${userId}", false)
    }

    fun fansCountSetting(id: String?): Preference<Int> {
        return Preference(PrefKeys.key("fans", id), 0)
    }


    fun uniqueRoomIdSetting(userId: String): Preference<Boolean> {
        // Key is "ShowUniqueRoomId_" plus the user id, and the default is true.
        return Preference("ShowUniqueRoomId_${userId}", true)
    }

    fun signDateSetting(id: String?): Preference<String> {
        // Empty string is the default when no date has been stored.
        return Preference(PrefKeys.key("sign_date", id), "")
    }
}
