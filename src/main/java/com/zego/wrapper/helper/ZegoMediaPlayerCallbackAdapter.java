/*
 * Gives every IZegoMediaPlayerWithIndexCallback method an empty body, so a subclass overrides only
 * the events it needs and all others are ignored. The class is abstract, so it must be subclassed
 * before it can be registered. It holds no state.
 */
package com.zego.wrapper.helper;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;

public abstract class ZegoMediaPlayerCallbackAdapter implements IZegoMediaPlayerWithIndexCallback {
    @Override
    public void onPlayStart(int index) {

    }

    @Override
    public void onPlayStop(int index) {

    }

    @Override
    public void onPlayPause(int index) {

    }

    @Override
    public void onPlayResume(int index) {

    }

    @Override
    public void onPlayError(int index, int errorCode) {

    }

    @Override
    public void onBufferBegin(int index) {

    }

    @Override
    public void onBufferEnd(int index) {

    }

    @Override
    public void onSeekComplete(int index, long timestamp, int errorCode) {

    }

    @Override
    public void onVideoBegin(int index) {

    }

    @Override
    public void onAudioBegin(int index) {

    }

    @Override
    public void onPlayEnd(int index) {

    }

    /**
     * Here and in onSnapshot the index is the last parameter, unlike the other callbacks, where it
     * comes first.
     */
    @Override
    public void onProcessInterval(long timeSecond, int index) {

    }

    @Override
    public void onLoadComplete(int index) {

    }

    @Override
    public void onSnapshot(Bitmap bitmap, int index) {

    }

    @Override
    public void onReadEOF(int index) {

    }
}
