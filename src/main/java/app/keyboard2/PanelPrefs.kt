/*
 * Keeps one private preferences file. heightKey exposes the height key to Java as a plain field.
 */
package app.keyboard2

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences of the keyboard panel: the last measured soft keyboard height.
 */
object PanelPrefs {
    const val KEY_KEYBOARD_HEIGHT = "keyboard_height"

    @JvmField
    val heightKey = KEY_KEYBOARD_HEIGHT

    /**
     * Each call asks the Context for the same private file, named keyboard_panel.
     */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences? =
        context.getSharedPreferences("keyboard_panel", Context.MODE_PRIVATE)
}
