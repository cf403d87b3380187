/*
 * Lists the pending log files through LogFileLister, using the .xlog ending.
 */
package com.common.support.apm.xlog

import java.io.File

/**
 * The log files waiting for upload: the non-empty .xlog files of the log directory. A file that
 * was uploaded but could not be deleted is renamed, so that it is not listed again.
 */
internal class LogFileStore(logDir: File) : LogFileLister(logDir), LogFileNameFilter {

    override val suffix: String = XLog.SUFFIX

    fun listFiles(): List<File> = listLogFiles()

    fun markUploaded(file: File) {
        // Appending the suffix turns, for example, x.xlog into x.xlog.uploaded, so the name no
        // longer ends in .xlog.
        file.renameTo(File(file.path + ".uploaded"))
    }
}
