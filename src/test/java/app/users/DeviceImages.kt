/*
 * Serves MediaStore image rows to Robolectric from the files that add copies onto the device. The
 * companion list files is the only source for every query. A row's id is its list position plus
 * one, and a URI whose last segment is a number narrows the result to that row. The provider is
 * registered under MediaStore.AUTHORITY on the first add, and later adds only grow the list it
 * reads.
 */
package app.users

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The device's pictures as MediaStore serves them (authority "media"): the list the picker's
 * loader asks for, and the file path and type of one picture. Each is a PNG file on the device.
 */
class DeviceImages : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // A null projection falls back to the two columns _ID and DATA.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        // A missing or non-numeric last segment gives null, and then every file is returned. For a
        // URI ending in /2, only the second file added is returned. An id past the end of the list
        // gives an empty cursor.
        val id = uri.lastPathSegment?.toLongOrNull()
        files.forEachIndexed { i, file ->
            if (id == null || id == i + 1L) cursor.addRow(columns.map { column(it, i + 1L, file) })
        }
        return cursor
    }

    /**
     * Values are chosen by column name. Any column not listed, DATA included, gets the absolute
     * path, so unknown columns never fail. DATE_MODIFIED turns milliseconds into seconds: 5000 ms
     * gives 5.
     */
    private fun column(name: String, id: Long, file: File): Any = when (name) {
        MediaStore.MediaColumns._ID -> id
        MediaStore.MediaColumns.DATE_MODIFIED -> file.lastModified() / 1000
        MediaStore.MediaColumns.MIME_TYPE -> "image/png"
        MediaStore.MediaColumns.SIZE -> file.length()
        MediaStore.MediaColumns.TITLE -> file.nameWithoutExtension
        MediaStore.Images.ImageColumns.BUCKET_ID -> 1L
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME -> "Camera"
        else -> file.absolutePath
    }

    /**
     * Every URI is typed as PNG, matching the MIME_TYPE column. Writes are refused: insert returns
     * null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val files = ArrayList<File>()

        /** Puts a picture on the device (a copy of the app's placeholder PNG) and into MediaStore. */
        fun add(name: String): File {
            val app = RuntimeEnvironment.getApplication()
            // Registering only while the list is empty sets the provider up once, before the first
            // picture is added.
            if (files.isEmpty()) Robolectric.setupContentProvider(DeviceImages::class.java, MediaStore.AUTHORITY)
            val file = File(app.getExternalFilesDir("DCIM"), name)
            // The bytes come from the app's own asset, so the file is a real PNG that image
            // decoders can read.
            file.writeBytes(app.assets.open("cruise/chuan.png").use { it.readBytes() })
            files.add(file)
            return file
        }
    }
}
