/*
 * Holds the SDK's app identity fields and the shared network and logging components, which are
 * filled in by init and then used by log. Before initialized is true, log parks each message in
 * pendingLogs. After that, it sends the message to the remote reporter and flushes anything
 * buffered. config, okHttpClient and loggerImpl are lateinit, so init must run before they are
 * read. init resolves the device id and builds one OkHttpClient. It passes that client to
 * monitoring, config loading, network detection and log upload, then sets initialized and logs how
 * long it took.
 */
package app.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import analytics.TraceContextInterceptor
import com.common.support.apm.netdetector.DefaultNetDetector
import com.common.support.apm.xlog.LoginCredentials
import com.common.support.sailfish_commons.logmodels.CustomLogModel
import app.config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.lifecycle2.AppForegroundMonitor
import app.log.remote.RemoteLogReporter
import logupload.ContributionBinding
import logupload.LogUploadRequest
import app.monitor.report.LogBuffer
import app.monitor.report.MonitorReportLoop
import app.monitor.report.MonitorReporter
import app.monitor.report.NetworkStats
import okhttp3.OkHttpClient
import app.melreren.client.MelrerenSetup
import telemetry.HostList
import java.lang.ref.WeakReference
import java.util.UUID

object ApmSdk {

    /**
     * replay = 1 keeps the last emitted value, so a collector that subscribes late still receives
     * it.
     */
    val eventFlow = MutableSharedFlow<Boolean>(replay = 1)

    //会话id, 跟随SDK初始化生成,不同app形成的id大概率不相同
    val sessionId: String =
        System.currentTimeMillis().toString() + "-" + UUID.randomUUID().toString().replace("-", "")

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others that were
     * launched here.
     */
    val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))

    lateinit var config: SdkConfig
        private set

    /**
     * Holds the application context without keeping it alive; get() returns null until init runs.
     */
    var appContext: WeakReference<Context> = WeakReference<Context>(null)
        private set

    // 业务
    @JvmField
    var appId: String = ""

    @JvmField
    var appKey: String = ""

    @JvmField
    var appSecret: String = ""

    @JvmField
    var versionName: String = ""

    @JvmField
    var channel: String = ""

    @JvmField
    var dirty = false

    @JvmField
    var deviceId: String = ""

    @JvmField
    var uniqueId: String = ""

    @JvmField
    var appNameSpace: String = ""

    /**
     * Collects messages that were logged before init finished.
     */
    val pendingLogs = LogBuffer()

    /**
     * The current message is sent before the buffered ones, so earlier buffered messages reach the
     * sink after it.
     */
    fun log(msg: CustomLogModel) {
        if (initialized) {
            loggerImpl.sink.accept(msg)
            if (!pendingLogs.isEmpty()) {
                pendingLogs.drain().forEach {
                    loggerImpl.sink.accept(it)
                }
            }
        } else {
            synchronized(pendingLogs) { pendingLogs.logs.add(msg) }
        }
    }

    @SuppressLint("HardwareIds")
    @Synchronized
    fun init(
        context: Context,
        appId: String,
        appKey: String,
        appSecret: String,
        channel: String,
        config: SdkConfig,
        deviceId: String = "",
        uniqueId: String = "",
        appNameSpace: String = ""
    ) {

        val start = System.currentTimeMillis()

        val ctx = context.applicationContext
        dirty = false
        appContext = WeakReference(ctx)
        this.appId = appId
        this.appKey = appKey
        this.appSecret = appSecret
        // Falls back to an empty string when the package is not found or its versionName is null.
        versionName = try {
            val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        this.channel = channel
        this.config = config
        // A non-empty argument is saved under "device_id" and replaces any stored id. Otherwise
        // the stored id is reused, or a new one is created: a 36-character UUID minus its four
        // dashes, 32 characters, which is saved for later runs.
        this.deviceId = if (deviceId.isNotEmpty()) {
            ctx.getSharedPreferences("melreren_sp", Context.MODE_PRIVATE)
                .edit {
                    putString("device_id", deviceId)
                }
            deviceId
        } else {
            ctx.getSharedPreferences("melreren_sp", Context.MODE_PRIVATE)
                .run {
                    val recordDeviceId = getString("device_id", null)
                    recordDeviceId ?: UUID.randomUUID().toString().replace("-", "").also {
                        edit {
                            putString("device_id", it)
                        }
                    }
                }
        }

        // An empty argument keeps the current uniqueId, which starts as "".
        if(uniqueId.isNotEmpty()){
            this.uniqueId = uniqueId
        }

        this.appNameSpace = appNameSpace

        AppForegroundMonitor.instance.init()

        MelrerenSetup.init(ctx, appId, appSecret, this.deviceId, config.executor)
        // 初始化OKHTTPclient
        okHttpClient = MelrerenSetup.createClient(
            HostList.hosts().toTypedArray(),
            TraceContextInterceptor()
        ).build()

        // 初始化网络监控
        val monitor = MonitorReporter(okHttpClient)
        NetworkStats.monitorReport = monitor

        //启动监控上报的循环器
        MainScope().launch(Dispatchers.IO) {
            MonitorReportLoop(monitor).run(this)
        }


        // 初始化基础配置
        ConfigManager.init(ctx, okHttpClient)
        // Starts detection unless a detection job is already active
        DefaultNetDetector(okHttpClient).start()

        // Uses the first host from HostList; an empty list would throw here.
        ContributionBinding.init(
            model = LogUploadRequest(okHttpClient, HostList.hosts()[0], appId, appNameSpace)
        )

        LoginCredentials.init(appContext, config.fileLogConfig, scope)

        // loggerImpl is assigned before initialized becomes true, so log() never reaches the sink
        // before the reporter exists.
        loggerImpl = RemoteLogReporter(appContext, config.fileLogConfig.level)
        telemetry.TracingFlags.init(config.loggerConfig, loggerImpl)

        ConfigManager.addConfigChangedListener(HostListUpdater)

        initialized = true
        scope.launch {
            flowEmitCoroutine()
        }
        val costTime = System.currentTimeMillis() - start
        // The elapsed milliseconds go out through log(), which also flushes any messages buffered
        // during init.
        val initInfo = LogBuffer.Factory.create("", 1, 0, 0, 0).apply { addParams("initSpendTime", costTime) }
        log(initInfo)
    }

    @SuppressLint("StaticFieldLeak")
    lateinit var okHttpClient: OkHttpClient


    lateinit var loggerImpl: RemoteLogReporter

    var initialized = false

}
