/*
 * Deletes formatted files from the directory in LoginCredentials.directoryPath, passing a limit of
 * 15, and does nothing if the path is empty or is not an existing directory.
 */
package com.common.support.apm.xlog

import java.io.File
import util.clearFormatFileInDirectorySuspend

class CacheDirectoryCleaner {

    suspend fun clean() {
        val logDirString: String = LoginCredentials.directoryPath
        if(logDirString.isEmpty()) return
        val directory = File(logDirString)
        if(directory.exists().not() || directory.isDirectory.not()) return
        val maxDuration = 15
        // do clean
        directory.clearFormatFileInDirectorySuspend(maxDuration)
    }
}
