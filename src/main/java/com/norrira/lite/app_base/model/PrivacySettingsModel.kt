/*
 * Mirrors the nested settings. blindchat and hideDating share the Entry shape, and each group
 * starts as its own instance, so it reads as zeros until it is filled.
 */
package com.norrira.lite.app_base.model

/**
 * Written from its caller (MeFragment): the user's privacy switches, grouped as the fragment reads
 * them. 0 is the default of every field.
 */
class PrivacySettingsModel {

    var user: User = User()

    var blindchat: Entry = Entry()

    var hideDating: Entry = Entry()

    var notDisturb: NotDisturb = NotDisturb()

    class User {
        var refuseNotice: Int = 0
    }

    class Entry {
        var hideEntry: Int = 0
        var invisible: Int = 0
    }

    class NotDisturb {
        var status: Int = 0
    }
}
