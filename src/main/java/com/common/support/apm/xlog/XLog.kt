/*
 * Collects lines in memory and moves them to disk only when appenderFlush runs. append and flush
 * share one lock, so no line is lost between the write and the buffer reset.
 */
package com.common.support.apm.xlog

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The SDK's log file: records are buffered and written out on [appenderFlush] to
 * <logDir>/<prefix>_<yyyyMMdd>.xlog, one line a record.
 */
class XLog(private val config: FileLogConfig) {

    private val buffer = StringBuilder()

    @Synchronized
    fun append(line: String) {
        buffer.append(line).append('\n')
    }

    /** Writes out what is buffered; false when the file could not be written. */
    @Synchronized
    fun appenderFlush(sync: Boolean): Boolean {
        // An empty buffer counts as success and leaves the disk untouched.
        if (buffer.isEmpty()) return true
        return try {
            val dir = File(config.logDir)
            dir.mkdirs()
            // The day is taken at flush time, so all buffered lines land in that day's file;
            // Locale.US keeps the digits ASCII.
            val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            File(dir, "${config.prefix}_$day$SUFFIX").appendText(buffer.toString())
            // The buffer is cleared only after a successful write; on IOException the lines stay
            // for the next flush.
            buffer.setLength(0)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    class Builder {
        private var path = ""
        private var mode = 0
        private var namePrefix = ""
        private var level = 0

        fun path(path: String) = apply { this.path = path }

        fun mode(mode: Int) = apply { this.mode = mode }

        fun namePrefix(namePrefix: String) = apply { this.namePrefix = namePrefix }

        fun level(level: Int) = apply { this.level = level }

        fun build() = FileLogConfig(path, mode, namePrefix, level)
    }

    companion object {
        const val SUFFIX = ".xlog"
    }
}
