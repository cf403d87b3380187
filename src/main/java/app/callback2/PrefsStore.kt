/*
 * Reads and writes single typed preference values, picking the SharedPreferences getter or putter
 * from the runtime type of the value. Both accessors get the preferences for prefsName from
 * SharedPrefsCache. That cache entry pairs the preferences with an editor. The setter creates the
 * editor on its first write and stores it back in the cache, so later writes to the same file
 * reuse it.
 */
package app.callback2

/*
 *  Typed access to single keys of the SharedPreferences file named [prefsName].
 */
open class PrefsStore(val prefsName: String) {

    /**
     * storedValue is the default passed to each getter, and each write replaces it, so reads fall
     * back to the last value set.
     */
    inner class Preference<T>(private val key: String, private var storedValue: T) {

        var value: T
            get() = SharedPrefsCache.getSharedPrefs(prefsName).let {
                val preferences = it.first
                val default = storedValue
                with(preferences) {
                    // Example: with storedValue 0 the Int branch calls getInt(key, 0). A null or
                    // unlisted type falls to else and is returned as it is, without reading the
                    // file.
                    val res: Any? = when (default) {
                        is Boolean -> getBoolean(key, default)
                        is Int -> getInt(key, default)
                        is String -> getString(key, default)
                        is Float -> getFloat(key, default)
                        is Long -> getLong(key, default)
                        is Set<*> -> getStringSet(key, default as Set<String>)
                        else -> default
                    }
                    @Suppress("UNCHECKED_CAST")
                    res as T
                }
            }

            set(any) {
            val preferences = SharedPrefsCache.getSharedPrefs(prefsName).let {
                val preference = it.first
                //如果之前已经缓存了编辑器, 则直接返回.
                if (it.second == null) {
                    val edit = preference.edit()
                    //创建新的Pair并缓存编辑器.
                    SharedPrefsCache.prefsCache[prefsName] = Pair(it.first, edit)
                    edit
                } else {
                    it.second!!
                }
            }
            with(preferences) {
                // A value of no listed type, such as null, is not put, but apply still runs and
                // storedValue still changes.
                when (any) {
                    is Boolean -> putBoolean(key, any)
                    is Int -> putInt(key, any)
                    is String -> putString(key, any)
                    is Float -> putFloat(key, any)
                    is Long -> putLong(key, any)
                    is Set<*> -> putStringSet(key, any as Set<String>)
                }
                apply()
            }
            storedValue = any
        }
    }
}
