package app.room.ui3

import app.account.AppServices
import res.DrawableIds

class MicMuteRunnable(private val micView: RoomMicView, private val isMuted: Boolean) : Runnable {
    override fun run() {
        // check the current mic user
        val mic = micView.micIndex
        val user = micView.micViewModel.liveStates[mic].value?.user
        val uid = user?.uid
        val current = AppServices.accountService.getUserId()

        // update the mute icon if the mic user is the current user
        if (uid == current) {
            // Resource id 0 clears the icon when unmuted. For the current user the wave animation
            // stops either way.
            micView.muteIcon.setImageResource(if (isMuted) DrawableIds.room_ic_room_mic_self_mute else 0)
            micView.waveView.stopAnimation()
        }
    }
}
