/*
 * Deletes depth first, children before their parent. An unreadable directory lists as null and is
 * skipped. The result reports only whether the top directory itself was removed.
 */
package app.io

import java.io.File

/**
 * Written from its caller (CacheClearTask): deleteDir removes a directory with everything in it.
 */
object FileUtils {
    fun deleteDir(dir: File): Boolean {
        dir.listFiles()?.forEach { if (it.isDirectory) deleteDir(it) else it.delete() }
        return dir.delete()
    }
}
