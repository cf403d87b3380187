/*
 * Runs one command through a spawned sh process and returns its stdout text, or null if an
 * Exception is thrown. The command goes in on stdin, which is then closed. readAll reads stdout
 * while a separate thread drains stderr. Leftover stdout is discarded so the shell can exit before
 * waitFor and destroy. The failure paths close whichever streams were opened and kill the process,
 * and Throwables that are not Exceptions are rethrown.
 */
package app.shell

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException

object ShellExecutor {
    /**
     * 执行 Shell 命令.
     *
     * @param command 要执行的命令
     * @return 输出文本
     */
    @JvmStatic
    fun runShell(command: String): String? {
        var bos: BufferedOutputStream? = null
        var bis: BufferedInputStream? = null
        var process: Process? = null
        return try {
            // The command is fed to sh through stdin rather than as an exec argument, so the shell
            // parses it.
            process = Runtime.getRuntime().exec("sh")
            bos = BufferedOutputStream(process.outputStream)
            bis = BufferedInputStream(process.inputStream)
            // stderr is read on its own thread and thrown away, so the shell never blocks writing to it.
            val err = process.errorStream
            Thread {
                try {
                    err.use {
                        val skip = ByteArray(512)
                        while (it.read(skip) >= 0) {
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
            bos.write(command.toByteArray(charset("UTF-8")))
            bos.write('\n'.code)
            bos.flush()
            // Closing stdin signals end of input, so the shell exits after this one command.
            bos.close()
            // read the process output
            val out = readAll(bis)
            // Output past what readAll returns is read and dropped, so the shell can finish writing and exit.
            val rest = ByteArray(512)
            // Ends only when read returns -1, after the shell closes stdout.
            while (bis.read(rest) >= 0) {
            }
            process.waitFor()
            try {
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process.destroy()
            out
        } catch (e: Exception) {
            if (bos != null) {
                try {
                    bos.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            if (bis != null) {
                try {
                    bis.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            process?.destroy()
            null
        } catch (t: Throwable) {
            if (bos != null) {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (bis != null) {
                try {
                    bis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            process?.destroy()
            throw t
        }
    }

    @JvmStatic
    fun readAll(`is`: BufferedInputStream): String {
        val buffer = ByteArray(512)
        val sb = StringBuilder()
        try {
            var count: Int
            do {
                // Reads continue only while one fills the full 512 bytes: 512 then 200 gives 712
                // bytes, while a first read below 512 stops at once.
                count = `is`.read(buffer)
                if (count > 0) {
                    sb.append(String(buffer, 0, count, charset("UTF-8")))
                }
            } while (count >= 512)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }
}
