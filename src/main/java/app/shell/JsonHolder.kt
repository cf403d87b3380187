/*
 * One Gson for the app; @JvmStatic lets Java call JsonHolder.getGson().
 */
package app.shell

import com.google.gson.Gson

/** The shared Gson instance. */
object JsonHolder {
    @JvmStatic
    val gson: Gson = Gson()
}
