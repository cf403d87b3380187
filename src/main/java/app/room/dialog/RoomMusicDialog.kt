/*
 * Dialog anchored to the bottom of a room screen that shows and controls music playback through
 * the shared MusicPlayerManager state. The constructor binds views and hands the room service's
 * playback holder to the manager if no player is set yet. It then subscribes dialog-scoped
 * observers to the playlist, current song, play state, play mode and room-state LiveData. Clicks
 * go through onViewClick, which changes the manager's state and restarts or cancels a coroutine
 * that copies the controller's offset into the progress bar once per second; playbackJob holds
 * that coroutine.
 */
package app.room.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.MusicListActivity
import com.norrira.lite.room.ui.room.RoomActivity

import app.account.AppServices
import app.audio.PlaybackHolder
import app.common.dialog.BaseDialog
import app.ui3.ResourceUtils as StringProvider
import app.common.toast.ToastUtils
import app.control.MagicCardRepository
import app.main.handlers.LiveDataDispatcher
import app.main.handlers.MultiObserver
import app.main.handlers.SwitchObserver
import app.observer.ChangeObserver
import app.observer.RoomUiObserver
import app.observer.SwitchObserver4
import app.player.loadMusicByQueryTask
import app.player.MusicPlayerManager
import app.rank.ui.LiveEventBusHelper
import app.res4.RoomAnimRes
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.setting.ViewClickHandler
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import room.settings.RoomSettings

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RoomMusicDialog(val activity: RoomActivity) : BaseDialog(activity) {

    lateinit var addMusicText: TextView
    lateinit var emptyLayout: LinearLayout
    lateinit var controlLayout: ConstraintLayout
    lateinit var musicNameText: TextView
    lateinit var nextMusicNameText: TextView
    lateinit var controlIcon: ImageView
    lateinit var cycleIcon: ImageView
    lateinit var progressBar: SeekBar
    lateinit var playTimeText: TextView
    lateinit var totalTimeText: TextView
    lateinit var voiceStub: ViewStub
    /**
     * Set together with volumeBar only when the sound panel is first opened; its isInitialized
     * check is what stops the ViewStub from being inflated a second time.
     */
    lateinit var voiceLayout: FrameLayout

    lateinit var volumeBar: SeekBar
    var playbackJob: Job? = null // track playback loop

    init {
        setCancelable(true)
        setContentView(RoomLayoutRes.room_dialog_music)
        dialog.window?.setWindowAnimations(RoomAnimRes.room_anim_user_info)
        dialog.window?.setGravity(Gravity.BOTTOM)

        addMusicText = findViewById(ViewIds.tvAddMusic)
        emptyLayout = findViewById(ViewIds.llEmpty)
        controlLayout = findViewById(ViewIds.clControl)
        controlIcon = findViewById(ViewIds.ivControl)
        cycleIcon = findViewById(ViewIds.ivMusicCycle)
        progressBar = findViewById(ViewIds.sbMusicVolume)
        playTimeText = findViewById(ViewIds.tvPlayTime)
        totalTimeText = findViewById(ViewIds.tvTotalTime)
        voiceStub = findViewById(ViewIds.vsMusicVoice)
        val nextMusicImg = findViewById<ImageView>(ViewIds.ivNext)
        musicNameText = findViewById(ViewIds.tvMusicName)
        nextMusicNameText = findViewById(ViewIds.tvNextMusicName)


        findViewById<View>(ViewIds.ivMusicSound).setOnClickListener(this)
        findViewById<View>(ViewIds.ivMenu).setOnClickListener(this)
        findViewById<View>(ViewIds.ivClose).setOnClickListener(this)
        findViewById<View>(ViewIds.ivPrevious).setOnClickListener(this)
        cycleIcon.setOnClickListener(this)
        findViewById<View>(ViewIds.tvMinimize).setOnClickListener(this)
        nextMusicImg.setOnClickListener(this)
        addMusicText.setOnClickListener(this)
        controlIcon.setOnClickListener(this)

        // Setup SeekBar
        progressBar.setOnSeekBarChangeListener(PlayerSeekListener(this));

        // Init player & observers
        val roomService = activity.roomService
        // Without a room service, no player is wired and no LiveData observers are registered;
        // only the lifecycle hook and the possible progress loop below run.
        if (roomService != null) {
            val playlist = MusicPlayerManager.playlist
            val exoPlayer = roomService.audioController.playbackHolder
            // The player is handed over only while the manager has none, so later dialogs reuse it
            // and do not register observeForever or start the playlist load again.
            if (MusicPlayerManager.player == null) {
                MusicPlayerManager.player = exoPlayer
                // Mark this holder as the current “room player”
                val userId: String = AppServices.accountService.getUserId()
                // MainScope is not tied to the dialog, so the playlist load keeps running even if
                // the dialog is dismissed first.
                MainScope().launch {
                    loadMusicByQueryTask(userId)
                }
                // Observe the holder's play state
                exoPlayer.playState.observeForever(MusicPlayerManager.stateObserver)
            }

            // Step 1: Observe whether playlist is empty or not
            MusicPlayerManager.hasPlaylist.observe(dialog, SwitchObserver(this, 2))

            // Step 2: Observe currently playing song
            MusicPlayerManager.currentMusic.observe(dialog, MultiObserver(this, 4))

            // Step 3: Observe playback state (Playing, Paused, etc.)
            MusicPlayerManager.stateLiveData.observe(dialog, LiveDataDispatcher(this, 3))


            LiveEventBusHelper.getEvent("room", "65", "get(\"room\$key\")")
                .observe(dialog, ChangeObserver(this, 4))


            MusicPlayerManager.playMode.observe(dialog, SwitchObserver4(this, 4));


            RoomStateService.getInstance().stepCount.observe(dialog, RoomUiObserver(this, 4));
        }


        // The progress loop ends with the dialog, like the observers above.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                playbackJob?.cancel()
            }
        })

        // Opening the dialog while music already plays starts the loop at once, so the bar moves
        // without a tap.
        if (MusicPlayerManager.stateLiveData.value == PlaybackHolder.PlayState.STATE_PLAYING) {
            startProgressLoop()
        }

    }

    /**
     * Every branch acts on the shared MusicPlayerManager, so a change made here is also seen by
     * the player and by observers outside this dialog.
     */
    override fun onViewClick(view: View) {
        val id = view.id
        when (id) {
            ViewIds.tvAddMusic -> {
                val intent = Intent(activity, MusicListActivity::class.java)
                intent.putExtra("add", true)
                activity.startActivity(intent)
            }

            ViewIds.ivNext -> {
                MusicPlayerManager.playNext()
                startProgressLoop()
            }

            ViewIds.ivPrevious -> {
                val songs = MusicPlayerManager.playlist
                // Plays the song before the current one and wraps from the first to the last. With
                // [A, B, C], current A plays C and current C plays B. If the current id matches
                // nothing, or is null, the walk reaches the last index and plays A. An empty list
                // plays nothing.
                for ((index, song) in songs.withIndex()) {
                    if (song.id == MusicPlayerManager.currentMusic.value?.id) {
                        if (index == 0) {
                            MusicPlayerManager.play(songs[songs.size -1])
                        } else {
                            MusicPlayerManager.play(songs[index-1])
                        }
                        break
                    }
                    // This check comes after the match test, so a current song at the last index
                    // plays its predecessor rather than the first song.
                    if (index == songs.size-1) {
                        MusicPlayerManager.play(songs[0])
                        break
                    }
                }
                startProgressLoop()
            }

            ViewIds.ivControl -> {
                when (MusicPlayerManager.stateLiveData.value) {
                    PlaybackHolder.PlayState.STATE_PLAYING -> {
                        MusicPlayerManager.player?.player?.pause()
                        // postValue sets the state asynchronously, so the loop and the observers
                        // see the new state only after the main thread handles it.
                        MusicPlayerManager.stateLiveData.postValue(PlaybackHolder.PlayState.STATE_PAUSED)
                        MusicPlayerManager.logPlayDuration()
                        playbackJob?.cancel()
                    }
                    PlaybackHolder.PlayState.STATE_PAUSED -> {
                        MusicPlayerManager.player?.player?.play()
                        MusicPlayerManager.stateLiveData.postValue(PlaybackHolder.PlayState.STATE_PLAYING)
                        // Resetting the start time makes the next logPlayDuration measure from
                        // this resume instead of from the first start.
                        MusicPlayerManager.playStartTime = System.currentTimeMillis()
                        startProgressLoop()
                    }
                    PlaybackHolder.PlayState.STATE_STOPPED -> {
                        // With no current song, this return leaves onViewClick without starting
                        // playback.
                        val currentSong = MusicPlayerManager.currentMusic.value ?: return
                        MusicPlayerManager.play(currentSong)
                        startProgressLoop()
                        // Seeking to the bar's position resumes a stopped song where the bar was
                        // left rather than from the start.
                        MagicCardRepository.getInstance().controller.seekTo(progressBar.progress)
                        // set song default volume
                        val defaultVolume = RoomSettings.musicVolumeKey(AppServices.accountService.getUserId()).value
                        MusicPlayerManager.player?.player?.setVolume(defaultVolume)
                        MusicPlayerManager.player?.volumeLevel = defaultVolume
                    }
                    else -> {}
                }
            }

            ViewIds.ivClose -> {
                // Close stops playback as well as the dialog, while tvMinimize only dismisses and
                // leaves music playing.
                MusicPlayerManager.stop()
                playbackJob?.cancel()
                this.dismiss()
            }

            ViewIds.ivMenu -> {
                val intent = Intent(context, MusicListActivity::class.java)
                intent.putExtra("add", false)
                context.startActivity(intent)
            }

            ViewIds.ivMusicCycle -> {
                val currentMode = MusicPlayerManager.playMode
                // Only the two loop modes swap with each other; any other value, including null,
                // leaves the mode unchanged and shows no toast.
                when (currentMode.value) {
                    PlaybackHolder.LoopMode.LOOP_ALL -> {
                        // Assigning value directly needs the main thread, where click callbacks
                        // run.
                        currentMode.value = PlaybackHolder.LoopMode.LOOP_SINGLE
                        ToastUtils.show(StringProvider.getString(StringResources.room_music_loop_mode_single))
                    }

                    PlaybackHolder.LoopMode.LOOP_SINGLE -> {
                        currentMode.value = PlaybackHolder.LoopMode.LOOP_ALL
                        ToastUtils.show(StringProvider.getString(StringResources.room_music_loop_mode_all))
                    }

                    else -> {}
                }
            }

            ViewIds.ivMusicSound -> {
                // The control panel and the sound panel are shown in turn; tvSoundCancel's handler
                // gets this dialog to switch back.
                ViewUtils.setGone(controlLayout)
                if (!::voiceLayout.isInitialized) {
                    val voiceRoot = voiceStub.inflate()
                    voiceLayout = voiceRoot.findViewById(ViewIds.flMusicVoice)
                    volumeBar = voiceRoot.findViewById(ViewIds.sbMusicVolume)
                    val tvSoundCancel = voiceRoot.findViewById<TextView>(ViewIds.tvSoundCancel)
                    tvSoundCancel.setOnClickListener(ViewClickHandler(1, this))
                }
                ViewUtils.setVisible(voiceLayout)
                // The listener and the progress are reset on every open, so the bar starts from
                // the saved volume rather than any unsaved drag.
                volumeBar.setOnSeekBarChangeListener(VolumeSeekListener())
                val defaultVol = RoomSettings.musicVolumeKey(AppServices.accountService.getUserId()).value
                volumeBar.progress = defaultVol
            }

            ViewIds.tvMinimize -> {
                this.dismiss()
            }
        }
    }


    fun updateNextMusic(currentMusicId: Int) {
        val playlist = MusicPlayerManager.playlist

        // Find the song after the current one; the last song has none
        val nextMusic = playlist.withIndex().find { it.index != playlist.size -1 && currentMusicId == it.value.id }
            ?.let { playlist.getOrNull(it.index + 1) }

        // Update the next song label
        nextMusicNameText.text = if (nextMusic == null) {
            // A null result, whether from the last song or from an id missing from the list, shows
            // the end-of-list text.
            ResourceUtils.getString(StringResources.end_music_list)
        } else {
            ResourceUtils.getString(StringResources.Next) + ":" + nextMusic.displayName
        }
    }

    // Loop to update playback progress
    fun startProgressLoop() {
        // Cancelling first keeps at most one loop writing to the bar, however often play, next or
        // previous is pressed.
        playbackJob?.cancel()
        // MainScope runs on the main thread, so the bar may be set directly; the job ends only
        // when cancelled.
        playbackJob = MainScope().launch {
            do {
                // While paused or stopped the loop keeps ticking but leaves the bar as it is.
                if (MusicPlayerManager.stateLiveData.value == PlaybackHolder.PlayState.STATE_PLAYING) {
                    val currentPos: Int = MagicCardRepository.getInstance().controller.offset;
                    progressBar.progress = currentPos

                }
                // delay is a cancellation point, so cancel takes effect here and isActive then
                // ends the loop.
                delay(1000)
            } while (isActive)
        }
    }

    companion object {
        @JvmStatic
        fun formatTime(ms: Int): String {
            // Integer division drops the milliseconds. 125000 gives 125 s, which becomes "02:05".
            // Minutes are not capped, so 3725000 gives "62:05".
            val totalSeconds = ms / 1000
            val minutes = (totalSeconds / 60).toString()
            val seconds = (totalSeconds % 60).toString()
            // Only one-digit parts are padded with a zero, so each part shows at least two
            // characters.
            val formattedMinutes = if (minutes.length == 1) "0$minutes" else minutes
            val formattedSeconds = if (seconds.length == 1) "0$seconds" else seconds
            return "$formattedMinutes:$formattedSeconds"
        }
    }
}
