/*
 * LogFileStore answers XLog.SUFFIX, the ending XLog gives every file it writes.
 */
package com.common.support.apm.xlog

/**
 * The file-name ending of the log files a LogFileLister subclass lists.
 */
interface LogFileNameFilter {
    val suffix: String
}
