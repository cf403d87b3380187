/*
 * Immutable settings entry with six JSON-mapped properties, each defaulting to zero, empty or
 * false when its key is absent.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsModel(
        val type: Int = 0,
        val title: String = "",
        val widerDivider: Boolean = false,
        val showToggleBtn: Boolean = false,
        val showMiddleText: Boolean = false,
        val showRedPoint: Boolean = false
)
