/*
 * Sets up the APM logging SDK by building an XLog file config for the APM log directory, adding
 * the production logger config and a shared executor, and calling ApmSdk.init. runCatching
 * discards any failure, so startup goes on.
 */
package app.bootstrap

import android.content.Context
import app.base.ServiceBase
import com.common.support.apm.xlog.XLog
import common.AppInstallId
import app.common.util.AppState
import app.common.util.GlobalExecutor
import app.crypto.StringDecryptor
import env.LogEnv
import app.log2.ApmLogHolder
import app.sdk.ApmSdk
import app.sdk.SdkConfig
import app.account.AppServices
import java.util.concurrent.Executors

/**
 * Initializes the APM log SDK with file logging
 */
class LogInitTask(val mContext: Context) : ServiceBase() {

    /**
     * These are decrypted when the task is constructed, outside runCatching, so a failure here is
     * not caught by run().
     */
    val mLogTag = StringDecryptor.decrypt(-8927590297411L)
    val mLogAppKey = StringDecryptor.decrypt(-8953360101187L)
    val mLogVersion = StringDecryptor.decrypt(-8987719839555L)

    override fun run() {
        runCatching {
            val aapLogNamePrefix = StringDecryptor.decrypt(-9129453760323L)
            val aapLogDir = ApmLogHolder.apmLogDir
            // The !! throws if the directory has no path; runCatching absorbs that and init is
            // skipped.
            val directory = aapLogDir.value.path!!
            val fileLoggerConfig = XLog.Builder()
                    .path(directory)
                    .mode(2)
                    .namePrefix(aapLogNamePrefix)
                    .build()

            val loggerConfig = LogEnv.pro

            // Reuses GlobalExecutor.executor when it is set; otherwise it creates a five-thread
            // scheduled pool and stores it there for later users.
            val sdkConfig = SdkConfig.Builder()
                    .loggerConfig(loggerConfig)
                    .executor(
                            GlobalExecutor.executor
                                    ?: Executors.newScheduledThreadPool(5)
                                    .also { exec -> GlobalExecutor.executor = exec }

                    )
                    .fileLogConfig(fileLoggerConfig)

            val config = sdkConfig.build()

            ApmSdk.init(mContext, mLogAppKey, mLogTag, mLogVersion, AppInstallId.generate(), config, AppState.tag, AppServices.accountService.getUserId(), StringDecryptor.decrypt(-9318432321347L))
        }

    }
}
