/*
 * Copies one audio item's MediaStore columns out of a Bundle in the constructor, keyed by the
 * MediaStore.Audio.Media column names. A missing key gives null for strings and 0 for ints, so
 * every isX flag is true only when its column holds exactly 1.
 */
package com.norrira.lite.room.model

import android.os.Bundle
import android.provider.MediaStore

class Audio(bundle: Bundle) {
    val id: Int
    val title: String?
    val titleKey: String?
    var artist: String?
    val artistKey: String?
    val composer: String?
    val album: String?
    val albumKey: String?
    var displayName: String?
    val year: Int
    val mimeType: String?
    val path: String?
    val artistId: Int
    val albumId: Int
    val track: Int
    var duration: Int
    var size: Int
    /**
     * The only property the constructor does not fill from the bundle; it stays null until
     * assigned.
     */
    var nameArtist: String? = null
    var isRingtone: Boolean
    var isPodcast: Boolean
    var isAlarm: Boolean
    var isMusic: Boolean
    var isNotification: Boolean

    init {
        id = bundle.getInt(MediaStore.Audio.Media._ID)
        title = bundle.getString(MediaStore.Audio.Media.TITLE)
        titleKey = bundle.getString(MediaStore.Audio.Media.TITLE_KEY)
        artist = bundle.getString(MediaStore.Audio.Media.ARTIST)
        artistKey = bundle.getString(MediaStore.Audio.Media.ARTIST_KEY)
        composer = bundle.getString(MediaStore.Audio.Media.COMPOSER)
        album = bundle.getString(MediaStore.Audio.Media.ALBUM)
        albumKey = bundle.getString(MediaStore.Audio.Media.ALBUM_KEY)
        displayName = bundle.getString(MediaStore.Audio.Media.DISPLAY_NAME)
        year = bundle.getInt(MediaStore.Audio.Media.YEAR)
        mimeType = bundle.getString(MediaStore.Audio.Media.MIME_TYPE)
        path = bundle.getString(MediaStore.Audio.Media.DATA)
        artistId = bundle.getInt(MediaStore.Audio.Media.ARTIST_ID)
        albumId = bundle.getInt(MediaStore.Audio.Media.ALBUM_ID)
        track = bundle.getInt(MediaStore.Audio.Media.TRACK)
        // duration and size are read with getInt, so a value stored in the bundle as another type,
        // such as a Long, reads back as 0.
        duration = bundle.getInt(MediaStore.Audio.Media.DURATION)
        size = bundle.getInt(MediaStore.Audio.Media.SIZE)
        // Example: an IS_RINGTONE value of 1 gives isRingtone true; 0, any other number or a
        // missing key gives false.
        isRingtone = bundle.getInt(MediaStore.Audio.Media.IS_RINGTONE) == 1
        isPodcast = bundle.getInt(MediaStore.Audio.Media.IS_PODCAST) == 1
        isAlarm = bundle.getInt(MediaStore.Audio.Media.IS_ALARM) == 1
        isMusic = bundle.getInt(MediaStore.Audio.Media.IS_MUSIC) == 1
        isNotification = bundle.getInt(MediaStore.Audio.Media.IS_NOTIFICATION) == 1
    }
}
