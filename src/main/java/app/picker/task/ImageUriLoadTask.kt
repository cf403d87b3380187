/*
 * Decodes the image behind one content Uri on a background thread with MultiTypeObserver and hands
 * its result items to a callback on the main thread.
 */
package app.picker.task

import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import gallery.BitmapDecoder as MultiTypeObserver
import com.app.selectPicture.activity.AllImagesActivity
import java.io.FileNotFoundException

class ImageUriLoadTask(activity: AllImagesActivity, private val callback: ((Array<MultiTypeObserver.Result>?) -> Unit)?)
    : AsyncTask<Uri, Int, Array<MultiTypeObserver.Result>>() {

    val context: Context = activity

    override fun doInBackground(vararg params: Uri?): Array<MultiTypeObserver.Result>? {
        // Only the first Uri is used; a parse result other than 0, or any exception, yields null.
        if (params.isNotEmpty()) {
            val uri = params[0]
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val multiTypeObserver = MultiTypeObserver()
                val ret = multiTypeObserver.parse(inputStream)
                if (ret == 0) {
                    return multiTypeObserver.items?.toTypedArray()
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onPostExecute(result: Array<MultiTypeObserver.Result>?) {
        super.onPostExecute(result)
        // The callback gets null on any failure, and the item array on success.
        callback?.invoke(result)
    }

}
