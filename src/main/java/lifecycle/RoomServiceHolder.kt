/*
 * Six no-argument hooks with empty defaults; an implementer overrides only the ones it reacts to.
 */
package lifecycle

/**
 * An observer of the app's process lifecycle, told by AppLifecycleObserver; each event does
 * nothing unless the observer overrides it.
 */
interface RoomServiceHolder {
    fun onForeground() {}

    fun onBackground() {}

    fun onCreate() {}

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}
}
