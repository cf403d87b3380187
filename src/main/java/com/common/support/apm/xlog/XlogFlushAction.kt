/*
 * When invoked as a no-argument function, flushes the xlog appender and lazily logs whether the
 * flush worked. If it failed, it reports "Xlog flush failed!" through ApmSdk.
 */
package com.common.support.apm.xlog

import app.monitor.report.LogBuffer
import app.remote.RemoteLog.info as logLazy
import app.sdk.ApmSdk

object XlogFlushAction : () -> Unit {

    override fun invoke() {
        val flushResult = LoginCredentials.xlog.appenderFlush(true)
        // Log Block
        logLazy {
            "Before upload. Is the flush operation successful? $flushResult"
        }
        if (flushResult.not()) {
            ApmSdk.log(LogBuffer.Factory.create("Xlog flush failed!", 4, 0, 0, 0))
        }
    }
}
