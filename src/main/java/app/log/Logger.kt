/*
 * Static entry points for Java and Kotlin callers. The plain methods check one LogConfig flag per
 * level before writing. The many tag factories all return a fresh Tagged, whose methods format the
 * message and then call back into the plain methods. The level flags therefore govern both paths.
 */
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

    /**
     * Returns the object itself, for Java callers that expect an instance.
     */
    @JvmStatic
    val instance: Logger
        get() = this

    @JvmStatic
    fun debug(msg: String?) = debug(null, msg)

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        // msg.toString() turns a null message into the text null instead of failing.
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

    @JvmStatic
    fun e(msg: String?) = error(null, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (LogConfig.errorEnabled) Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    /** A message with arguments is a String.format pattern. */
    @JvmStatic
    fun log(msg: String, vararg args: Any?) = tag(null).log(msg, *args)

    /**
     * Writes the throwable's full stack trace at error level under the default tag.
     */
    @JvmStatic
    fun printLog(t: Throwable?) = error(null, Log.getStackTraceString(t))

    /** Logs [msg] under [title] with the event [code]. */
    @JvmStatic
    fun log(code: Int, title: String?, msg: String?) = debug(title, "$code $msg")

    /**
     * The six factory methods are interchangeable: each one wraps the tag in a new Tagged.
     */
    @JvmStatic
    fun tag(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun tagged(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun of(tag: String?): Tagged = Tagged(tag)

    @JvmStatic
    fun logger(tag: String?): Tagged = Tagged(tag)

    /** Logs under one tag; a message with arguments is a String.format pattern. */
    class Tagged(private val tag: String?) {
        // log writes at debug level, so LogConfig.debugEnabled controls it.
        fun log(msg: String, vararg args: Any?) = debug(tag, format(msg, args))

        fun info(msg: String, vararg args: Any?) = info(tag, format(msg, args))

        // warn accepts any object and writes its toString without formatting.
        fun warn(msg: Any?) = warn(tag, msg.toString())

        /** A throwable logs with its stack trace. */
        fun error(msg: Any?) = error(tag, if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString())

        fun error(msg: String, vararg args: Any?) = error(tag, format(msg, args))

        // Arguments are formatted only when present, so a message with a percent sign and no
        // arguments is logged as it is. Example: format("uid %s", [7]) gives uid 7.
        private fun format(msg: String, args: Array<out Any?>) = if (args.isEmpty()) msg else String.format(msg, *args)
    }
}
