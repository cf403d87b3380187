/*
 * Feeds SDK records into the file log, and init must run first. init sets the config, then the
 * XLog writer, and finally directoryPath; after that, accept turns each record into one text line
 * and buffers it in XLog.
 */
package com.common.support.apm.xlog

import android.content.Context
import app.log.remote.LogFilter
import com.common.support.apm.xlog.entity.MetricModel
import com.common.support.apm.xlog.entity.TraceModel
import com.common.support.sailfish_commons.logmodels.BaseModel
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The SDK's file log: every record the SDK accepts is written to the log file as one line (JSON,
 * or the spans and metrics as their text).
 * init sets the file up, removes old files and starts the periodic upload of the files.
 */
object LoginCredentials : LogFilter {

    lateinit var fileLogConfig: FileLogConfig
        private set

    lateinit var xlog: XLog
        private set

    /** The log directory; empty until init has run. */
    var directoryPath: String = ""
        private set

    private val gson = Gson()

    fun init(context: WeakReference<Context>, fileLogConfig: FileLogConfig, scope: CoroutineScope) {
        this.fileLogConfig = fileLogConfig
        this.xlog = XLog(fileLogConfig)
        // This is set after xlog, so a non-empty path means xlog is ready for accept.
        this.directoryPath = fileLogConfig.logDir
        val uploader = LogUploader(context, scope, XlogFlushAction)
        // Cleaning finishes before the upload job starts, and both run inside the caller's scope.
        scope.launch {
            CacheDirectoryCleaner().clean()
            LogUploadJob(uploader).run(scope)
        }
    }

    override fun <T : BaseModel> accept(log: T): Boolean {
        // Before init, or when the log directory is empty, records are refused without touching
        // the uninitialized xlog.
        if (directoryPath.isEmpty()) return false
        xlog.append(
            when (log) {
                is TraceModel -> log.spans.toString()
                is MetricModel -> log.metrics.toString()
                else -> gson.toJson(log)
            }
        )
        return true
    }
}
