/*
 * Mutable pair of a key id and its secret, both printed by toString.
 */
package com.norrira.lite.app_base.model

class KeyInfo(
    var keyId: String = "",
    var secret: String = "",
) {
    override fun toString(): String {
        return "KeyInfo(keyId='$keyId', secret='$secret')"
    }
}
