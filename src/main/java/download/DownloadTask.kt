/*
 * execute reads url once and names the file. It then makes a blocking OkHttp call on a new thread
 * and posts the outcome to the main looper. listener is read only when that post runs, so it may
 * change until then. All tasks share one client.
 */
package download

import android.os.Handler
import android.os.Looper
import app.ui.callback.ResultCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads url into dir on a background thread and reports on the main thread to listener:
 * onResult(filePath, true) once the file is written, onResult(filePath, false) on any failure.
 * The file is named after the last path segment of the url. The second constructor flag is kept
 * as the caller passes it; nothing here reads it.
 */
class DownloadTask(val dir: File, val flag: Boolean) {
    var listener: ResultCallback<Any>? = null
    var url: String? = null

    fun execute() {
        // With no url set, nothing starts and the listener is never called.
        val link = url ?: return
        // For .../img/a.png?v=2 the name is a.png: the text after the last slash, cut at the first
        // question mark.
        val file = File(dir, link.substringAfterLast('/').substringBefore('?'))
        Thread {
            val ok = try {
                client.newCall(Request.Builder().url(link).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post { listener?.onResult(file.absolutePath, ok) }
        }.start()
    }

    companion object {
        private val client = OkHttpClient()
    }
}
