/*
 * Drains FLogger's shared cache into its log file in batches, creating the file and its parent
 * folders first if needed. Each pass copies the cache under a lock on FLogger, turns the entries
 * into JSON joined by blank lines, appends them to the file, removes exactly those entries and
 * waits one second. isWriting is set back to false only once the cache is empty.
 */
package app.log3

import app.common.util.JsonUtil
import com.norrira.lite.app_base.model.FLogModel
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.delay
import app.log.Logger
import app.log3.FLogger.cache
import app.log3.FLogger.isWriting
import app.log3.FLogger.logFile

suspend fun flushLogs() {
    if (!logFile.exists()) {
        logFile.parentFile?.mkdirs()
        logFile.createNewFile()
    }
    // Entries added while a pass is running are not in its copy, so removeAll keeps them and the
    // next pass writes them.
    while (cache.size > 0) {
        val cacheCopy: MutableList<FLogModel> = ArrayList<FLogModel>()
        synchronized(FLogger) {
            cacheCopy.addAll(cache)
        }
        Logger.logger("FLOG").log("Cache.size = ${cache.size}, Thread = ${Thread.currentThread().name}")
        val jsonList = cacheCopy.map { it: FLogModel ->
            JsonUtil.toJson(FLogModel::class.java, it)
        }
        val joinedStr = jsonList.joinToString(separator = "\r\n\r\n", postfix = "\r\n\r\n")
        if (!logFile.canWrite() || joinedStr.isEmpty()) {
            Logger.logger("FLog")
                .warn("can not write or data is empty, logFile.canWrite = ${logFile.canWrite()} , data = $joinedStr")
        } else {
            var writer: BufferedWriter? = null
            try {
                writer = BufferedWriter(FileWriter(logFile, true))
                writer.write(joinedStr)
                writer.flush()
            } catch (e: IOException) {
                Logger.logger("FLog").error(e)
            } finally {
                writer?.close()
            }
        }
        // This runs even when the write was skipped or threw, so that batch leaves the cache
        // either way.
        synchronized(FLogger) {
            cache.removeAll(cacheCopy)
        }
        delay(1000)
        Logger.logger("FLOG").log("after remove Cache.size = ${cache.size}")
    }
    isWriting.compareAndSet(true, false)
}
