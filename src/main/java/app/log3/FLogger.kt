/*
 * Collects error records for a file-backed log and periodically uploads that log. logRoomError and
 * logError build an FLogModel only while enabled is true and stamp it with session, device and
 * network details. They then add it to the shared cache, where isWriting allows at most one IO
 * flush coroutine to be launched at a time. flushIfNeeded runs on a timer, trims the file once it
 * passes 1 MiB, and starts the upload tasks. logFile and dataFormat are lateinit and must be
 * assigned before any logging or flushing.
 */
package app.log3

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.account.AppServices
import app.base.error.launchWhenStarted
import app.common.util.AppState
import app.common.util.DeviceInfo
import app.ui3.toLongOrDefault
import com.norrira.lite.app_base.model.FLogModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.Logger
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

object FLogger {

    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads;
     * while it is false, both log methods return before building anything.
     */
    @Volatile
    @JvmField var enabled = false
    /**
     * Set to true by enqueue when it launches a flush; while it stays true, later enqueues only
     * append to cache.
     */
    val isWriting = AtomicBoolean(false)
    /**
     * Pending records, appended only while holding the FLogger lock.
     */
    val cache = ArrayList<FLogModel>()
    lateinit var dataFormat: SimpleDateFormat
    lateinit var logFile: File
    @JvmField var job : Job? = null

    /**
     * Deletes the log and creates an empty file at the same path; it shares the FLogger lock, so
     * it cannot run while flushIfNeeded checks or rotates the file.
     */
    @Synchronized
    fun resetLogFile() {
        val fileName = logFile.path
        logFile.delete()
        logFile = File(fileName)
        logFile.createNewFile()
    }

    // Keeps at most the first 1 MiB of the log by copying it into a temp file that replaces the log
    private fun rotateLogFile() {
        val fileName = logFile.path
        val cacheFile = File(logFile.path + '_')
        var input: FileChannel? = null
        var output: FileChannel? = null
        var fosCache: FileOutputStream? = null
        try {
            if (cacheFile.exists())
                cacheFile.delete()
            cacheFile.createNewFile()
            input = RandomAccessFile(fileName, "r").channel
            fosCache = FileOutputStream(cacheFile)
            output = fosCache.channel
            // The loop copies in 1 KiB reads, writing each chunk at the offset reached so far,
            // until it has copied 1,048,576 bytes (at most 1024 reads) or reaches end of file.
            val cost = 1024L * 1024
            var bytesTransferred: Long = 0
            val buffer = ByteBuffer.allocate(1024)
            var c = 0
            while (bytesTransferred < cost && c != -1) {
                c = input.read(buffer)
                buffer.flip()
                output.write(buffer, bytesTransferred)
                buffer.clear()
                bytesTransferred += c
            }
            // The temp file, whose path is the log path plus an underscore, takes over the log's
            // path once the original is deleted.
            logFile.delete()
            logFile = File(fileName)
            cacheFile.renameTo(logFile)
        } catch (e: Exception) {
            Logger.forTag("FLog").error(e)
        } finally {
            input?.close()
            output?.close()
            fosCache?.close()
        }
    }

    /**
     * Fills fields only when a logged-in user is present; otherwise the record is enqueued with
     * none of these fields set.
     */
    private fun fillLogInfo(logModel: FLogModel) {
        val userInfoModel = AppServices.accountService.getLoginLiveData().value
        if (userInfoModel != null) {
            try {
                logModel.log.time = dataFormat.format(Date(System.currentTimeMillis()))
                logModel.log.user_id = userInfoModel.id.toLongOrDefault()
                logModel.log.user_idx = userInfoModel.prettyId.toLongOrDefault()
                logModel.log.app_version = AppState.appContext.packageManager
                    .getPackageInfo(AppState.appContext.packageName, 0).versionName
                logModel.log.platform = "Android ${Build.VERSION.RELEASE}"
                val simCard =
                    (AppState.appContext.applicationContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simState == TelephonyManager.SIM_STATE_READY
                logModel.log.operator = "${DeviceInfo.getDeviceModel()}(SIM:$simCard)"
                logModel.log.network_type = DeviceInfo.getNetworkType().toString()
                // Short-circuits: an INFO record is marked available without probing, but the
                // shown callers set ERROR, so the hosts are probed in order until one answers.
                logModel.log.network_available =
                    (logModel.log.level == "INFO") || DeviceInfo.isReachable("www.1688.com")
                        || DeviceInfo.isReachable("8.8.8.8")
                        || DeviceInfo.isReachable("api.norrira.live")
            } catch (e: NumberFormatException) {
                Logger.forTag("FLog").error(e)
            }
        }
    }

    @Synchronized
    internal fun flushIfNeeded() {
        // An empty file returns with no upload. Example: a 1,500,000-byte log exceeds 1,048,576
        // bytes, so it is cut to its first 1 MiB before the upload starts.
        val s = logFile.length()
        if (logFile.length() == 0L)
            return
        if (s > 1024 * 1024)
            rotateLogFile()
        // The block runs the upload-status request and then the file upload, one after the other.
        launchWhenStarted(emptyBeanJob(), block = { appBaseInitTask(); logFileUploadTask() })
    }

    fun logRoomError(tag: String, message: String, roomId: String, roomIdx: String) {
        if (!enabled)
            return
        val logModel = FLogModel()
        logModel.log.level = "ERROR"
        logModel.log.clientLogType = "Lite"
        logModel.log.tag = tag
        logModel.log.message = message
        logModel.log.room_id = roomId
        logModel.log.room_idx = roomIdx
        fillLogInfo(logModel)
        enqueue(logModel)
    }

    fun logError(tag: String, message: String) {
        if (!enabled)
            return
        val logModel = FLogModel()
        logModel.log.clientLogType = "Lite"
        logModel.log.level = "ERROR"
        logModel.log.tag = tag
        logModel.log.message = message
        fillLogInfo(logModel)
        enqueue(logModel)
    }

    private fun enqueue(model: FLogModel) {
        // The append happens under the lock, but list is cache itself, not a copy.
        val list = synchronized(this) {
            cache.add(model)
            cache
        }
        Logger.forTag("FLOG").info("isWriting = ${isWriting.get()},writeIfNotWriting Cache.size = ${list.size}")
        // Only the caller that flips isWriting from false to true launches a flush, on a newly
        // created MainScope using the IO dispatcher.
        if (!isWriting.compareAndSet(false, true))
            return
        MainScope().launch(Dispatchers.IO) { flushLogs() }
    }
}
