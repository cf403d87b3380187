package app.audio;

/**
 * The room's channel handler that Controller.bind takes; the callbacks are RtcEventHandler's.
 */
public abstract class RoomRtcEventHandler extends RtcEventHandler {
}
