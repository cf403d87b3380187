/*
 * Deferred startup work for MainActivity, run when the main thread's queue goes idle: an
 * active-time upload for a signed-in user, observing the pay component's load state, setting
 * FLogger's timestamp format and per-user log file, then starting the base init requests. Every
 * path returns false, so the queue removes the handler after one run.
 */
package app.main.handlers

import android.os.MessageQueue
import app.account.AppServices
import app.background.tasks.ActiveTimeUploader
import request.launchRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.log3.appBaseInitTask
import app.log3.FLogger
import app.log3.ResetFlagJob
import app.log3.UserDataSyncJob
import app.storage.paths.StoragePaths
import com.norrira.lite.main.view.act.MainActivity
import androidx.lifecycle.LiveData
import app.main.handlers.SearchHistoryDaoImpl as PayReadyObserver
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MainIdleHandler(private val activity: MainActivity) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val defaultTabIndex = MainActivity.DEFAULT_TAB_INDEX

        val accountService = AppServices.accountService
        val userToken = accountService.getUserId()
        if (!userToken.isEmpty()) {
            // Skipped when the user id is empty. The job runs on IO inside the view model's scope,
            // so it is cancelled when that view model is cleared.
            activity.mainViewModel.viewModelScope.launch(Dispatchers.IO, block = ActiveTimeUploader(userToken, activity.mainViewModel, null) as suspend CoroutineScope.() -> Unit)
        }

        val payManager = AppServices.userService.createTabView(activity)
        activity.ylPay = payManager
        if (payManager.loggedIn) {
            val loadState = payManager.loadState as LiveData<Boolean>
            // The activity is the lifecycle owner, so the observer is removed when the activity is
            // destroyed.
            loadState.observe(activity, PayReadyObserver(activity, loadState))
        }

        val logger = FLogger
        FLogger.dataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
        FLogger.dataFormat.timeZone = TimeZone.getDefault()

        val logDir = StoragePaths.logDir
        StoragePaths.ensureDir(logDir)
        // No separator is inserted, so user id 42 gives logDir immediately followed by 42_log.txt.
        FLogger.logFile = File(StringBuilder(logDir).append(accountService.getUserId()).append("_log.txt").toString())

        if (!FLogger.logFile.exists()) {
            FLogger.logFile.createNewFile()
        }

        launchRequest(UserDataSyncJob(null), ResetFlagJob(null)) { appBaseInitTask() }

        val logFile = FLogger.logFile
        if (!logFile.exists()) {
            return false
        }

        val fileTime = logFile.lastModified()
        val oneDayMs = 86400000L
        // A file last written 86,400,000 ms (24 hours) ago or earlier is reset. For example, a
        // 25-hour-old file is reset and a 23-hour-old one is only flushed. A lastModified of 0
        // never resets.
        if (fileTime > 0L && System.currentTimeMillis() - fileTime >= oneDayMs) {
            logger.resetLogFile()
        } else {
            logger.flushIfNeeded()
        }
        return false
    }
}
