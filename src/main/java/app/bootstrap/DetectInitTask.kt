/*
 * Starts the ATD detection SDK at launch and, if init returns code 0, runs all ten detection steps
 * once. It stores the DetectResult on AtdSdk and as JSON in GlobalString, and starts a background
 * loop over three of the steps only on the first call. The SecModel from that first pass is then
 * given an install id, device tag, user id and version, and is sent to the APM sink when ApmSdk is
 * initialized and the log config allows it. Exceptions are logged through ApmSdk when possible,
 * never rethrown.
 */
package app.bootstrap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import app.atd.DetectStep as AbsStep
import app.atd.AtdSdk
import app.atd.DetectDispatcher
import app.atd.detectLoop
import app.base.ServiceBase
import com.common.support.atd.DetectResult
import com.common.support.atd.base.Env
import com.common.support.sailfish_commons.logmodels.SecModel
import common.AppInstallId
import app.common.util.AppState
import app.common.util.GlobalString
import app.common.util.toJson2
import app.config.ConfigManager
import app.crypto.StringDecryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.sdk.ApmSdk
import app.account.AppServices
import steps.AppStep
import steps.CountStep
import steps.DeviceStep
import steps.ExtraStep
import steps.NetworkStep
import steps.PackageStep
import steps.ProcessStep
import steps.StorageStep
import steps.SystemStep
import app.text.StringUtils
import virtual.VirtualPackageStep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps no state except the lazy timeFormat; its results go to AtdSdk, GlobalString and the APM
 * sink.
 */
class DetectInitTask(val context: Context) : ServiceBase() {
    
    override fun run() {
        val appContext = context
        
        try {
            val initResult = AtdSdk.init(appContext, Env.PRO)
            // Only code 0 leads to detection. initDetectSdk sets AtdSdk.detectResult before it
            // returns normally, so the !! in the JSON step holds on that path.
            if (initResult.code == 0) {
                // SDK initialized successfully, now start detection
                initDetectSdk(appContext)
                
                // Store the detection result as JSON in GlobalString.currentValue
                GlobalString.currentValue = toJson2(DetectResult::class.java, AtdSdk.detectResult!!)
            } else {
                // SDK initialization failed, log error
                val errorLog = StringDecryptor.decrypt(-7046394621763L) + initResult.code +
                               StringDecryptor.decrypt(-7213898346307L) + initResult.message + "}"
                // When ApmSdk is not initialized, the failure is not recorded anywhere.
                if (ApmSdk.initialized) {
                    ApmSdk.loggerImpl.logError(errorLog)
                }
            }
        } catch (e: Exception) {
            // A failure while building or writing the log line is swallowed, so run() still
            // returns normally.
            try {
                val errorLog = StringDecryptor.decrypt(-7269732921155L) + e.stackTraceToString()
                if (ApmSdk.initialized) {
                    ApmSdk.loggerImpl.logError(errorLog)
                }
            } catch (ignored: Throwable) {
                // Ignore logging errors
            }
        }
    }
    
    /**
     * Initializes and starts the detection steps, collects security info and reports it
     */
    private fun initDetectSdk(context: Context) {
        // Check if running on main thread
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            // This is an Exception, so it reaches run()'s catch: on the main thread nothing is
            // detected and only the stack trace is logged.
            throw IllegalAccessException("Only worker thread can init and start ATD SDK！")
        }
        
        // Build detection steps
        val step1 = DeviceStep(context)
        // Each step object is built once and shared, so DeviceStep, PackageStep and ProcessStep
        // serve both the one-off pass and the background loop.
        val step2 = NetworkStep(context)
        val step3 = AppStep(context)
        val step4 = SystemStep(context)
        val step5 = PackageStep(context)
        val step6 = CountStep()
        val step7 = ProcessStep(context)
        val step8 = VirtualPackageStep(context)
        val step9 = StorageStep(context)
        val step10 = ExtraStep()
        
        // All steps for the first DetectDispatcher
        val allSteps: MutableList<AbsStep> = mutableListOf(
            step1, step2, step3, step4, step5, step6, step7, step8, step9, step10
        )
        
        // Steps for the background detection loop
        val nonBgSteps: MutableList<AbsStep> = mutableListOf(
            step1, step5, step7
        )
        
        // Get package info
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // A NameNotFoundException here would propagate to run()'s catch.
        val versionName = packageInfo.versionName
        
        // First dispatch: collect all security info
        val startTime = System.currentTimeMillis()
        var smod = SecModel()
        
