/*
 * Provides one shared array of MediaStore.Audio.Media column names in a fixed order. The array is
 * built once, the first time the object is used.
 */
package app.player

import android.provider.MediaStore

/**
 * The MediaStore audio columns the music scan queries; Audio reads each of them from the row's
 * Bundle.
 */
object AudioColumns {
    /**
     * The array is mutable and shared, so an element changed by one caller is seen by every later
     * reader. A query projection returns only the columns it names, so any new column read from a
     * row must also be added here.
     */
    val COLUMNS_NAMES = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.TITLE_KEY,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ARTIST_KEY,
        MediaStore.Audio.Media.COMPOSER,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.ALBUM_KEY,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.YEAR,
        MediaStore.Audio.Media.MIME_TYPE,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.IS_RINGTONE,
        MediaStore.Audio.Media.IS_PODCAST,
        MediaStore.Audio.Media.IS_ALARM,
        MediaStore.Audio.Media.IS_MUSIC,
        MediaStore.Audio.Media.IS_NOTIFICATION
    )
}
