/*
 * Exposes an audio player API in which every method has an empty body, so each call accepts its
 * arguments and does nothing. The class holds no state, so calls can come in any order and nothing
 * carries over between them.
 */
package com.zego.wrapper.empty.audioplayer;

public class ZegoAudioPlayer {

    public void destroyAudioPlayer() {
        //Empty
    }

    public void setVolume(int index, int volume) {
        //Empty
    }

    public void setVolumeAll(int volume) {
        //Empty
    }

    public void pauseAll() {
        //Empty
    }

    public void pauseEffect(int audioId) {
        //Empty
    }

    public void resumeAll() {
        //Empty
    }

    public void resumeEffect(int audioId) {
        //Empty
    }

    public void stopAll() {
        //Empty
    }

    public void stopEffect(int audioId) {
        //Empty
    }

    /**
     * The callback is not stored, so no IZegoAudioPlayerCallback method is ever invoked from this
     * class.
     */
    public void setCallback(IZegoAudioPlayerCallback callback) {
        //Empty
    }

    public void playEffect(String path, int audioId, int repeatCount, boolean isLoadAndPlay) {
        //Empty
    }

    public void preloadEffect(String path, int audioId) {
        //Empty
    }

    public void unloadEffect(int audioId) {
        //Empty
    }
}
