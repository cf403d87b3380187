/*
 * Declares a single no-argument callback method that implementers must supply.
 */
package com.zego.wrapper.callback;

public interface ZegoLiveRoomEngineDestroyCompletionCallback {
    void onDestroyCompletion();
}
