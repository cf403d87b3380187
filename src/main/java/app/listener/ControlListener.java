package app.listener;

/**
 * What Controller.registerListener takes: the play request AudioController builds.
 */
public interface ControlListener {
}
