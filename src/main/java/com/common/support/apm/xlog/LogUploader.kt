/*
 * Uploads each file in the log directory, then deletes or marks the files that succeeded, and
 * holds the state that LogUploadJob uses to pace its rounds. The running flag and pendingJob are
 * guarded by uploadMutex. The job installs its delay Deferred there. onNetworkStateChanged,
 * reached through the app cache observer started in init, sets running and cancels that delay, so
 * the next round begins at once.
 */
package com.common.support.apm.xlog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.monitor.report.NetworkStats
import app.remote.RemoteLog
import app.util.FileHasher
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import appcache.NetworkState
import logupload.ContributionBinding
import app.common.util.DeviceInfo as NetworkUtils

internal class LogUploader(
    private val contextRef: WeakReference<Context>, scope: CoroutineScope,
    val preUploadCallback: (() -> Unit)?
){

    /**
     * Set by onNetworkStateChanged and read and reset by the job loop; while it is true, the loop
     * skips its next wait.
     */
    @Volatile
    internal var running = false

    // 延迟上传任务
    internal var pendingJob: Deferred<Unit>? = null

    // 上传成功后删除文件
    val deleteUploaded: Boolean = true

    internal val scope = scope

    // 日志存储
    private val logFileStore = LogFileStore(File(LoginCredentials.directoryPath))

    // 保护运行状态和延迟上传任务
    internal val uploadMutex = Mutex()

    /**
     * 120 * 60 = 7200 seconds, used only when useReportFrequency is false.
     */
    internal val fallbackFrequencySec: Long = 120 * 60

    internal var useReportFrequency = true

    init {
        val context = contextRef.get()
        if (context != null) {
            // Observation starts only if the context is still alive; with a collected context, no
            // network changes reach this uploader.
            scope.launch(Dispatchers.Main) {
                observeAppCache(context, this@LogUploader)
            }
        }
    }

    /**
     * Once the network is back, the next round starts at once: the running flag is set and the
     * current wait is cancelled.
     */
    internal suspend fun onNetworkStateChanged(state: NetworkState) {
        // Disconnects are ignored, so only regaining a connection shortens the wait.
        if (!state.isConnected) return
        uploadMutex.withLock {
            running = true
            pendingJob?.cancel()
        }
    }

    /**
     * 上传指定日志文件
     */
    private fun uploadFile(logFile: File) : Boolean {
        val context = contextRef.get()

        // This stays null when the context has been collected, and the check below treats that as
        // offline.
        val isConnected = context?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    // On M and above, the active network must report both the internet and
                    // validated capabilities; no active network yields null, which counts as
                    // offline.
                    connMgr?.getNetworkCapabilities(connMgr.activeNetwork)
                        ?.run {
                            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                    hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    NetworkUtils.isNetworkAvailable(this)
                }
            } else {
                NetworkUtils.isNetworkAvailable(this)
            }
        }

        if (isConnected != true) {
            RemoteLog.info { "Log upload but network disconnected"  }
            return false
        } else try {
            val md5 = FileHasher.md5(logFile)
            val response = ContributionBinding.upload(logFile, md5)
            if (response == null) {
                RemoteLog.info { "Log upload response null"  }
                return false
            } else {
                if (!response.success) {
                    RemoteLog.info { "log upload failed with ${response.code}, and error msg is ${response.message}" }
                } else {
                    RemoteLog.info { "log uploaded successfully" }
                }
                return response.success
            }
        } catch (e: Throwable) {
            RemoteLog.error { e.toString() }
        }
        // Any exception during hashing or upload is logged, and the file counts as failed.
        return false
    }

    internal fun uploadLogs(){
        val logStore = logFileStore
        try {
            // The callback runs before the listing in every round, even when the directory then
            // turns out to be empty.
            preUploadCallback?.invoke()
            val logFiles = logStore.listFiles()
            if (logFiles.isEmpty()) {
                RemoteLog.error { "There is no files found in the log directory." }
            } else {
                // Files are uploaded one by one and grouped by result; for example, 5 files with 3
                // successes gives dispatchCount(4, 5, 2, false).
                val results = logFiles.groupByTo(mutableMapOf()) { uploadFile(it) }
                val successes = results[true]
                val failures = results[false]
                NetworkStats.dispatchCount(4, logFiles.size, failures?.size ?: 0, false)
                if (!successes.isNullOrEmpty()) {
                    if (deleteUploaded) {
                        // 删除上传成功的文件
                        successes.forEach {
                            if (it.delete().not()) {
                                // 如果删除失败，标记为已上传
                                logStore.markUploaded(it)
                            }
                        }
                    } else {
                        // 标记日志文件已经上传
                        successes.forEach(logStore::markUploaded)
                    }
                }
                RemoteLog.info { "Log upload finished!"  }
            }
        } catch (e: Throwable) {
            // Errors are swallowed here, so the calling loop in LogUploadJob keeps running.
            e.printStackTrace()
        }
    }
}
