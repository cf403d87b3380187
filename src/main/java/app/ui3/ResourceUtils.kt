package app.ui3

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.common.util.AppState
import app.res.DrawableResIds

object ResourceUtils {

    /**
     * Below API 23 the deprecated getColor is used, which applies no theme.
     */
    fun getColor2(@ColorRes id: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ResourceUtils2.resolveColor(getCurrentContext2().resources, id)
        } else {
            @Suppress("DEPRECATION")
            getCurrentContext2().resources.getColor(id)
        }
    }

    fun getDrawable2(@DrawableRes id: Int): Drawable {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null theme loads the drawable without theme attributes.
            getCurrentContext2().resources.getDrawable(id, null)
        } else {
            @Suppress("DEPRECATION")
            getCurrentContext2().resources.getDrawable(id)
        }
    }

    @DrawableRes
    fun getAristocracyIcon(type: Int, level: Int): Int {
        // Levels above 4 use the level 4 icon; 1, 0 and negatives fall to level 1. Type 0 picks
        // the tram set, any other type the plain set.
        return when (level.coerceAtMost(4)) {
            2 -> if (type == 0) DrawableResIds.icon_aristocracy_tram2 else DrawableResIds.icon_aristocracy_2
            3 -> if (type == 0) DrawableResIds.icon_aristocracy_tram3 else DrawableResIds.icon_aristocracy_3
            4 -> if (type == 0) DrawableResIds.icon_aristocracy_tram4 else DrawableResIds.icon_aristocracy_4
            else -> if (type == 0) DrawableResIds.icon_aristocracy_tram1 else DrawableResIds.icon_aristocracy_1
        }
    }


    fun getStringArray2(@ArrayRes id: Int): Array<String> {
        return getCurrentContext2().resources.getStringArray(id)
    }

    fun getString2(@StringRes id: Int): String {
        return getCurrentContext2().getString(id)
    }

    /**
     * Prefers the current activity so lookups follow its configuration; falls back to the app
     * context when none is current.
     */
    fun getCurrentContext2(): Context {
        return AppState.getCurrentActivity() ?: AppState.appContext
    }
}
