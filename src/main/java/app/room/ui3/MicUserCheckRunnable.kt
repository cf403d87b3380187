package app.room.ui3

class MicUserCheckRunnable(private val micView: RoomMicView, private val uidHolder: Any) : Runnable {
    override fun run() {
        // check the current mic user
        val mic = micView.micIndex
        val user = micView.micViewModel.liveStates[mic].value?.user

        // start the wave animation if the mic user matches the uid
        if (user?.uid == uidHolder.toString()) {
            micView.waveView.startAnimation()
        }
    }
}
