package com.common.support.apm.xlog

import logger.logLazy
import report.LogEvent
import app.sdk.ApmSdk

object XlogFlushAction : () -> Unit {

    override fun invoke() {
        val flushResult = LoginCredentials.xlog.appenderFlush(true)
        // Log Block
        logLazy {
            "Before upload. Is the flush operation successful? $flushResult"
        }
        // A failed flush is only reported as an event, never thrown.
        if (flushResult.not()) {
            ApmSdk.log(LogEvent.create("Xlog flush failed!", 4))
        }
    }
}
