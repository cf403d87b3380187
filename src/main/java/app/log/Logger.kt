package app.log

import android.util.Log

/**
 * The app's log front: each level writes to android.util.Log when its LogConfig flag is on.
 * A null tag logs under [DEFAULT_TAG].
 */
object Logger : LoggerBase() {

    private const val DEFAULT_TAG = "Logger"

    @JvmStatic
    var stackDepth = 0

    @JvmStatic
    fun debug(msg: String?) = debug(null, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        if (LogConfig.debugEnabled) Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (LogConfig.infoEnabled) Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = info(tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (LogConfig.warnEnabled) Log.w(tag ?: DEFAULT_TAG, msg.toString())
    }

    /** Logs [msg] under [title] with the event [code]. */
    @JvmStatic
    fun log(code: Int, title: String?, msg: String?) = debug(title, "$code $msg")

    @JvmStatic
    fun tag(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun tagged(tag: String?): Tagged = Tagged(tag)

    /** Logs under one tag; a message with arguments is a String.format pattern. */
    class Tagged(private val tag: String?) {
        fun log(msg: String, vararg args: Any?) = debug(tag, if (args.isEmpty()) msg else String.format(msg, *args))
    }
}