        // Gives milliseconds and a numeric offset such as +0800 in the device's default zone. The
        // value set from it is later replaced by timeFormat's output at report time.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
        df.timeZone = TimeZone.getDefault()
        smod.version = versionName
        smod.time = df.format(Date(startTime))
        
        var ret4atd = DetectResult()
        ret4atd.f = 2
        ret4atd.a17 = "1.0.6-beta02"
        // The start time in epoch milliseconds, the same instant that is formatted into smod.time.
        ret4atd.a18 = startTime
        
        // The dispatcher gets smod and ret4atd together, so a20 is copied from smod.version only
        // after dispatchNext() returns.
        val d = DetectDispatcher(allSteps, smod, ret4atd)
        d.dispatchNext()
        
        ret4atd.a20 = smod.version
        
        // Published before the loop starts, so run() serializes this object and the loop updates
        // the same one.
        AtdSdk.detectResult = ret4atd
        
        // Start async detection loop only once
        val alreadyStarted = synchronized(AtdSdk) {
            // The check-and-set runs under the AtdSdk monitor, so only the first caller starts the
            // loop, even with repeated or concurrent runs.
            if (AtdSdk.started) return@synchronized true
            AtdSdk.started = true
            false
        }
        
        if (!alreadyStarted) {
            // A fresh SecModel for the loop, but the same ret4atd that AtdSdk.detectResult holds.
            val dispatcher = DetectDispatcher(nonBgSteps, SecModel(), ret4atd)
            val scope = MainScope()
            // The work runs on Dispatchers.IO. Nothing here cancels the scope, so the loop lasts
            // as long as detectLoop keeps going.
            scope.launch(Dispatchers.IO, block = { detectLoop(scope, dispatcher, ret4atd) })
        }

        // appInstallS

        var appInstallS = smod.appInstallS
        // An empty install id is replaced with a newly generated one; a value already set by the
        // steps is kept.
        if (appInstallS.isEmpty()) {
            appInstallS = AppInstallId.generate()
        }
        smod.appInstallS = appInstallS

        // AppState.tag holds the device id that DeviceIdInitTask stores.
        smod.iden = AppState.tag

        smod.time = timeFormat.format(Date(System.currentTimeMillis()))

        smod.userId = AppServices.accountService.getUserId()

        // Re-read through AppState.appContext, replacing the version taken from the passed
        // context.
        smod.version = AppState.appContext.packageManager.getPackageInfo(AppState.appContext.packageName, 0).versionName

        // Report the security model to the APM logger
        if (ApmSdk.initialized) {
            val processor = ApmSdk.loggerImpl
            val config = ConfigManager.logConfig
            // Only a value of 1 sends the model; otherwise smod is filled in but not reported.
            if (config.commLogSecReportTag == 1) {
                // Fill in fields that are still empty
                if (StringUtils.isEmpty(smod.iden)) {
                    // The SDK's deviceId is preferred; if it is empty, uniqueId is used instead.
                    smod.iden = if (StringUtils.isEmpty(ApmSdk.deviceId)) ApmSdk.uniqueId else ApmSdk.deviceId
                }
                if (StringUtils.isEmpty(smod.userId)) {
                    smod.userId = ApmSdk.deviceId
                }
                if (StringUtils.isEmpty(smod.version)) {
                    // If get() returns null, the version stays empty.
                    val ctx = processor.context.get()
                    if (ctx != null) {
                        try {
                            val pi = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
                            smod.version = pi.versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            smod.version = ""
                        }
                    }
                }
                if (StringUtils.isEmpty(smod.device)) {
                    // For example, device x1, model M2 and API 33 give "x1 M2(Api 33)".
                    smod.device = Build.DEVICE + " " + Build.MODEL + "(Api " + Build.VERSION.SDK_INT + ")"
                }
                if (StringUtils.isEmpty(smod.time)) {
                    // Uses the processor's own date format, not timeFormat.
                    smod.time = processor.dateFormat.format(Date())
                }
                processor.sink.accept(smod)
            }
        }
        
        toJson2(SecModel::class.java, smod)
    }
    
    /**
     * Created on first access and then reused by this instance; its zone is the device default at
     * that moment.
     */
    val timeFormat by lazy {
        SimpleDateFormat(StringDecryptor.decrypt(-9971267350339L), Locale.ENGLISH).apply {
            timeZone = TimeZone.getDefault()
        }
    }

}
