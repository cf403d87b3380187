/*
 * Tests the music flow against a fake media store. DeviceAudio answers every query with one row
 * per file in its shared songs list, using the columns AudioColumns names. The test writes a file,
 * registers the provider under MediaStore's authority and grants read permissions before
 * MusicSearchActivity scans. It then opens the found folder in MusicAddActivity, selects all,
 * confirms, and adds the song from the search screen. Last, MusicListActivity deletes the song,
 * which must leave both the database and the player's playlist.
 */
package com.norrira.lite.room.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.player.AudioColumns
import app.player.MusicPlayerManager
import app.room.setting.MusicFolder
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrira.lite.R
import com.norrira.lite.app_base.storage.db.LiteDB
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.AppRun
import java.io.File
import java.time.Duration

/** Music: the scan of the device's audio lists its folders, a folder's songs are picked
 *  (MusicAddActivity) and added to the user's playlist (MusicInfo table). */
@RunWith(RobolectricTestRunner::class)
class MusicSearchActivityTest {

    private val run = AppRun()

    /** The device's media store, holding the songs the test puts on the device. */
    class DeviceAudio : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // The query ignores uri, selection and sort order, so every query gets all songs.
            // Columns the test has no value for hold null.
            val cursor = MatrixCursor(AudioColumns.COLUMNS_NAMES)
            songs.forEachIndexed { i, file ->
                cursor.addRow(AudioColumns.COLUMNS_NAMES.map { column ->
                    when (column) {
                        // Ids start at 1: the song's index plus one.
                        MediaStore.Audio.Media._ID -> i + 1
                        MediaStore.Audio.Media.DISPLAY_NAME -> file.name
                        MediaStore.Audio.Media.DATA -> file.path
                        // Each song lasts 180000 ms, three minutes.
                        MediaStore.Audio.Media.DURATION -> 180_000
                        MediaStore.Audio.Media.IS_MUSIC -> 1
                        else -> null
                    }
                })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        // The list sits in the companion so the test can fill it before the provider instance
        // exists.
        companion object { val songs = ArrayList<File>() }
    }

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test(timeout = 120000)
    fun aScannedSongIsAddedToThePlaylist() {
        val me = AppRun.logIn(run.server, "201001170001")
        // The scan dialog's endless rotation would draw frames forever while the looper idles:
        // frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val folder = File(run.app.filesDir, "Music").apply { mkdirs() }
        // Sixteen zero bytes put a real file on disk, so the folder path exists.
        DeviceAudio.songs += File(folder, "Singer - Song.mp3").apply { writeBytes(ByteArray(16)) }
        Robolectric.setupContentProvider(DeviceAudio::class.java, MediaStore.AUTHORITY)
        // Both the older storage permission and the newer media permissions are granted, covering
        // whichever the running SDK level asks for.
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO)

        val search = Robolectric.buildActivity(MusicSearchActivity::class.java).setup().get()
        AppRun.idleUntil { search.baseAdapter.data.isNotEmpty() }
        val found = search.baseAdapter.data[0] as MusicFolder
        // The folder found is the song file's parent directory.
        assertEquals(folder.path, found.folderPath)

        // The found folder's row shows, a finger's size, and a tap opens its songs, which show too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = search.binding.rvSearch.getChildAt(0)
        // 48 dp is turned into pixels by multiplying by the screen density.
        assertTrue(row.isShown && row.height >= 48 * run.app.resources.displayMetrics.density)
        assertEquals("Music", row.findViewById<TextView>(R.id.tvFolderName).text.toString())
        row.performClick()
        // The tap only records the Intent, so MusicAddActivity is built from it.
        val opened = shadowOf(run.app).nextStartedActivity
        val add = Robolectric.buildActivity(MusicAddActivity::class.java, opened).setup().get()
        AppRun.idleUntil { add.baseAdapter.data.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(add.binding.rvMusicAdd.getChildAt(0).findViewById<TextView>(R.id.tvMusicName).run {
            // The name is shown without the .mp3 extension.
            isShown && height > 0 && text.toString() == "Singer - Song" })
        add.binding.llSelectAll.performClick()
        // After select all, the header's subtitle confirms the pick, and the test then waits for
        // the search screen's add button to enable.
        add.pageHeader!!.mBinding.subtitleView.performClick()
        AppRun.idleUntil { search.binding.btMusicConfirmAdd.isEnabled }

        search.binding.btMusicConfirmAdd.performClick()
        // Adding finishes the search screen, and the playlist then holds the one song.
        AppRun.idleUntil { search.isFinishing }
        assertTrue(search.isFinishing)
        assertEquals(listOf("Singer - Song"), MusicPlayerManager.playlist.map { it.displayName })

        // My music: Edit, select all, delete and confirm: the song leaves the playlist and the database.
        val list = Robolectric.buildActivity(MusicListActivity::class.java).setup().get()
        list.rightTv.performClick()
        list.mBinding.tvSelectAll.performClick()
        list.mBinding.btDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        assertTrue(AppRun.idleUntil {
            // Each poll runs the suspending DAO call with runBlocking, and both the table and the
            // playlist must be empty.
            runBlocking { LiteDB.db.newFriendsDao().getMusicInfosByUser(me.id) }!!.isEmpty() &&
                MusicPlayerManager.playlist.isEmpty()
        })
    }
}
