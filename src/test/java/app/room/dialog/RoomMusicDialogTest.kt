/*
 * Plays a playlist song in a room through the music dialog and checks each control against the
 * voice engine. Play sets the mixing source to the song's media-store URI and shows a 3 s total.
 * The volume bar sets the mixing volume. The cycle button switches to single loop. Pause pauses
 * the mixing, and after the song ends, single loop starts it again. The song is a 16-byte file
 * served by a test content provider, with a 3000 ms duration given to the shadow metadata
 * retriever, and a MusicInfo row puts it in the owner's playlist.
 */
package app.room.dialog

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.audio.PlaybackHolder.LoopMode
import app.audio.PlaybackHolder.PlayState
import app.player.MusicPlayerManager
import app.res4.ViewIds
import app.voice.VoiceManager
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.room.ui.MusicSearchActivityTest.DeviceAudio
import com.norrira.lite.room.ui.RoomTestSetup
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.File
import java.time.Duration

/** In a room, the sidebar's music dialog plays the user's playlist (MusicInfo table) through the
 *  voice engine's mixing: play, the progress, volume, loop mode, pause, and the song's end (the
 *  loop mode goes on). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class RoomMusicDialogTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test(timeout = 120000)
    fun aPlaylistSongPlaysThroughTheVoiceEngine() {
        val owner = AppRun.logIn(run.server, "201001180001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Music night", null)
        // A 3 s song on the device (media store row 1) that the user added to their playlist.
        val song = File(run.app.filesDir, "Song.mp3").apply { writeBytes(ByteArray(16)) }
        // Only the file's path is used; DeviceAudio lists it among the device's songs, and its
        // duration comes from the metadata registered below.
        DeviceAudio.songs += song
        // DeviceAudio is registered under the media store's authority, so audio queries reach it
        // and report the song as row 1.
        Robolectric.setupContentProvider(DeviceAudio::class.java, MediaStore.AUTHORITY)
        val uri = "${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1"
        // The metadata is keyed by the content URI, the same string the engine's mixing source is
        // compared with.
        ShadowMediaMetadataRetriever.addMetadata(uri, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        runBlocking {
            // The row's path ties it to the song file, and userId places it in the owner's
            // playlist.
            LiteDB.db.newFriendsDao().insertMusicInfo(MusicInfo().apply {
                id = 1; userId = owner.id; displayName = "Song"; path = song.path; mDuration = 3000
            })
        }

        val activity = RoomTestSetup.openRoom(room.id)
        // The room's endless animations would move the clock (and the song) while the looper
        // idles: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        activity.findViewById<View>(ViewIds.flRoomSideMusic).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The wait ends when the control area is visible, and only then is play tapped.
        AppRun.idleUntil { dialog.findViewById<View>(ViewIds.clControl).visibility == View.VISIBLE }
        val engine = VoiceManager.getInstance().getEngine()

        dialog.findViewById<View>(ViewIds.ivControl).performClick()
        AppRun.idleUntil { MusicPlayerManager.stateLiveData.value == PlayState.STATE_PLAYING }
        // The engine mixes from the content URI, not from the file path.
        assertEquals(uri, engine.getAudioMixingSource())
        // 3000 ms shows as 00:03.
        assertEquals("00:03", dialog.findViewById<TextView>(ViewIds.tvTotalTime).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1000, dialog.findViewById<SeekBar>(ViewIds.sbMusicVolume).progress)

        // The sbMusicVolume id is also found at the dialog level above, so the lookup is scoped to
        // flMusicVoice to reach the bar in the voice panel.
        dialog.findViewById<View>(ViewIds.ivMusicSound).performClick()
        // Setting the progress in code still calls the SeekBar's change listener, which passes 80
        // to the engine.
        dialog.findViewById<View>(ViewIds.flMusicVoice).findViewById<SeekBar>(ViewIds.sbMusicVolume).progress = 80
        assertEquals(80, engine.getAudioMixingVolume())
        // One tap of the cycle button moves the loop mode to single loop.
        dialog.findViewById<View>(ViewIds.ivMusicCycle).performClick()
        assertEquals(LoopMode.LOOP_SINGLE, MusicPlayerManager.playMode.value)

        dialog.findViewById<View>(ViewIds.ivControl).performClick()
        // The pause reaches the state live data later, so the test waits for it.
        AppRun.idleUntil { MusicPlayerManager.stateLiveData.value == PlayState.STATE_PAUSED }
        assertTrue(engine.isAudioMixingPaused())

        // Resumed, the song ends 2 s on; in single loop it starts again.
        dialog.findViewById<View>(ViewIds.ivControl).performClick()
        // Play resumes at 1 s of a 3 s song, so 2 s remain; moving the clock 3 s passes the end
        // plus about one second of the restarted song, hence a position within 900..1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(PlayState.STATE_PLAYING, MusicPlayerManager.stateLiveData.value)
        assertEquals(uri, engine.getAudioMixingSource())
        assertTrue(engine.getAudioMixingCurrentPosition() in 900..1100)

        // Close stops the song in the voice engine.
        dialog.findViewById<View>(ViewIds.ivClose).performClick()
        // A null source means the engine is no longer mixing any song.
        assertNull(engine.getAudioMixingSource())
        // The room is left before stop shuts down the room link.
        activity.exitRoom()
    }
}
