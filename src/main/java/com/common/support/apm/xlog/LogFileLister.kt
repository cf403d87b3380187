/*
 * Lists the non-empty regular files in logDir whose names start with the configured log prefix and
 * end with the subclass's suffix. It returns an empty list when the directory is missing, is a
 * file, or cannot be read.
 */
package com.common.support.apm.xlog

import java.io.File

abstract class LogFileLister(
    val logDir: File
) {
    fun listLogFiles(): List<File> {
        return if (!logDir.exists() || logDir.isFile || !logDir.canRead()) {
            emptyList()
        } else {
            // Subclasses must also implement LogFileNameFilter, because the filter casts this to
            // it to read suffix. A null from listFiles also yields an empty list.
            logDir.listFiles()?.filterTo(mutableListOf()) { file ->
                file.isFile
                        && file.length() > 0
                        && (this as LogFileNameFilter).run {
                    file.name.startsWith(LoginCredentials.fileLogConfig.prefix)
                            && file.name.endsWith(suffix)
                }
            } ?: mutableListOf()
        }
    }
}
