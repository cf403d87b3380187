/*
 * One eagerly created instance holds a public controller field that any caller may read or
 * replace.
 */
package app.control;

import android.content.Context;

/**
 * Holds the voice engine's controller (StateToggleTask, the music dialog and AudioController reach
 * it here). Nothing in the tree registers a headset or Bluetooth receiver, so the unregister calls
 * AudioController.release makes have nothing to remove.
 */
public final class MagicCardRepository {
    private static final MagicCardRepository INSTANCE = new MagicCardRepository();

    /**
     * Null until something assigns it, so readers have to check it before use.
     */
    public Controller controller;

    public static MagicCardRepository getInstance() {
        return INSTANCE;
    }

    public void unregisterHeadsetReceiver(Context context) {
    }

    public void unregisterBluetoothReceiver(Context context) {
    }
}
