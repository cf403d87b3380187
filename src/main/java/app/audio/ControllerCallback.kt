package app.audio

/**
 * The handler AudioController binds to its controller.
 */
class ControllerCallback(val audioController: AudioController) : RoomRtcEventHandler()
